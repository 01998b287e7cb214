/*
 * Holds one sniper's per-level state: ammo, health from 0 to 10, score, kills and shots, breath
 * reserve and healing syringes. It also drives the on-screen buttons that change this state.
 * Iniciar prepares a level and setPuntos resets a round. Update runs once per frame with that
 * frame's damage, handling the syringe, breath and fire buttons and toggling zoom on touches that
 * miss a button. Draw renders the HUD only when unzoomed, DrawPuntos only when zoomed, and
 * sumapuntos records each shot's score.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Player {

	public int balas;
	public BarraVida barra;
	public int chaleco_level;
	public int level;

	public Sprite mira;

	public AnimCreator.AnimPolvito polvo;
	public AnimCreator.AnimPuntosGanados puntitos;
	public AnimCreator.AnimSangre sangre;

	private Sound sonido_recarga;

	public boolean disparo = false;
	public int cantidad_tiros = 0;
	public int enemigos = 0; // enemigos aun no disparados
	public int enemigos_totales = 0; // total de enemigos
	public int tiros_totales = 0;
	public int tiros_parciales = 0;
	public int muertos_parciales = 0;
	public int muertos_totales = 0;
	public float alpha = 0;
	public int aguantaaire = 0;
	public int jeringazos = 0;
	public int dinero = 0;

	public AnimCreator efectos = new AnimCreator();

	/**
	 * Breath reserve in frames, where 400 is full. marcoaire shows it as a percentage.
	 */
	private int reserva_aire = 400;
	private int delay_tomaraire = 0;

	/**
	 * Set when the reserve is emptied, and locks the breath button until the reserve refills to
	 * 399.
	 */
	private boolean anulo_aire = false;

	public float vida = 10;
	public float puntos = 0;
	public float puntos_parciales = 0;

	public int head = 0;

	public Sprite vision_borrosa;

	private Boton botondisparo;
	private MarcoReloj marcodisparo;

	private Boton botonaire;
	public MarcoReloj marcoaire;

	private Boton botonjeringa;
	public MarcoReloj marcovida;
	public Arma arma;

	private float delay_recarga;

	public Player(int enemigos) {
		disparo = false;
		vision_borrosa = Textures.createSprite("visionborrosa");
		vision_borrosa.getTexture().setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		vision_borrosa.setAlpha(alpha);
		
		this.enemigos = enemigos;
		enemigos_totales = enemigos;
		this.botondisparo = new Boton(701, 0, "bala_boton", false,"bala_boton2");
		this.marcodisparo = new MarcoReloj(699, -1);

		this.botonaire = new Boton(1, 0, "pulmones_boton",false,"pulmones_boton2");
		this.marcoaire = new MarcoReloj(-1, -1);

		this.botonjeringa = new Boton(0, 360, "vidajeringa", false,"vidajeringa2");
		this.marcovida = new MarcoReloj(-1, 359);

		this.arma = new Arma(0);

		this.delay_recarga = this.arma.getRecarga();
	}

	public void Iniciar(int nro_arma, int level, float velocidad) {

		puntos=0;
		this.arma = new Arma(nro_arma);
		this.sonido_recarga = Sonidos.createSound("arma" + nro_arma);
		if (nro_arma == 4) {
			if (level > 4) {
				this.arma.cambiamira();
			}
		}

		// Zero means the first Update takes the countdown to -1, so a shot can be accepted from
		// the second frame.
		this.delay_recarga = 0;
		this.level = level;
		this.muertos_parciales =0;
		this.muertos_totales = 0;
		this.reserva_aire=400;
		marcoaire.Update(100);
	}

	public int getJeringazos() {
		return this.jeringazos;
	}

	public void setJeringazos(int jeringazos) {
		this.jeringazos = jeringazos;
	}

	public int getEnemigos() {
		return enemigos;
	}

	public void setEnemigos(int enemigos) {
		this.enemigos = enemigos;
	}

	public void setEnemigosTotales(int enemigos_totales) {
		this.enemigos_totales = enemigos_totales;
	}

	public int getAguantaaire() {
		return aguantaaire;
	}

	public void setAguantaaire(int aguantaaire) {
		this.aguantaaire = aguantaaire;
	}

	public float getPuntosParciales() {
		return puntos_parciales;
	}

	public void setPuntos(float puntos, int nro_chaleco) {
		this.puntos_parciales = puntos;
		vida = 10;
		alpha = 0;
		this.tiros_parciales = 0;
		this.muertos_parciales = 0;
		disparo = false;
		this.chaleco_level = nro_chaleco;
	}

	public void Update(float damage) {
		
		boolean boton_tocado = false;
		if (this.jeringazos > 0) {
			this.botonjeringa.setApagado(false);
		} else {
			this.botonjeringa.setApagado(true);
		}

		// A syringe heals 5 up to the cap of 10 and is spent only when health is below 10. For
		// example, health 7 uses one syringe and becomes 10.
		if (this.botonjeringa.Update() && Gdx.input.justTouched()) {
			boton_tocado = true;
			if (this.jeringazos > 0) {
				if (this.vida < 10) {
					this.jeringazos--;
					this.vida += 5;
					if (this.vida > 10) {
						this.vida = 10;
					}
				}
			}
		}
		if (Core.zoom || Core.zoom == false) { 
			if (anulo_aire == false) {
				// Holding breath needs zoom, reserve left and no cool-down, and each frame costs
				// one unit. The inhale sound plays on the tenth frame (400 to 390), and
				// setQuieto(2) is requested unless the rifle effect is active.
				if (this.botonaire.Update() && (this.reserva_aire > 0) && (this.delay_tomaraire == 0)
						&& Core.zoom) {
					this.reserva_aire--;
					this.marcoaire.Update(this.reserva_aire * 100 / 400);
					if (this.reserva_aire == 390) {
						Sonidos.createSound("Inhala").play();
					}
					boton_tocado = true;
					if (Core.isEfectosacaderifle() == false) {
						Core.setQuieto(2);
					}

					if (this.reserva_aire < 1) {
						anulo_aire = true;
						this.botonaire.setApagado(true);
						Sonidos.createSound("Exhala").play();
					}
				}else{
					// When breath is not held, it recovers one unit per frame up to 400 and the
					// cool-down counts down.
					if (this.reserva_aire < 400) {
						this.reserva_aire++;
						this.marcoaire.Update(this.reserva_aire * 100 / 400);
					}
					if(this.botonaire.Update()){
						boton_tocado = true;
					}
						if (this.delay_tomaraire > 0) {
							this.delay_tomaraire--;
						}
						if (this.reserva_aire > 400) {
							this.reserva_aire = 0;
							boton_tocado = false;
							Core.setEfectosacaderifle(true);
							this.delay_tomaraire = 300;	
						}							
					
				}
			} else {
				if (this.botonaire.Update()) {
					boton_tocado = true;
				}
				this.reserva_aire++;
				this.marcoaire.Update(this.reserva_aire * 100 / 400);
				if (this.reserva_aire >= 399) {
					anulo_aire = false;
					this.botonaire.setApagado(false);
				}
			}
		}
		

		// Firing needs zoom and a countdown below zero. A shot disables the button, raises disparo
		// and restarts the countdown from the weapon's recharge value.
		if (this.botondisparo.Update() && Core.zoom) {
			boton_tocado = true;
			if (this.delay_recarga < 0) {
				this.botondisparo.setApagado(true);
				disparo = true;
				Core.setEfectosacaderifle(true);
				Core.setQuieto(0);
				this.delay_recarga = this.arma.getRecarga();
				this.sonido_recarga.play(0.5f);
			}

		}

		// A new touch that hit no button toggles zoom: it clears an active zoom or zooms in at the
		// touch point.
		if (Gdx.input.justTouched() && Core.zoom && boton_tocado == false) {
			Core.clearZoom();
		}

		else {
			if (Gdx.input.justTouched() && Core.zoom == false && boton_tocado == false) {
				Core.activeZoom(Core.getX(), Core.getY());
			}
		}

		// The fire button is re-enabled when the countdown equals exactly 1, two frames before the
		// check above accepts a shot.
		this.delay_recarga -= 1;
		if (this.delay_recarga == 1) {
			this.botondisparo.setApagado(false);
		}
		// Health loss and blur grow by the frame's damage. With no damage, the blur alpha decays
		// by 1% per frame, so 0.5 becomes 0.495.
		this.vida -= damage;
		this.marcovida.Update(this.vida * 10);
		this.alpha += damage;
		if (damage == 0) {
			alpha -= alpha / 100f;
		}
		vision_borrosa.setAlpha(alpha);

	}

	public void Draw() {
		if (!Core.zoom) {
			this.arma.Draw();
			vision_borrosa.draw(Core.batch);
			Core.font6.draw(Core.batch, "AMMO:" + this.balas, 5, 305);
			this.marcovida.Draw(Core.batch);
			Core.font6.draw(Core.batch, "" + jeringazos, 65, 415);
			this.botonjeringa.Draw(Core.dt);
		}
	}

	public void DrawPuntos() {
		if (Core.zoom) {
			vision_borrosa.draw(Core.batchpuntos);
			this.arma.Draw();
			this.marcodisparo.Draw(Core.batchpuntos);
			this.botondisparo.Drawpuntos(Core.dt);
			this.marcoaire.Draw(Core.batchpuntos);
			this.botonaire.Drawpuntos(Core.dt);
			this.marcovida.Draw(Core.batchpuntos);
			this.botonjeringa.Drawpuntos(Core.dt);
			Core.font6.draw(Core.batchpuntos, "" + jeringazos, 65, 415);
			Core.font6.draw(Core.batchpuntos, "AMMO:" + this.balas, 5, 305);

		}
	}

	public void sumapuntos(float disparo) {
		this.cantidad_tiros++;
		this.tiros_totales++;
		this.tiros_parciales++;
		this.balas--;
		
		// The shot value encodes the outcome: above 10000 is a head kill, above 5000 a kill,
		// anything lower no kill. The offset is removed and truncated, then level times the
		// weapon's stage bonus is added. For example, 10250 at level 3 with a bonus of 20 adds 310
		// and counts a headshot.
		if (disparo > 10000) {
			this.puntos += (int) (disparo - 10000) + (this.level * this.arma.stage[(int) this.arma.nro_arma][3]);
			this.puntos_parciales += (int) (disparo - 10000) + (this.level * this.arma.stage[(int) this.arma.nro_arma][3]);
			this.head++;
			this.muertos_parciales ++;
			this.muertos_totales ++;
		} else {
			if (disparo > 5000) {
				this.puntos += (int) (disparo - 5000) + (this.level * this.arma.stage[(int) this.arma.nro_arma][3]);
				this.puntos_parciales += (int) (disparo - 5000) + (this.level * this.arma.stage[(int) this.arma.nro_arma][3]);
				this.muertos_parciales ++;
				this.muertos_totales ++;
			} else {
				this.puntos += (int) (disparo) + (this.level * this.arma.stage[(int) this.arma.nro_arma][3]);
				this.puntos_parciales += (int) (disparo) + (this.level * this.arma.stage[(int) this.arma.nro_arma][3]);
			}
		}
	}
}
