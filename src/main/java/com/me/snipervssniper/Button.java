/*
 * Provides a touch target backed by either a sprite or a bare rectangle. With a sprite, isOn needs
 * a touch that began this frame inside the sprite's bounds.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Button {
	
	public int grupo;
	public int id;
	private float x;
	private float y;
	private float w;
	private float h;
	private Sprite texture;

	public Button(String texture, float x, float y){
		this.texture = Textures.createSprite(texture);
		this.x = x;
		this.y = y;
	}
	
	public Button(float x, float y, float w, float h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		
	}

	public void setX(float x){
		this.x = x;
	}
	
	public boolean isOn(){
		if(texture!=null){
			return (Gdx.input.justTouched()&&texture.getBoundingRectangle().contains(Core.x, Core.y));
		}else{
			// The rectangle form only tests that Core.x and Core.y lie strictly inside, with no
			// touch check.
			return((x < Core.x) && (y < Core.y) && (x + w > Core.x) && (y + h > Core.y)); 
		}
		
	}
	
	public void Draw(){
		if(texture!=null){
			texture.setPosition(x, y);
			texture.draw(Core.batch);
		}
		
	}
}
