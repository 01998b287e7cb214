/*
 * Runs a horizontally swiped carousel of Tabla items, each with an enable flag and an optional
 * description. Callers build it in order: firstClean, then secondAddTexture for each item, then
 * thirdCreateTable. setBackground supplies both the hit-test sprite for isOn and the sound Update
 * plays on a swipe. Update turns a press and release inside the touch rectangle into a step or a
 * selection, then eases scroll toward the chosen item, and Draw lays items out from scroll.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class Marquesina {
	public boolean marcado = false;
	private Sound mueve_marquesina;
	private float scroll = 0;
	private final int max_texturesnames = 50;
	private String texturesNames[] = new String[max_texturesnames];
	private String texturesDescrip[] = new String[max_texturesnames];
	private int count = 0;
	private Tabla textures[] = null;
	private Sprite background = null;
	private boolean habilitado[] = new boolean[max_texturesnames];
	private boolean muestradescrip[] = new boolean[max_texturesnames];
	boolean tocado = false;
	float tx = 0;
	public float impulso = 0;
	public int imgactual = 0;
	private float speed = 2600;
	public boolean seleccionado = false;
	public boolean habilitar = true;
	private boolean marquesina_ocupada = false;
	private float separacion = 0;
	private int dir = 0;
	/**
	 * The constructor stores w and h as right and bottom edges, so isTocado tests x1 < x < x2 and
	 * setBackground sizes the sprite to w - x by h - y.
	 */
	private float x1, x2, y1, y2;
	private float x, y, w, h;

	public Marquesina(float separacion, float margenleft, float x, float y,
			float w, float h, int dir) {
		this.x1 = x;
		this.x2 = w;
		this.y1 = y;
		this.y2 = h;
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.separacion = separacion; // separacion entre elementos
		scroll = x + margenleft;
		this.dir = dir;
	}

	public void setBackground(String texture) {
		background = Textures.createSprite(texture);
		background.setPosition(x, y);
		background.setSize(this.w - this.x, this.h - y);
		mueve_marquesina = Sonidos.createSound("sonido_boton");
	}

	public void firstClean() {
		textures = null;
		texturesNames = new String[max_texturesnames];
		texturesDescrip = new String[max_texturesnames];
		count = 0;
	}

	public void secondAddTexture(String textureName, boolean b, String descrip,
			boolean mostrar) {
		if (count < max_texturesnames) {
			texturesNames[count] = textureName;
			texturesDescrip[count] = descrip;
			muestradescrip[count] = mostrar;
			habilitado[count] = b;
			count++;
		}
	}

	public void thirdCreateTable() {
		// The table is sized to count, so items added after this call are not shown until it runs
		// again.
		textures = new Tabla[count];
		for (int i = 0; i < count; i++) {

			if (i == 0) {
				textures[i] = new Tabla(texturesNames[i], 0, x + separacion, y,
						w, h, habilitado[i], texturesDescrip[i],
						muestradescrip[i]);
			} else {
				textures[i] = new Tabla(texturesNames[i], 0, x, y, w, h,
						habilitado[i], texturesDescrip[i], muestradescrip[i]);
			}
		}
	}

	public void Update() {
		seleccionado = false;
		if ((habilitar) && (!marquesina_ocupada)) {
			if ((Gdx.input.isTouched()) && (!tocado) && isTocado(Core.getX(), Core.getY())) {
				tocado = true;
				tx = Core.getX();
			} else if ((!Gdx.input.isTouched()) && (tocado)) {
				tocado = false;

				// On release, a move of more than 30 px left advances and more than 30 px right
				// goes back. A shorter move is a tap and sets seleccionado, which lasts one frame
				// because the top of Update clears it.
				if ((Core.x < tx) && (Math.abs(tx - Core.x) > 30)) {
					imgactual++;
					dir = -1;
				} else {
					if ((Core.x > tx) && (Math.abs(tx - Core.x) > 30)) {
						imgactual--;
						dir = 1;
					} else {
						dir = 0;
						seleccionado = true;
						tx = 0;
					}
				}
				
				if((dir == -1) || (dir == 1)){
					mueve_marquesina.play();
				}
				// Clamping at either end sets dir to 0, so a swipe past the first or last item
				// plays the sound but does not scroll.
				if (imgactual < 0) {
					imgactual = 0;
					dir = 0;
				}
				if (imgactual > (textures.length - 1)) {
					imgactual = (textures.length - 1);
					dir = 0;
				}
			}

			// Scroll moves speed * Core.dt per frame and snaps onto -(item width * imgactual). For
			// example, a 200 px item with imgactual 2 stops at -400, moving 41.6 px per frame at
			// dt 0.016.
			if (dir < 0) {
				scroll -= (speed * Core.dt);
				if (scroll < -(textures[0].getWidth() * imgactual)) {
					dir = 0;
					scroll = -(textures[0].getWidth() * imgactual);
				}
			}

			if (dir > 0) {
				scroll += (speed * Core.dt);
				if (scroll > -(textures[0].getWidth() * imgactual)) {
					dir = 0;
					scroll = -(textures[0].getWidth() * imgactual);
				}
			}
			try {
				Thread.sleep(5);
			} catch (Exception ex) {
			}
		}
	}

	private boolean isTocado(float x, float y) {
		if (x > this.x1 && x < this.x2 && y > this.y1 && y < this.y2) {
			return true;
		}
		return false;
	}

	public void Draw() {
		int imgactual = 0;
		// Items are placed from scroll + x, each one item width plus separacion further right,
		// until the position reaches w or items run out. The step reads the first item's width, so
		// at least one item must exist.
		float completed = scroll + x;
		for (; completed < w; completed += (textures[0].getWidth() + separacion)) {
			if (imgactual < count) {
				textures[imgactual].setX(completed);
				textures[imgactual].Draw();
				imgactual++;
			}
		}
	}

	public boolean isOn(float x, float y) {
		if (this.background.getBoundingRectangle().contains(x, y)) {
			this.seleccionado = true;
			return true;
		}
		return false;
	}

	public void habilitar_si_no(int i, boolean sino) {
		this.textures[i].setHabilitado(sino);
		this.habilitado[i] = sino;
	}

	public String[] getTexturesDescrip() {
		return this.texturesDescrip;
	}

	public void setTexturesDescrip(String[] texturesDescrip) {
		this.texturesDescrip = texturesDescrip;
	}

	public String getdescripcion(int indice) {

		return this.texturesDescrip[indice];
	}
}
