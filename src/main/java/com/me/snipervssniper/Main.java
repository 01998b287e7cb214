package com.me.snipervssniper;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: an 854x480 window. There is no video player on desktop, so the game gets none.
 */
public class Main {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Sniper vs Sniper");
		config.setWindowedMode(854, 480);
		new Lwjgl3Application(new MyGdxGame(null), config);
	}
}
