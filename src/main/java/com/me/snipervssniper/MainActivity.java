package com.me.snipervssniper;

import android.content.Intent;
import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Android start: runs the game and plays its videos in SplashScreen.
 */
public class MainActivity extends AndroidApplication implements Videos {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The zoomed view pans by tilt.
		config.useAccelerometer = true;
		initialize(new MyGdxGame(this), config);
	}

	@Override
	public void muestraVideo(String video) {
		Intent intent = new Intent(this, SplashScreen.class);
		intent.putExtra("video", video);
		startActivity(intent);
	}
}
