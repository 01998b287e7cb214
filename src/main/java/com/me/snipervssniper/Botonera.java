/*
 * Handles a sprite panel that slides left or right after a horizontal swipe. While dir is 0,
 * Update records where a touch on the panel began; on release inside the panel's horizontal span,
 * the drag direction sets dir. While dir is nonzero, Update slides the sprite, then stores its new
 * position and returns to idle.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Botonera {
	protected Sprite texture = new Sprite();
	protected Sprite texture_apagado = new Sprite();
	/**
	 * 0 means idle; -1 or 1 means a slide is running.
	 */
	private int dir = 0;
	private float scroll = 0;
	private float speed = 20;
	boolean presionado = false, seachica = false, gira = false;
	public float x;
	public float y;
	public boolean apagado;
	public boolean visible;
	private boolean tocado;
	private float dejadoenx;
	private float presionadoenx;
	public float ancho;
	public float alto;
	public Botonera(float x, float y, String textureName,boolean late,String textureApagado) {
		this.x = x;
		this.y = y;
		
		texture = Textures.createSprite(textureName);
		texture.setPosition(x, y);
		texture_apagado = Textures.createSprite(textureApagado);
		texture_apagado.setPosition(x, y);
		apagado = false;
		visible = true;
		
		ancho = texture.getWidth();
		alto = texture.getHeight();
	}
	
	public void Draw(float dt){
		if(isVisible()){
			if(apagado){
				texture_apagado.draw(Core.batch, 1);
			}else{
				texture.draw(Core.batch, 1);
			}
		}
	}
	public void MuevoIzquierda(){
		
	}
	public void MuevoDerecha(){
		
	}
	
    public void Update() {
    	if(dir!=0){
			// scroll accumulates speed·dt, and the sprite moves by the whole accumulated value
			// each frame, so the steps grow. At dt 1/60, scroll passes 10 on frame 31, after about
			// 165 units of travel.
			scroll += speed*Core.dt;
			if(dir<0){
				texture.setPosition(texture.getX()-scroll, texture.getY());
			}else{
				texture.setPosition(texture.getX()+scroll, texture.getY());
			}
			if(scroll>10){
				// x catches up with the sprite only here, so release tests use the old x until the
				// slide ends; texture_apagado never moves.
				setXY(texture.getX(), texture.getY());
				dir=0;
				scroll=0;
			}
    	}
    	else{
	        // !tocado keeps the press point from the first frame of the touch.
	        if (Gdx.input.isTouched()&&!tocado) { 
	                if (isOn(Core.getX(), Core.getY())) {
	                	tocado = true;
	                	presionadoenx = Core.x;
	                }
	        }
	        if(!Gdx.input.isTouched() && tocado == true){
	        	tocado = false;
	        	dejadoenx = Core.x;
	    		System.out.println(" soltado en x   "+presionadoenx);
	    		System.out.println(" this.x   "+x);
	    		System.out.println(" this.ancho   "+ancho);
	    		System.out.println("\tdejadoenx  "+dejadoenx);
	    		// The release must lie strictly between x and x+ancho; a drag longer than 1 unit
	    		// picks the direction, and anything shorter starts no slide.
	    		if(dejadoenx>x&&dejadoenx<x+ancho){
	    			/** ESTÁ SOLTÁNDOSE AHORA**/
	    			if( Core.x<presionadoenx && Math.abs(presionadoenx-Core.x)>1 ){
	    				dir = -1;
	    			}else if( Core.x>presionadoenx && Math.abs(presionadoenx-Core.x)>1 ){
	    				dir =1;
	    			}else{
	    				dir = 0;
	    			}
	    		}
	    		
	        }
    	}
        
    }
    
    public boolean isVisible() {
		return visible;
	}

	public boolean isOn(float x, float y)
	{
		if(texture.getBoundingRectangle().contains(x, y)&&isVisible()){
			return true;
		}else{
			return false;
		}
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isApagado() {
		return apagado;
	}

	public void setApagado(boolean apagado) {
		this.apagado = apagado;
	}

	public void setXY(float x, float y) {
		this.x = x;
		this.y = y;
		
	}
}
