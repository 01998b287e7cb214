/*
 * Runs the selection screen as a state machine held in modo. Load reads saved money, bullet and
 * syringe counts from the "pref_sniper" preferences and builds the buttons and sprites. Each
 * Update then acts on the current Modos state: it builds three marquees for levels, accessories
 * and weapons, polls them, saves the chosen level, or runs a purchase dialog that charges money
 * and marks the item owned. Load must run before Update, Draw or iniciar, since all of them read
 * pref. Draw also needs the three marquees, which exist only after the first Update or a call to
 * iniciar.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Seleccion {
	/**
	 * Persistent store for money, item counts, owned flags, prices and the chosen level; purchases
	 * write to it and flush at once.
	 */
	private Preferences pref;
	private int cantidad_balas;
	private int cantidad_jeringas;
	/**
	 * Read once in Load; a purchase lowers this in memory and writes the new value back under
	 * "cantidadplata".
	 */
	private int cantidad_plata;
	
	private Boton botonplay;
	private Boton botonbala;
	private Boton botonjeringa;
	private Boton botonmenu;
	private Boton botonbuy;
	private Boton botonexit;	
			
	/**
	 * Starting in toseleccionnivel makes the first Update build the marquees before any state
	 * polls them.
	 */
	public Modos modo = Modos.toseleccionnivel;
	
	private Sprite info_chaleco;
	private Sprite info_rifle;
	
	public Sprite fondo = new Sprite();
	public Sprite fondo_compra = new Sprite();
	public Sprite re_fondo = new Sprite();
	public Sprite accesorio_compra = new Sprite();
	
	private Marquesina niveles;
	private Marquesina accesorios;
	private Marquesina armas;
	
	/**
	 * toseleccionnivel builds the marquees once and moves on; seleccionnivel polls input;
	 * selecciononivel saves the level and returns; the two compro states show a purchase dialog.
	 */
	public enum Modos {
		toseleccionnivel, seleccionnivel, selecciononivel, comproaccesorios, comproarma
	}
	
	public void Load () {
		pref = Gdx.app.getPreferences("pref_sniper");
		
		botonplay = new Boton(676,131, "botonplay", false, "botonplay");
		botonmenu = new Boton(7,81, "botonback", false, "botonback");
		botonbala = new Boton(380,120, "bala", false, "bala");
		botonjeringa = new Boton(380,160, "vidajeringa2", false, "vidajeringa");
		botonbuy = new Boton(650,150, "botonbuy", false, "botonbuy");
		botonexit = new Boton(650,50, "botonexit", false, "botonexit");
		
		fondo = Textures.createSprite("menuseleccion");
		fondo_compra = Textures.createSprite("trabaseleccion");
		fondo_compra.setSize(854,480);
		
		// Defaults apply when a key has never been saved: 0 money, 10 bullets and 2 syringes.
		cantidad_plata = pref.getInteger("cantidadplata", 0);
		cantidad_balas = pref.getInteger("cantidadbalas", 10);
		cantidad_jeringas = pref.getInteger("cantidadjeringas", 2);
		
		re_fondo = Textures.createSprite("menuseleccionfondo");
		
		info_chaleco = Textures.createSprite("info_chaleco");
		info_rifle = Textures.createSprite("info_rifle");
		
		info_chaleco.setPosition(182, 50);
		info_rifle.setPosition(493, 42);		
	}
	
	public void Update () {
		switch (modo) {
		case toseleccionnivel:
			// Builds the same three marquees as iniciar from the current owned and enabled flags,
			// then hands over to seleccionnivel.
			niveles = new Marquesina (0,0, 272,255, 596,450, 1);
			
			niveles.setBackground("marquesinaniveles");
			
			niveles.firstClean();
			
			niveles.secondAddTexture ("fondo0", getNivelHabilitado(0), "desert", false);
			niveles.secondAddTexture ("fondo1", getNivelHabilitado(1), "desert", false);
			niveles.secondAddTexture ("fondo2", getNivelHabilitado(2), "desert", false);
			niveles.secondAddTexture ("fondo3", getNivelHabilitado(3), "desert", false);
			niveles.secondAddTexture ("fondo4", getNivelHabilitado(4), "desert", false);
			niveles.secondAddTexture ("fondo5", getNivelHabilitado(5), "desert", false);
			niveles.secondAddTexture ("fondo6", getNivelHabilitado(6), "desert", false);
			niveles.secondAddTexture ("fondo7", getNivelHabilitado(7), "desert", false);
			niveles.secondAddTexture ("fondo8", getNivelHabilitado(8), "desert", false);
			niveles.secondAddTexture ("fondo9", getNivelHabilitado(9), "desert", false);
			
			niveles.thirdCreateTable();
			
			accesorios = new Marquesina (0,0, 178,0, 330,240, 1);
			
			accesorios.setBackground("marquesinaaccesorios");
			
			accesorios.firstClean();
			
			accesorios.secondAddTexture ("accesorio0", getAccesorioHabilitado(0), "desert", false);
			accesorios.secondAddTexture ("accesorio1", getAccesorioHabilitado(1), "desert", false);
			accesorios.secondAddTexture ("accesorio2", getAccesorioHabilitado(2), "desert", false);
			accesorios.secondAddTexture ("accesorio3", getAccesorioHabilitado(3), "desert", false);
			accesorios.secondAddTexture ("accesorio4", getAccesorioHabilitado(4), "desert", false);
			accesorios.secondAddTexture ("accesorio5", getAccesorioHabilitado(5), "desert", false);
			
			accesorios.thirdCreateTable();
			
			armas = new Marquesina (0,0, 487,0, 639,240, 1);
			
			armas.setBackground("marquesinaarmas");
			
			armas.firstClean();
			
			armas.secondAddTexture ("arma0", getArmaHabilitado(0), "desert", false);
			armas.secondAddTexture ("arma1", getArmaHabilitado(1), "desert", false);
			armas.secondAddTexture ("arma2", getArmaHabilitado(2), "desert", false);
			armas.secondAddTexture ("arma3", getArmaHabilitado(3), "desert", false);
			armas.secondAddTexture ("arma4", getArmaHabilitado(4), "desert", false);
			
			armas.thirdCreateTable();
			
			modo = Modos.seleccionnivel;
			break;
		case seleccionnivel:
			niveles.Update();
			accesorios.Update();
			armas.Update();
			
			// The three checks run in order, so if several marquees report a selection in one
			// frame, the last one that matches decides modo.
			if (niveles.seleccionado) {
				modo = Modos.selecciononivel;
				
				System.out.println(niveles.imgactual);
			}
			if(accesorios.seleccionado) {
				modo = Modos.comproaccesorios;
				System.out.println(accesorios.imgactual);
				
				// The key is built from the selected index; index 3 gives "accesorio3". It is
				// centred horizontally at y 100: a viewport 854 wide and a sprite 200 wide give x
				// 327.
				accesorio_compra = Textures.createSprite("accesorio"+accesorios.imgactual);
				
				accesorio_compra.setPosition(Core.cam.viewportWidth/2 - accesorio_compra.getWidth()/2, 100);
			}
			if(armas.seleccionado) {
				modo = Modos.comproarma;
				System.out.println(armas.imgactual);
				
				accesorio_compra = Textures.createSprite("arma"+armas.imgactual);
				
				accesorio_compra.setPosition(Core.cam.viewportWidth/2 - accesorio_compra.getWidth()/2, 100);
			}
			
			if(Gdx.input.justTouched()) {					
				botonplay.isOn (Core.x, Core.y);
				botonmenu.isOn (Core.x, Core.y);
			}
			break;
		case selecciononivel:
			// Stores the selected index under "nivelseleccionado" and flushes so it survives a
			// restart, then returns to polling on the next frame.
			pref.putInteger("nivelseleccionado", niveles.imgactual);								
			pref.flush();
			modo = Modos.seleccionnivel;
			break;
		case comproaccesorios:
			// An item already owned closes the dialog at once, without any charge.
			if (getAccesorioHabilitado(accesorios.imgactual)) {
				modo = Modos.seleccionnivel;
			} else if(Gdx.input.justTouched()) {
				if(botonbuy.isOn(Core.x, Core.y)) {
					// The price is read from "chalecoc" plus the index. For example, a price of 50
					// with 120 money leaves 70, which is saved together with the owned flag.
					if (pref.getInteger("chalecoc"+accesorios.imgactual) <= cantidad_plata) {
						cantidad_plata -= pref.getInteger("chalecoc"+accesorios.imgactual);
						pref.putInteger("cantidadplata", cantidad_plata);	
						pref.putBoolean("chaleco"+accesorios.imgactual, true);
						pref.flush();
						
						modo = Modos.seleccionnivel;
						// Clearing the marquee flag keeps seleccionnivel from reopening the dialog
						// on the next frame.
						accesorios.seleccionado = false;
					}
				}	
				// Exit is checked on the same touch as buy and returns to selection without
				// spending money.
				if (botonexit.isOn(Core.x, Core.y)) {
					modo = Modos.seleccionnivel;
				}
			}			
			break;
		case comproarma:
			// Same flow as accessories, with prices under "armac" plus the index and owned flags
			// under "arma" plus the index.
			if (getArmaHabilitado(armas.imgactual)) {
				modo = Modos.seleccionnivel;
			} else if(Gdx.input.justTouched()) {
				if(botonbuy.isOn(Core.x, Core.y)) {
					if (pref.getInteger("armac"+armas.imgactual) <= cantidad_plata) {
						cantidad_plata -= pref.getInteger("armac"+armas.imgactual);
						pref.putInteger("cantidadplata", cantidad_plata);	
						pref.putBoolean("arma"+armas.imgactual, true);
						pref.flush();
						
						modo = Modos.seleccionnivel;
						armas.seleccionado = false;
					}
				}	
				if (botonexit.isOn(Core.x, Core.y)) {
					modo = Modos.seleccionnivel;
				}
			}			
			break;
		}
	}
	
	private boolean getAccesorioHabilitado (int nivel) {
		// getBoolean with no default reads false for a missing key, so an accessory stays locked
		// until it is bought.
		if (pref.getBoolean("chaleco"+nivel)) {
			return true;
		}
		
		return false;
	}
	
	private boolean getNivelHabilitado (int nivel) {
		// getInteger with no default reads 0 for a missing key, and 0 > -1, so a level counts as
		// enabled unless its stored value is negative.
		if (pref.getInteger("escenario"+nivel) > -1) {
			return true;
		}	
		
		return false;
	}
	
	private boolean getArmaHabilitado (int nivel) {
		if (pref.getBoolean("arma"+nivel)) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Layers are drawn in order: back background, marquees, the frame sprite on top of them, then
	 * the counters, and last the purchase dialog, which shows only while buying an item that is
	 * still locked.
	 */
	public void Draw () {
		re_fondo.draw(Core.batch);
		
		niveles.Draw();
		accesorios.Draw();
		armas.Draw();
		 
		fondo.draw(Core.batch);
		
		botonplay.Draw(Core.dt);
		botonmenu.Draw(Core.dt);
		botonbala.Draw(Core.dt);
		Core.font6.draw(Core.batch, "X"+cantidad_balas, 350, 50);
		
		botonjeringa.Draw(Core.dt);
		Core.font6.draw(Core.batch, "X"+cantidad_jeringas, 380, 50);
		Core.font6.draw(Core.batch, "$"+cantidad_plata, 690, 75);
		
		info_chaleco.draw(Core.batch);
		info_rifle.draw(Core.batch);
		
		if (modo==Modos.comproaccesorios && !getAccesorioHabilitado(accesorios.imgactual)) {
			fondo_compra.draw(Core.batch);
			
			accesorio_compra.draw(Core.batch);
			
			botonbuy.Draw(Core.dt);
			botonexit.Draw(Core.dt);
		}
		
		if (modo==Modos.comproarma && !getArmaHabilitado(armas.imgactual)) {
			fondo_compra.draw(Core.batch);
			
			accesorio_compra.draw(Core.batch);
			
			botonbuy.Draw(Core.dt);
			botonexit.Draw(Core.dt);
		}
	}
	
	/**
	 * Rebuilds the three marquees from the current preferences and jumps straight to
	 * seleccionnivel, doing the same work as the toseleccionnivel case.
	 */
	public void iniciar () {
		niveles = new Marquesina (0,0, 272,255, 596,450, 1);
		
		niveles.setBackground("marquesinaniveles");
		
		niveles.firstClean();
		
		niveles.secondAddTexture ("fondo0", getNivelHabilitado(0), "desert", false);
		niveles.secondAddTexture ("fondo1", getNivelHabilitado(1), "desert", false);
		niveles.secondAddTexture ("fondo2", getNivelHabilitado(2), "desert", false);
		niveles.secondAddTexture ("fondo3", getNivelHabilitado(3), "desert", false);
		niveles.secondAddTexture ("fondo4", getNivelHabilitado(4), "desert", false);
		niveles.secondAddTexture ("fondo5", getNivelHabilitado(5), "desert", false);
		niveles.secondAddTexture ("fondo6", getNivelHabilitado(6), "desert", false);
		niveles.secondAddTexture ("fondo7", getNivelHabilitado(7), "desert", false);
		niveles.secondAddTexture ("fondo8", getNivelHabilitado(8), "desert", false);
		niveles.secondAddTexture ("fondo9", getNivelHabilitado(9), "desert", false);
		
		niveles.thirdCreateTable();
		
		accesorios = new Marquesina (0,0, 178,0, 330,240, 1);
		
		accesorios.setBackground("marquesinaaccesorios");
		
		accesorios.firstClean();
		
		accesorios.secondAddTexture ("accesorio0", getAccesorioHabilitado(0), "desert", false);
		accesorios.secondAddTexture ("accesorio1", getAccesorioHabilitado(1), "desert", false);
		accesorios.secondAddTexture ("accesorio2", getAccesorioHabilitado(2), "desert", false);
		accesorios.secondAddTexture ("accesorio3", getAccesorioHabilitado(3), "desert", false);
		accesorios.secondAddTexture ("accesorio4", getAccesorioHabilitado(4), "desert", false);
		accesorios.secondAddTexture ("accesorio5", getAccesorioHabilitado(5), "desert", false);
		
		accesorios.thirdCreateTable();
		
		armas = new Marquesina (0,0, 487,0, 639,240, 1);
		
		armas.setBackground("marquesinaarmas");
		
		armas.firstClean();
		
		armas.secondAddTexture ("arma0", getArmaHabilitado(0), "desert", false);
		armas.secondAddTexture ("arma1", getArmaHabilitado(1), "desert", false);
		armas.secondAddTexture ("arma2", getArmaHabilitado(2), "desert", false);
		armas.secondAddTexture ("arma3", getArmaHabilitado(3), "desert", false);
		armas.secondAddTexture ("arma4", getArmaHabilitado(4), "desert", false);
		
		armas.thirdCreateTable();
		
		modo = Modos.seleccionnivel;
	}
}
