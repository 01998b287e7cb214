package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * One round of the AdminAmmo clip, drawn at its place until it is hidden.
 */
public class Ammo {
	private Sprite texture;
	private boolean visible;

	public Ammo(float x, float y) {
		this.texture = Textures.createSprite("bala_sola");
		this.texture.setPosition(x, y);
		this.visible = true;
	}

	public void Draw() {
		this.texture.draw(Core.batch);
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
