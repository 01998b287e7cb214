/*
 * Draws an arc of copies of one sprite around (mx, my), on top of a MarcoReloj built at the same
 * point. While activar is set, each Update restarts the arc at angle 0.55 and moves its end,
 * angmax, on by speed.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Circulo {
	private Sprite texture;
	public  boolean activar= false;
	private float speed=0.005f;
	public float ang=0;
	public float angmax=0;
	public float distance=63;
	public float mx,my;
 public  MarcoReloj marco;
	public Circulo(float x,float y){
		this.mx=x;
		this.my=y;
		texture=Textures.createSprite("bolacirculo");
		marco=new MarcoReloj(x, y);
		 texture.setOrigin(texture.getWidth()/2, texture.getHeight()/2);
	}
	public void Update(float vida){
		if(activar){
			ang=0.55f;
			angmax +=speed;
		}
		 marco.Update(vida);
	}
	public void Draw(SpriteBatch batch){
		marco.Draw(batch);
		// The loop leaves ang at or past angmax, so each Update must reset ang before anything
		// more is drawn. With speed 0.005 and angmax starting at 0, the arc first shows after
		// about 110 active updates.
		while(ang <angmax){
			ang += 0.001f;
			float x = mx + (float) Math.sin(ang)*distance;
		
			float y =my+ (float) Math.cos(ang)*distance;
			texture.setPosition(x, y);
	
			texture.draw(batch);

		}
	}
	public boolean isActivar() {
		return activar;
	}
	public void setActivar(boolean activar) {
		this.activar = activar;
	}
	public float getSpeed() {
		return speed;
	}
	/**
	 * Only 5, 10, 20, 25 and 30 map to a step size; any other value keeps the current speed.
	 */
	public void setSpeed(float speed) {
		if(speed==5){
			this.speed = 0.02f;
		}
		if(speed==10){
			this.speed = 0.01f;
		}
		if(speed==20){
			this.speed = 0.005f;
		}
		if(speed==25){
			this.speed = 0.0045f;
		}
		if(speed==30){
			this.speed = 0.004f;
		}
	}
	
}
