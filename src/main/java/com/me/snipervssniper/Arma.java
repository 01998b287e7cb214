/*
 * Holds a weapon's sight sprite and its power and reload values. The constructor picks both from
 * one stage row by weapon number and centres the position in Core.cam's viewport. Draw shows the
 * sight only while Core.zoom is set.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Arma {
	private float x;
	private float y;
	public float potencia;
	public float recarga;
	public float nro_arma;
	private boolean sombra;
	public Sprite texture_arma;
	public Sprite texture_mira;
	public boolean disparo = false;
	/**
	 * Rows are indexed by weapon number; any number other than 0 to 4 or 10 throws
	 * ArrayIndexOutOfBoundsException in the constructor. Only the first two columns are read here.
	 */
	public float[][] stage = { { 400f, 300f, 10, 8f }, //potencia,recarga
						{ 800f, 240f, 8, 5f },
						{ 1000f, 120f, 6, 3f },
						{ 1300f, 50f, 4, 1f },
						{ 2500f, 50f, 2, 0.5f } };
	
	public Arma(int nro_arma) {
		// Weapon 10 is weapon 4 with the infrared sight; the others use "mira" plus the number.
		if(nro_arma==10){this.texture_mira = Textures.createSprite("mira_infra"); nro_arma = 4;} else
			this.texture_mira = Textures.createSprite("mira"+nro_arma);
		this.texture_mira.setPosition(0, 0);
		setX(Core.cam.viewportWidth / 2);
		setY(Core.cam.viewportHeight / 2);
		setPotencia(stage[nro_arma][0]);
		setRecarga(stage[nro_arma][1]);
		this.nro_arma = nro_arma;
	}
	


	public void Update(float x, float y) {
		

	}

	public void Draw() {
		if (Core.zoom) {
			
			// Core.batchpuntos must be between begin and end when this runs.
			texture_mira.draw(Core.batchpuntos);
			
		}
		

	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}


	public boolean isSombra() {
		return sombra;
	}

	public void setSombra(boolean sombra) {
		this.sombra = sombra;
	}

	public float getPotencia() {
		return potencia;
	}

	public void setPotencia(float potencia) {
		this.potencia = potencia;
	}

	public float getRecarga() {
		return recarga;
	}

	public void setRecarga(float recarga) {
		this.recarga = recarga;
	}

	/**
	 * Swaps only the sight sprite; power and reload keep their values.
	 */
	public void cambiamira() {
		this.texture_mira = Textures.createSprite("mira_infra");
		
	}
	
	
	

}
