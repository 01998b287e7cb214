/*
 * Caches background Music objects by key, loading data/sonidos/<key>.mp3 or, failing that, the
 * .wav on first request. A key with neither file is never stored, so createSound returns null and
 * retries the lookup on each call. DisposeAll releases every track and empties the cache.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

import java.util.HashMap;
import java.util.Iterator;

public class MusicaFondo {

	public static HashMap<String, Music> musica = new HashMap<String, Music>();

	private static void loadSonido(String key) {
		if (Gdx.files.internal("data/sonidos/" + key + ".mp3").exists()) {
			Music t = Gdx.audio.newMusic(Gdx.files
					.internal("data/sonidos/" + key + ".mp3"));
			musica.put(key, t);
		} else {
			if (Gdx.files.internal("data/sonidos/" + key + ".wav").exists()) {
				Music t = Gdx.audio.newMusic(Gdx.files
						.internal("data/sonidos/" + key + ".wav"));
				musica.put(key, t);
			}
		}

	}
	public static Music createSound(String key) {
		if (!musica.containsKey(key)) {
			loadSonido(key);
		}
		return musica.get(key);
	}

	public static void DisposeAll() {
		Iterator<Music> i = musica.values().iterator();
		while (i.hasNext()) {
			Music t = i.next();
			t.dispose();
		}
		musica.clear();
	}

}
