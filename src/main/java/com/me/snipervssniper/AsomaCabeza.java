/*
 * Moves a sprite that starts horizontally centred in Core.campuntos' viewport at y -100. It
 * travels along y for 15 Update calls, then comes back until y reaches -200, where it hides
 * itself. It starts hidden, so setVisible(true) is needed before Draw shows anything.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AsomaCabeza {
	public Sprite texture;
	public float x, y;
	public boolean visible;
	private float desplazamiento = 200;
	private float speed = 200;
	public float level;
	public int direccion;

	public AsomaCabeza(float x, float y, String textura, float speed,int direccion) {
		this.texture = new Sprite(Textures.createSprite(textura));
		this.texture.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		this.x = Core.campuntos.viewportWidth / 2 - this.texture.getWidth() / 2;
		this.y = -100;
		this.texture.setPosition(this.x, this.y);
		this.texture.setOrigin(texture.getWidth() / 2, texture.getHeight() / 2);
		this.direccion = direccion;
		// Overrides the field's 200, so the outward move always lasts 15 calls. For example, speed
		// 200, direccion 1 and dt 0.016 lift it 48 units to y -52.
		this.desplazamiento = 15;
		this.speed = speed;
		
	}

	public void Update() {
		if (desplazamiento > 0) {
			desplazamiento--;
			this.y += Core.dt * speed*direccion;
			this.texture.setY(this.y);
			
		} else {
			if(y>-200){
			this.y -= Core.dt * speed*direccion;
			this.texture.setY(this.y);
			} else visible = false;
		}

	}

	public void Draw(SpriteBatch b) {
		if (visible)
			this.texture.draw(b, 1);

	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

}
