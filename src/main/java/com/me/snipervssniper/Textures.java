/*
 * Caches textures by key in a shared static map. Each texture is loaded from data/texturas on
 * first use, trying .png before .jpg, and filtered linearly so scaled sprites stay smooth.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.HashMap;

public class Textures {
		
	public static HashMap<String, Texture> textures = new HashMap<String, Texture>();
		
	private static void loadTexture(String key) {
		if(Gdx.files.internal("data/texturas/"+key+".png").exists()) {		
			Texture image = new Texture(Gdx.files.internal("data/texturas/"+key+".png"));
			image.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(key, image);
		} else if(Gdx.files.internal("data/texturas/"+key+".jpg").exists()) {		
			Texture image = new Texture(Gdx.files.internal("data/texturas/"+key+".jpg"));
			image.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			textures.put(key, image);
		}
	}
	
	public static Sprite createSprite(String key) {		
		if (!textures.containsKey(key)) {
			loadTexture(key);			
		}
			
		// Each call gives a new Sprite over the shared Texture, so sprites move and resize
		// independently, but disposing the texture affects every one of them.
		return new Sprite(textures.get(key));
	}

	/**
	 * Disposes every texture and empties the map, so the next createSprite loads it again.
	 */
	public static void DisposeAll () {
		for (Texture im : textures.values ()) {
			im.dispose();
		}
		textures.clear();
	}
}
