package com.me.snipervssniper;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
