/*
 * Draws a round life gauge at (mx, my): a base, a bar scaled to a percentage, and a ring frame on
 * top.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MarcoReloj {
	private Sprite vidareloj1;
	private Sprite barravida0;
	private Sprite barrabase;
	private float y_original;
	public BarraVida barra;
	public float mx;
	public float my;
	public MarcoReloj(float x,float y){
		this.mx=x;
		this.my=y;
		barrabase=Textures.createSprite("circulo_botn");
		barrabase.setPosition(x+21,y+19);
		barravida0=Textures.createSprite("vidabarra0");
		barravida0.setPosition(x+21,y+19);
	
		vidareloj1 = Textures.createSprite("aro_boton");
		vidareloj1.setPosition(mx,my);

	
		y_original=barravida0.getHeight();
	
	}
	public void Draw(SpriteBatch batch){
		// Draw order sets the layering, so the ring covers the bar's edges.
		barrabase.draw(batch);
		barravida0.draw(batch);
		vidareloj1.draw(batch);
	}
	public void Update(float vida){
		// vida is a percentage of the bar's height at construction. For example, a 60-high bar
		// with vida 50 becomes 30 high, growing up from its fixed bottom.
		float calculo =(y_original *vida)/100;
	
		barravida0.setSize(barravida0.getWidth(),calculo);
	}

}
