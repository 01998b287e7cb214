/*
 * Provides a touchable sprite button with spin, press, grow and pulse drawing states, plus an
 * "off" texture. Update polls up to four pointers and reports whether any of them falls inside the
 * sprite's bounds. Draw and Drawpuntos apply the active state to the sprite each frame and draw it
 * to Core.batch or Core.batchpuntos. The sprite is moved to (x, y) only in the default state, so
 * setXY takes effect on the next default-state draw.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Boton {
	private String textureName;
	private boolean visible;
	protected Sprite texture = new Sprite();
	protected Sprite texture_apagado = new Sprite();
	private boolean crece = true;
	private int contador_crece = 0;
	public boolean tocado = false;
	boolean presionado = false, seachica = false, gira = false;
	public float x;
	public float y;
	private boolean late;
	private boolean apagado;
	/**
	 * texture_apagado is placed at (x, y) here and is never moved afterwards; setXY does not move
	 * it.
	 */
	public Boton(float x, float y, String textureName,boolean late,String textureApagado) {
		this.x = x;
		this.y = y;
		
		setTextureName(textureName);
		texture = Textures.createSprite(textureName);
		texture_apagado = Textures.createSprite(textureApagado);
		texture_apagado.setPosition(x,y);
		setVisible(true);
		this.late = late;
		apagado = false;
	}
	/**
	 * vale para cualquier forma no solo botones
	 */
	public boolean isOn(float x, float y)
	{
		// Tests only the sprite's current bounds, whatever visible or apagado say.
		return getSprite().getBoundingRectangle().contains(x, y);
	}
	
	public Sprite getSprite() {
		return texture;
	}
	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
		
	}
	
	public void setcentrar() {
		// Centers the sprite within a 480-unit width and keeps y; for example, width 200 gives x
		// 140.
		getSprite().setPosition((480-getSprite().getWidth())/2, getSprite().getY());
		setXY((480-getSprite().getWidth())/2, getSprite().getY());
	}
	public void setGira(boolean gira) {
		this.gira = gira;
		
	}
	public void setApagado(boolean apagado) {
		this.apagado = apagado;
	}
	public void setPresionado(boolean presionado) {
		this.presionado = presionado;
	}
	public boolean Update() {
		// tocado is reset on every call, so it reflects only the current frame, with pointers 0–3
		// polled.
		tocado = false;
		for(int i=0;i<4;i++){
			if(Gdx.input.isTouched(i)){
				if(isOn(Core.getX(i), Core.getY(i))){
					tocado = true;
				}
			}
		}
		return tocado;
	}
	
	public void Draw(float dt)
	{
		if(isVisible()&&!apagado){
			// One state applies per frame, checked in the order gira, presionado, seachica, then
			// the default, which resets rotation and scale.
			if (gira)
			{
				getSprite().setRotation(getSprite().getRotation() + (dt * 50.0f));
			}
			else
			if (presionado)
			{
				getSprite().setRotation(getSprite().getRotation() + 10);
				// Shrinks by 0.02 per frame, so scale 1 reaches 0 after 50 frames.
				getSprite().setScale(getSprite().getScaleX() - 0.02f);
			}
			else
			if (seachica)
			{
				getSprite().setScale(getSprite().getScaleX() + 0.04f);
				getSprite().setPosition(getX() + getX(), getY());
			}
			else
			{
				getSprite().setX(getX());
				getSprite().setY(getY());
				getSprite().setRotation(0);
				getSprite().setScale(1);
			}
			// Grows 0.1 in each dimension for 20 frames, spends one frame flipping, shrinks for
			// 20, then flips again: a 42-frame cycle with no net change. The default branch's
			// setScale(1) does not reset this size.
			if(late){//vibra de tamaño
				if(crece){
					if(contador_crece<20){
						contador_crece++;
						getSprite().setSize(getSprite().getWidth()+0.1f, getSprite().getHeight()+0.1f);
					}
					else{
						crece = false;
						contador_crece=0;
					}
				}
				else{
					if(contador_crece<20){
						contador_crece++;
						getSprite().setSize(getSprite().getWidth()-0.1f, getSprite().getHeight()-0.1f);
					}
					else{
						crece = true;
						contador_crece=0;
					}
				}
			}
			getSprite().draw(Core.batch, 1);
		}
		else if(apagado){
			// An "off" button shows this texture even when it is not visible.
			texture_apagado.draw(Core.batch);
		}
	}
	/**
	 * Handles state the same way as Draw but draws onto Core.batchpuntos and skips the pulse.
	 */
	public void Drawpuntos(float dt) {
		if(isVisible()&&!apagado){
			if (gira)
			{
				getSprite().setRotation(getSprite().getRotation() + (dt * 50.0f));
			}
			else
			if (presionado)
			{
				getSprite().setRotation(getSprite().getRotation() + 10);
				getSprite().setScale(getSprite().getScaleX() - 0.02f);
			}
			else
			if (seachica)
			{
				getSprite().setScale(getSprite().getScaleX() + 0.04f);
				getSprite().setPosition(getX() + getX(), getY());
			}
			else
			{
				getSprite().setX(getX());
				getSprite().setY(getY());
				getSprite().setRotation(0);
				getSprite().setScale(1);
			}
			
			getSprite().draw(Core.batchpuntos, 1);
		}
		else if(apagado){
			texture_apagado.draw(Core.batchpuntos);
		}
		
	}
	public float getY() {
		return y;
	}
	public float getX() {
		return x;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public String getTextureName() {
		return textureName;
	}
	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}

	
}
