/*
 * Simulates rain as 3000 falling drop sprites with a looping sound. The constructor gives each
 * drop a random length and a start height above the screen. When direccion_viento is nonzero, each
 * drop also gets a sideways speed and a slant for that wind side. Each Update moves every drop
 * down by dt times a speed that rises in stages as an update counter grows. Drops that fall below
 * -50 respawn above the screen.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Lluvia {
	public Sprite[] texture;
	public Sprite[] texture2;
	public float x;
	public float y;
	public float escala;
	public float speed;
	public float alpha = 1f;
	public float imgActual = 0;
	public String tex = "nada";
	public boolean nieve = false;
	public int direccion_viento=0;
	/**
	 * Sideways pixels per update for each drop; stays 0 when direccion_viento is 0.
	 */
	public int[] velocidad_viento = new int[3000];
	int menor_cero=310;

	public boolean visible;
	int contador_de_tiempo = 0;
	private Sound sonido_lluvia = Sonidos.createSound("nieve");

	public Lluvia(int direccion_viento) {
		sonido_lluvia.setVolume(0, 0);
		sonido_lluvia.play(0);
		this.direccion_viento=direccion_viento;
		visible = false;
		texture = new Sprite[3000];
		nieve = true;
		for (int i = 0; i < 3000; i++) {
			Rnd.GetInt(0, 3);

			texture[i] = new Sprite(Textures.createSprite("gota"));
			
				int posicion = Rnd.GetInt(4, 6);
				texture[i].setSize(1, posicion);
			
			// Start heights of up to 10000 spread the first drops out, so they reach the screen
			// over many frames.
			int posiciony = Rnd.GetInt(600, 10000);

			int posicionx = Rnd.GetInt(10, 2000);
			// viento

			if (direccion_viento < 0) {
				posicionx = Rnd.GetInt(100, 2400);
				velocidad_viento[i] = Rnd.GetInt(-5, -10);
				texture[i].setRotation(menor_cero);
			}
			if (direccion_viento > 0) {
				posicionx = Rnd.GetInt(-500, 754);
				velocidad_viento[i] = Rnd.GetInt(5, 10);
				texture[i].setRotation(45);
			}
			texture[i].setPosition(posicionx, posiciony);
	
		}
		sonido_lluvia.loop();
	}

	public void Update() {
		// The counter stops at 7000, so the fastest stage lasts from update 6001 on.
		if (contador_de_tiempo < 7000) {
			contador_de_tiempo++;
		}
		for (int i = 0; i < 3000; i++) {
			if (contador_de_tiempo < 1000) {
				// A new speed is drawn for each drop on each update, so drops fall unevenly. Later
				// stages override earlier ones; for example, at 4500 the 500–800 range applies.
				speed = Rnd.GetInt(100, 200);
			}
			if (contador_de_tiempo > 1000) {
				speed = Rnd.GetInt(200, 300);
			}
			if (contador_de_tiempo > 3000) {
				speed = Rnd.GetInt(300, 400);
			}
			if (contador_de_tiempo > 4000) {
				speed = Rnd.GetInt(500, 800);
			}
			if (contador_de_tiempo > 6000) {
				speed = Rnd.GetInt(900, 1700);
			}
			// The fall is scaled by Core.dt, but the wind step is a fixed amount per update.
			texture[i].setPosition(texture[i].getX() + velocidad_viento[i], (texture[i].getY() - Core.dt * (speed)));
			if (texture[i].getY() < -50) { // reaparece
				int posiciony = Rnd.GetInt(480, 800);
				// viento izquierda derecha
				
				int posicionx = Rnd.GetInt(10,  (854 - 14));
				// Respawn checks for exactly -1 and 1, while the constructor checks the sign. Any
				// other value keeps the default x range and the current rotation.
				if (direccion_viento == -1) {
					posicionx = Rnd.GetInt(100, 2400);
					texture[i].setRotation(menor_cero);
				}
				if (direccion_viento == 1) {
					posicionx = Rnd.GetInt(-500, 754);
					texture[i].setRotation(45);
				}
				texture[i].setPosition(posicionx, posiciony);
			}
		}
	}

	public void apagar_fondo() {

		sonido_lluvia.stop();

	}

	public void Draw(SpriteBatch batch) {
		if (nieve) {
			for (int n = 0; n < texture.length; n++) {

				texture[n].draw(batch, alpha);
			}
		}

	}
}
