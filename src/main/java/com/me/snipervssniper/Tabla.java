/*
 * One tile in a horizontally scrolling strip. It holds a texture scaled to fit the strip height, a
 * lock sprite, a red overlay and a touch area. Update moves the touch area to the current x and
 * records whether it was touched. Draw clips the tile to the window between lx and lw, cropping
 * both the drawn size and the texture region on whichever side overflows.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Tabla {
	private Sprite texture;
	private Sprite candado;
	private Sprite candado2;
	
	public boolean habilitado;
	
	private boolean acordion = false;
	
	/**
	 * Source pixels per drawn pixel; it stays 1 unless the texture is taller than lh.
	 */
	public float scale = 1;
	
	/**
	 * True only on frames where Update found the touch area pressed.
	 */
	public boolean botontocado = false;

	/**
	 * Left and bottom of the visible window; lw is the right edge used for clipping.
	 */
	private float lx;
	private float ly;
	private float lw;
	private float lh;
	private float x;
	
	private Button boton;
	
	private String descripcion;
	
	public boolean muestra_descrip;
	
	public Tabla(String textureName, float x, float lx, float ly, 
			float lw, float lh, boolean habilitado, String texturesDescrip, boolean muestradescrip) {
		this.lx = lx;
		this.ly = ly;
		this.lw = lw;
		this.lh = lh;
		
		this.x = x;
		
		texture = new Sprite(Textures.createSprite(textureName));
		candado = new Sprite(Textures.createSprite("candado"));
		candado2 = new Sprite(Textures.createSprite("rojo"));

		if (lh < texture.getHeight()) {		
			// For example, a texture 300 high with lh 450 and ly 255 gives a scale of 300/195,
			// about 1.54, so the tile is drawn 195 high.
			scale = texture.getHeight() / (lh - ly);
			
			texture.setSize(texture.getWidth() / scale, texture.getHeight() / scale);			
			texture.setPosition(lx, ly);
			
			candado.setSize(candado.getWidth() / scale, candado.getHeight() / scale);			
			candado.setPosition(lx, ly);
		}
		
		setHabilitado(habilitado);
		
		descripcion = texturesDescrip;
		
		// The touch area uses the scaled size, so it matches what is drawn.
		boton = new Button (x/scale + lx,this.ly,texture.getWidth(),texture.getHeight()); 
		
		muestra_descrip = muestradescrip;
	}
	
	public void setX (float x) {
		this.x = x;
	}
	
	public float getHeight () {	
		return texture.getHeight();
	}
	
	public float getWidth () {	
		return texture.getWidth();
	}
	
	public void Update () {
		// Reset first so a touch does not stay reported after it ends.
		botontocado = false;
		
		boton.setX(x);
		
		if (boton.isOn()) {
			botontocado = true;
		}
	}
	
	public void Draw () {
		// Works on a copy so cropping never changes the stored texture's region or size.
		Sprite sp = new Sprite(texture);
						
		// Crops the right overflow. For example, width 200, x 700 and lw 854 give 46 px past the
		// edge, so the size shrinks by 46 and the region by 46 times scale.
		if ((texture.getWidth()+x) >= lw) {
			sp.setPosition(x, ly);
			candado.setPosition(x, ly);
			if (!acordion) {
				sp.setRegion(sp.getRegionX(), sp.getRegionY(), (int)(texture.getRegionWidth() + (lw-(x+texture.getWidth()))*scale), texture.getRegionHeight());
				sp.setSize((int)((texture.getRegionWidth()/scale) + (lw-(x+texture.getWidth()))), texture.getRegionHeight()/scale);
			}
			
			sp.draw(Core.batch);
			
			candado2.setSize(sp.getWidth(), sp.getHeight());
			candado2.setPosition(sp.getX(), sp.getY());
			
			if (!isHabilitado()) {
				// The lock is drawn only while it has the same width as the texture, which holds
				// after both were scaled by the same factor.
				if (texture.getWidth() == candado.getWidth()) {
					if (candado.getX() >= x && candado.getX() <= lx) {
						candado.draw(Core.batch);
					}
				}
			}
		} else if (x < lx) {
			sp.setPosition(lx, ly);
			candado.setPosition(lx, ly);

			float dif = lx - x;			
			
			if (dif < texture.getWidth()) {
				sp.setSize(texture.getWidth() - dif, texture.getRegionHeight()/scale);							
				candado2.setSize(sp.getWidth(), sp.getHeight());
			
				// Draws only while some part of the tile remains right of lx.
				if (x > lx - texture.getWidth()) {
					if (!acordion) {
						sp.setRegion(texture.getRegionX() + (int)(dif*scale), texture.getRegionY(), (int)(texture.getRegionWidth() - dif*scale), texture.getRegionHeight());
					}
					
					sp.draw(Core.batch);
					
					candado2.setPosition(sp.getX(), sp.getY());
					
					if (!isHabilitado()) {
						if (texture.getWidth() == candado.getWidth()) {
							candado.draw(Core.batch);
						}
					}
				}
			}
		} else {
			sp.setPosition(x, ly);
			candado.setPosition(x, ly);
			sp.draw(Core.batch);
			candado2.setSize(sp.getWidth(), sp.getHeight());
			candado2.setPosition(sp.getX(), sp.getY());
			if (!isHabilitado() && texture.getWidth() == candado.getWidth()) {
				candado.draw(Core.batch);
			}
		}
						
		// The red overlay covers the tile only when it is locked; the description text is drawn in
		// both cases.
		if (muestra_descrip) {
			if (isHabilitado()) {
				Core.font7.draw(Core.batch, ""+descripcion, Core.getFontX(Core.font7, ""+descripcion), ly+185);	
			} else {
				Core.font7.draw(Core.batch, ""+descripcion, Core.getFontX(Core.font7, ""+descripcion), ly+185);
				candado2.draw(Core.batch);
			}
		}
	}
	
	public void setPosition (float x, float y) {
		texture.setPosition(x, y);
		candado.setPosition(x, y);
	}

	public boolean isHabilitado() {
		return habilitado;
	}

	public void setHabilitado(boolean habilitado) {
		this.habilitado = habilitado;		
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
