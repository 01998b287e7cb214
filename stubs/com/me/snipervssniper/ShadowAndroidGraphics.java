package com.me.snipervssniper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's GPU, which Robolectric has none of: libGDX asks whether OpenGL ES
 * 2.0 is there before it builds its surface, and this answers yes. Nothing is drawn.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}
}
