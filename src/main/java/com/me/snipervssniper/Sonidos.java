/*
 * Caches Sound objects by key in a shared static map. Each sound is loaded from data/sonidos on
 * its first request, trying .mp3 before .wav.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

public class Sonidos {
		
	public static HashMap<String, Sound> sonidos = new HashMap<String, Sound>();
		
	private static void loadSonido(String key) {
		if(Gdx.files.internal("data/sonidos/"+key+".mp3").exists()) {		
			Sound sonido = Gdx.audio.newSound(Gdx.files.internal("data/sonidos/"+key+".mp3"));
			
			sonidos.put(key, sonido);
		} else if(Gdx.files.internal("data/sonidos/"+key+".wav").exists()) {		
			Sound sonido = Gdx.audio.newSound(Gdx.files.internal("data/sonidos/"+key+".wav"));
			
			sonidos.put(key, sonido);
		}
	}
	
	/**
	 * If neither file exists, nothing is stored and the call returns null, so every later call
	 * tries the load again.
	 */
	public static Sound createSound(String key) {		
		if (!sonidos.containsKey(key)) {
			loadSonido(key);			
		}
			
		return sonidos.get(key);
	}

	/**
	 * Disposes every sound and empties the map, so the next createSound loads it again.
	 */
	public static void DisposeAll () {
		for (Sound sonido : sonidos.values ()) {
			sonido.dispose();
		}
		sonidos.clear();
	}
}
