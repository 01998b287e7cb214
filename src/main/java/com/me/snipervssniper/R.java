package com.me.snipervssniper;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int hidden=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int snipervs=0x7f020002;
        public static final int snipervssniper=0x7f020003;
    }
    public static final class id {
        public static final int surface=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int video=0x7f030001;
    }
    public static final class raw {
        public static final int probaeste=0x7f040000;
        public static final int snipermuerte=0x7f040001;
        public static final int snipermuerteciudad=0x7f040002;
        public static final int snipermuertedesierto=0x7f040003;
        public static final int snipermuertedesiertonoche=0x7f040004;
        public static final int snipermuertenieve=0x7f040005;
        public static final int snipermuertenievenoche=0x7f040006;
        public static final int snipermuerterojo=0x7f040007;
        public static final int snipermuerterojonoche=0x7f040008;
        public static final int snipermuerteruinas=0x7f040009;
        public static final int snipermuerteruinasnoche=0x7f04000a;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int SnipervsSniper=0x7f050001;
        public static final int Hidden=0x7f050002;
    }
}
