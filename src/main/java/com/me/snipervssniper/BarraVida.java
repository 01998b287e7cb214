package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class BarraVida {

	private boolean efecto;
	private boolean visible;
	private float x;
	private float y;
	private Sprite barra = new Sprite();
	private float y_original;
	public BarraVida(float x,float y){		
		barra = new Sprite(Textures.createSprite("circulo_botn_rojo"));
		setX(x);
		setY(y);
		// Full height, taken before any resize. Update scales against it.
		y_original = barra.getHeight();
		barra.setPosition(x, y);
	}
	/**
	 * @return the visible
	 */
	public boolean isVisible() {
		return visible;
	}
	/**
	 * @param visible the visible to set
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	/**
	 * @return the efecto
	 */
	public boolean isEfecto() {
		return efecto;
	}
	/**
	 * @param efecto the efecto to set
	 */
	public void setEfecto(boolean efecto) {
		this.efecto = efecto;
	}
	/**
	 * @return the x
	 */
	public float getX() {
		return x;
	}
	/**
	 * @param x the x to set
	 */
	public void setX(float x) {
		this.x = x;
	}
	/**
	 * @return the y
	 */
	public float getY() {
		return y;
	}
	/**
	 * @param y the y to set
	 */
	public void setY(float y) {
		this.y = y;
	}
	/**
	 * total runs 0–10: 5 gives half the original height and 10 the full height. Above 10 the bar
	 * drops to 1 px.
	 */
	public void Update(float total) {
		
		float calculo = (y_original*(10*total))/100;
		if(y_original>=calculo){
			barra.setSize(barra.getWidth(), calculo);
		}else{
			barra.setSize(barra.getWidth(),1);
		}
	}
	public void Draw(SpriteBatch b) {
		barra.draw(b);
		
	}
}
