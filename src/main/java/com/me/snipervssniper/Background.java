/*
 * Draws one sprite with an alpha into Core.batch, and repeated bajarysubiralpha calls cross-fade
 * it to another sprite.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Background {
	public Sprite texture = new Sprite();
	public float x, y, alpha, level;
	private float originalh;
	public boolean cambio = false, zoom = false;

	public Background(float x, float y, String tex) {
		this.x = x;
		this.y = y;

		this.texture = Textures.createSprite(tex);
		alpha = 1;
		cambio = false;
		this.setOriginalh(this.texture.getHeight());

	}

	public void Update() {

	}

	public void Draw() {
		this.texture.draw(Core.batch, alpha);
	}

	/**
	 * Call once per frame. Alpha falls by Core.dt to 0; then cambio flips, texnew replaces the
	 * sprite at 854 by 480, and alpha climbs again. It returns true on the call where alpha passes
	 * 1, which also resets cambio. At dt 0.02 each half takes 50 calls.
	 */
	public boolean bajarysubiralpha(String texnew) {
		if (alpha > 0 && cambio == false) {
			alpha -= Core.dt * 1;
			if (alpha < 0)
				alpha = 0;
			else if (alpha > 1)
				alpha = 1;
			this.texture.setAlpha(alpha);
		} else {
			cambio = true;
			texture = Textures.createSprite(texnew);
			texture.setSize(854, 480);
			alpha += Core.dt * 1;
		}
		if (alpha < 1 && cambio == true)
			this.texture.setAlpha(alpha);
		if (alpha > 1 && cambio == true) {

			alpha = 1;
			cambio = false;
			this.texture.setAlpha(alpha);
			return true;
		}
		return false;

	}

	public float getOriginalh() {
		return originalh;
	}

	public void setOriginalh(float originalh) {
		this.originalh = originalh;
	}

}
