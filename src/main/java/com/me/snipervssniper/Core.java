/*
 * Keeps the game's shared rendering state in static fields: two sprite batches with their cameras,
 * the fonts, the screen-to-world scale, and a scope zoom. Iniciar must run first. Each frame,
 * BeginBatch reads input and delta time, clears the screen, runs updateZoom and opens batch.
 * EndBatchAndBeginBatchPuntos then switches to batchpuntos, which draws through the unzoomed
 * campuntos, and EndBatchPuntos closes it. While zoomed, the camera follows accelerometer tilt
 * measured against a calibration, sways along parabolic curves, can play a rifle recoil, and is
 * clamped to the 854x480 world.
 */
package com.me.snipervssniper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Core {
	public static SpriteBatch batch;
	public static SpriteBatch batchpuntos;

	public static BitmapFont font1;
	public static BitmapFont font2;
	public static BitmapFont font3;
	public static BitmapFont font4;
	public static BitmapFont font5;
	public static BitmapFont font6;
	public static BitmapFont font7;
	public static BitmapFont font8;
	public static BitmapFont font9;
	public static BitmapFont font10;

	public static float scaleY;
	public static float scaleX;
	public static float x;
	public static float y;
	public static OrthographicCamera cam;
	public static OrthographicCamera campuntos;

	public static OrthographicCamera camMitadarriba;
	public static OrthographicCamera camMitadabajo;
	public static float zoomx = 0;
	public static float zoomy = 0;
	/**
	 * Phase 0 to 3 of the sway cycle run by agregarmovimiento.
	 */
	public static int movimiento_zoom = 0;
	public static int direccion_zoom = 0;
	public static float zoomScale = 1;
	public static boolean zoom = false;
	/**
	 * This is the zoom actually written to cam.zoom; updateZoom moves it toward zoomScale.
	 */
	public static float tozoom = zoomScale;
	public static float dt;
	public static boolean transicion = false;
	/**
	 * Camera position accepted on the last frame, restored when a tilt move is rejected.
	 */
	public static float posi_anteriorY = 0f;
	public static float posi_anteriorX = 0f;
	/**
	 * Parameter along the current sway or recoil parabola, moved by a multiple of dt on each step.
	 */
	private static float x_curva = 0;
	/**
	 * Frames spent so far in the current sway phase.
	 */
	private static int contador = 0;
	/**
	 * Frames left during which the full-rate tilt and the recoil wait. agregarmovimiento applies
	 * only a damped tilt while this is positive.
	 */
	private static int quieto = 0;
	private static boolean efectosacaderifle = false;
	private static int secuencia = 0;
	/**
	 * Coefficients of the parabola a·x²+b·x+cc, rewritten by each sway phase and recoil half.
	 */
	public static float a = -0.5f;
	public static float b = 0.01f;
	public static float cc = 0.5f;
	/**
	 * Accelerometer readings stored by CalibrarAcelerometro. xa is subtracted from the live X
	 * reading to measure tilt.
	 */
	public static float xa = 0, ya = 0;
	public static boolean primera_vez = true;

	/**
	 * Builds a GlyphLayout on every call to measure str. For example, a 200-wide string on the 854
	 * viewport returns 427 - 100 = 327.
	 */
	public static float getFontX(BitmapFont font, CharSequence str) {

		// posicionamos centrado de la fuente//
		float ancho_str = new GlyphLayout(font, str).width;
		// centramos los textos
		return cam.viewportWidth / 2 - ancho_str / 2;
	}

	/**
	 * Like getFontX without borde, but centres the text on borde instead of the screen middle.
	 */
	public static float getFontX(BitmapFont font, CharSequence str, float borde) {

		// posicionamos centrado de la fuente//
		float ancho_str = new GlyphLayout(font, str).width;
		// centramos los textos
		return borde - ancho_str / 2;
	}

	/**
	 * Must run before any other method here, because they all use the batches, cameras or fonts it
	 * creates.
	 */
	public static void Iniciar() {

		font1 = new BitmapFont(Gdx.files.internal("data/tipografia/gun24.fnt"), false);
		font2 = new BitmapFont(Gdx.files.internal("data/tipografia/gun30.fnt"), false);
		font3 = new BitmapFont(Gdx.files.internal("data/tipografia/metriqs12a.fnt"), false);
		font4 = new BitmapFont(Gdx.files.internal("data/tipografia/aka24rojo.fnt"), false);
		
		font6 = new BitmapFont(Gdx.files.internal("data/tipografia/metriqs26v.fnt"), false);
		font7 = new BitmapFont(Gdx.files.internal("data/tipografia/metriq28.fnt"), false);
		
		font8 = new BitmapFont(Gdx.files.internal("data/tipografia/metriqs26r.fnt"), false);
		
		font9 = new BitmapFont(Gdx.files.internal("data/tipografia/metriqs26y.fnt"), false);
		
		font10 = new BitmapFont(Gdx.files.internal("data/tipografia/metriqs38c.fnt"), false);

		// Linear filtering blends texels, so glyphs stay smooth when drawn scaled.
		font1.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font3.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font4.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
	
		font6.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font7.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font8.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font9.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		font10.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		cam = new OrthographicCamera();

		// The world is a fixed 854x480. A new camera sits at 0, so moving it by half the size puts
		// world (0,0) at the bottom-left of the screen.
		cam.viewportWidth = 854;
		cam.viewportHeight = 480;
		cam.position.x += cam.viewportWidth / 2;
		cam.position.y += cam.viewportHeight / 2;

		// Same size as cam, but nothing in this class zooms or moves it, so batchpuntos draws in
		// fixed world coordinates.
		campuntos = new OrthographicCamera();

		campuntos.viewportWidth = 854;
		campuntos.viewportHeight = 480;
		campuntos.position.x += cam.viewportWidth / 2;
		campuntos.position.y += cam.viewportHeight / 2;

		batch = new SpriteBatch();
		batchpuntos = new SpriteBatch();
	}

	public static void BeginBatch() {

		// getX and getY divide by scaleX and scaleY, which at this point still hold the values
		// from the previous call.
		x = getX();
		y = getY();

		// Ratio of window pixels to world units. For example, a 1708-pixel-wide window gives a
		// scaleX of 2.
		scaleX = Gdx.graphics.getWidth() / cam.viewportWidth;
		scaleY = Gdx.graphics.getHeight() / cam.viewportHeight;

		dt = Gdx.graphics.getDeltaTime();

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);

		updateZoom();

		// cam.update builds the matrix before cam.zoom is assigned, so a changed tozoom reaches
		// the projection one frame later.
		cam.update();
		cam.zoom = tozoom;
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
	}
	
	/**
	 * Resets the zoom, sway and recoil state to its start values. Unlike clearZoom, it leaves the
	 * camera position as it is.
	 */
	public static void inicio(){
		 zoomScale = 1;
		 zoom = false;
		 tozoom = zoomScale;
		 transicion = false;
		 posi_anteriorY = 0f;
		 posi_anteriorX = 0f;
		 x_curva = 0;
		 contador = 0;
		 quieto = 0;
		 efectosacaderifle = false;
		 secuencia = 0;
		 movimiento_zoom = 0;
		 direccion_zoom = 0;
		
	}

	/**
	 * Ignored while already zoomed. Otherwise it targets zoom 0.4 centred on (x, y), restarts the
	 * sway at phase 0, and calibrates so the device's current tilt counts as level.
	 */
	public static void activeZoom(float x, float y) {
		if (!zoom) {
			zoomx = x;
			zoomy = y;
			zoomScale = 0.4f;
			zoom = true;
			movimiento_zoom = 0;
			x_curva = 0;
			CalibrarAcelerometro();
			transicion = true;
			posi_anteriorY = cam.position.y;
			posi_anteriorX = cam.position.x;
		}
	}

	/**
	 * Must be called while batch is open, and EndBatchPuntos must follow to close batchpuntos.
	 */
	public static void EndBatchAndBeginBatchPuntos() {
		batch.end();

		campuntos.update();
		batchpuntos.setProjectionMatrix(campuntos.combined);
		batchpuntos.begin();

	}

	public static void EndBatchPuntos() {
		batchpuntos.end();
	}

	public static void updateZoom() {
		if (zoom) {
			// While zooming in, tozoom drops by dt per frame and the camera is placed on the zoom
			// point. Going from 1 to 0.4 takes about 0.6 seconds.
			if (tozoom > zoomScale) {
				tozoom -= dt;
				if (zoomx < cam.position.x) {
					cam.position.x = zoomx;
				}
				if (zoomx > cam.position.x) {
					cam.position.x = zoomx;
				}
				if (zoomy < cam.position.y) {
					cam.position.y = zoomy;
				}
				if (zoomy > cam.position.y) {
					cam.position.y = zoomy;
				}

			}
			// Holds tozoom at zoomScale so the last step cannot overshoot.
			if (tozoom < zoomScale) {
				tozoom = zoomScale;
			}

		} else {
			// Outside zoom, tozoom jumps straight to zoomScale with no transition.
			tozoom = zoomScale;

		}
		if (zoom) {
			if (quieto <= 0) {
				if (efectosacaderifle) {
					efectorifle();
				} else {
					// X tilt relative to calibration moves the camera vertically, and the raw Y
					// reading moves it horizontally. Both move at 100 world units per second for
					// each unit of reading.
					float inclinacionX = xa - Gdx.input.getAccelerometerX();
					cam.position.y = cam.position.y + inclinacionX * 10 * 10 * dt;

					float inclinacionY = Gdx.input.getAccelerometerY();

					cam.position.x = cam.position.x + inclinacionY * 10 * 10 * dt;
					if (!(posi_anteriorY - 2 < inclinacionY) && !(posi_anteriorY + 2 > inclinacionY)
							&& !(posi_anteriorX - 2 < inclinacionX) && !(posi_anteriorX + 2 > inclinacionX)) {
						cam.position.y = posi_anteriorY;
						cam.position.x = posi_anteriorX;
					} else {
						posi_anteriorY = cam.position.y;
						posi_anteriorX = cam.position.x;
					}
				}

			} else {
				quieto--;
				// The frame the countdown ends resets x_curva for the next sway or recoil curve.
				if (quieto == 0) {
					x_curva = -0.5f;
				}

			}

			// Runs on every zoomed frame, after the tilt or recoil step above.
			agregarmovimiento();

			// Limits the camera centre. The x margin is a quarter of the zoomed width and the y
			// margin is half the zoomed height. For example, at zoom 0.4, x stays between 85.4 and
			// 768.6 and y stays between 96 and 384.
			float muestrax = (cam.viewportWidth * cam.zoom);
			float muestray = (cam.viewportHeight * cam.zoom);
			muestrax /= 4;
			muestray /= 2;
			if (cam.position.x < muestrax) {
				cam.position.x = muestrax;
			}
			if (cam.position.x > (cam.viewportWidth - muestrax)) {
				cam.position.x = (cam.viewportWidth - muestrax);
			}
			if (cam.position.y < muestray) {
				cam.position.y = muestray;
			}
			if (cam.position.y > (cam.viewportHeight - muestray)) {
				cam.position.y = (cam.viewportHeight - muestray);
			}

			// The clamped position becomes the reference for the next frame.
			posi_anteriorY = cam.position.y;
			posi_anteriorX = cam.position.x;
		}
	}

	/**
	 * Recoil runs over 20 calls. Calls 1 to 9 push along a rising curve, call 10 only resets x_curva,
	 * calls 11 to 20 push back, and call 20 ends the effect.
	 */
	private static void efectorifle() {
		secuencia++;
		if (secuencia < 10) {
			a = -.5f;
			b = -5f;
			cc = .05f;
			// x_curva grows by 1.5·dt per call and the camera moves by both x_curva and the
			// parabola value. At 60 fps, x_curva rises by 0.025 per call.
			x_curva += dt * 1.5f;
			cam.position.x += x_curva;
			cam.position.y += (a * (x_curva * x_curva) + b * (x_curva) + cc);
		}
		if (secuencia == 10) {
			x_curva = .5f;
		}
		if (secuencia > 10) {
			a = .5f;
			b = -5;
			cc = 0.05f;
			// Mirror of the first half: x_curva falls by 1.5·dt and the parabola's x² term changes
			// sign.
			x_curva += dt * -1.5f;
			cam.position.x += x_curva;
			cam.position.y += (a * (x_curva * x_curva) + b * x_curva + cc);
		}
		if (secuencia == 20) {
			efectosacaderifle = false;
			secuencia = 0;
			x_curva = .5f;
		}

	}

	/**
	 * While quieto is positive, it applies tilt at a tenth of the rate used in updateZoom.
	 * Otherwise it runs a four-phase sway, with each phase lasting 101 frames. The phase checks
	 * are separate ifs, not chained with else, so on the frame a phase 0 to 2 ends, the next phase
	 * also takes a step in the same call.
	 */
	private static void agregarmovimiento() {
		if (quieto > 0) {
			// y
			float inclinacionX = xa - Gdx.input.getAccelerometerX();
			cam.position.y = cam.position.y + 10 * inclinacionX * dt;
			// x
			float inclinacionY = Gdx.input.getAccelerometerY();
			cam.position.x = cam.position.x + 10 * inclinacionY * dt;

			if (!(posi_anteriorY - 2.5f < inclinacionY) && !(posi_anteriorY + 2.5f > inclinacionY)
					&& !(posi_anteriorX - 2.5f < inclinacionX) && !(posi_anteriorX + 2.5f > inclinacionX)) {
				cam.position.y = posi_anteriorY;
				cam.position.x = posi_anteriorX;
			} else {
				posi_anteriorY = cam.position.y;
				posi_anteriorX = cam.position.x;
			}

		} else {
			// Phases 0 and 2 move x_curva forward and phases 1 and 3 move it back. Phases 0 and 3
			// use a downward parabola, and phases 1 and 2 use an upward one.
			if (movimiento_zoom == 0) {
				a = -.5f;
				b = .01f;
				cc = 0.2f;
				x_curva += dt * .7f;
				cam.position.x += x_curva;
				cam.position.y += (a * (x_curva * x_curva) + b * (x_curva) + cc);
				contador++;
				if (contador > 100) {
					movimiento_zoom = 1;

					contador = 0;

					x_curva = .7f;
				}
			}
			if (movimiento_zoom == 1) {
				a = .5f;
				b = -.01f;
				cc = -0.2f;
				x_curva += dt * -.7f;
				cam.position.x += x_curva;
				cam.position.y += (a * (x_curva * x_curva) + b * (x_curva) + cc);
				contador++;
				if (contador > 100) {
					movimiento_zoom = 2;

					contador = 0;

					x_curva = -.7f;
				}
			}
			if (movimiento_zoom == 2) {
				a = .5f;
				b = -.01f;
				cc = -0.2f;
				x_curva += dt * .7f;
				cam.position.x += x_curva;
				cam.position.y += (a * (x_curva * x_curva) + b * (x_curva) + cc);
				contador++;
				if (contador > 100) {
					movimiento_zoom = 3;

					contador = 0;

					x_curva = .7f;
				}
			}
			if (movimiento_zoom == 3) {
				a = -.5f;
				b = .01f;
				cc = 0.2f;
				x_curva += dt * -.7f;
				cam.position.x += x_curva;
				cam.position.y += (a * (x_curva * x_curva) + b * (x_curva) + cc);
				contador++;
				if (contador > 100) {
					movimiento_zoom = 0;

					contador = 0;

					x_curva = -.7f;
				}
			}
		}

	}

	/**
	 * Leaves zoom and recentres the camera; tozoom returns to 1 on the next updateZoom. Sway and
	 * recoil counters are kept, and inicio is what resets them.
	 */
	public static void clearZoom() {
		zoom = false;
		zoomScale = 1;
		cam.position.x = cam.viewportWidth / 2;
		cam.position.y = cam.viewportHeight / 2;
	}

	public static void UpdateCamera() {
		scaleX = Gdx.graphics.getWidth() / cam.viewportWidth;
		scaleY = Gdx.graphics.getHeight() / cam.viewportHeight;
	}

	public static void EndBatch() {
		batch.end();
	}

	/**
	 * Converts pointer pixels to a world x by dividing by scaleX, ignoring the camera's position
	 * and zoom.
	 */
	public static float getX() {

		return Gdx.input.getX() / scaleX;

	}

	/**
	 * Flips y, because input y grows downward while world y grows upward. Pixel y 0 maps to 480.
	 */
	public static float getY() {
		return cam.viewportHeight - Gdx.input.getY() / scaleY;
	}

	public static void setPrimera_vez(boolean primera) {
		primera_vez = primera;

	}

	/**
	 * Stores the current readings as the level reference and clears primera_vez.
	 */
	public static void CalibrarAcelerometro() {
		xa = Gdx.input.getAccelerometerX();
		ya = Gdx.input.getAccelerometerY();

		setPrimera_vez(false);
	}

	public static int getQuieto() {
		return quieto;
	}

	public static void setQuieto(int quieto) {
		Core.quieto = quieto;
	}

	public static boolean isEfectosacaderifle() {
		return efectosacaderifle;
	}

	/**
	 * Any call, even with false, starts a 4-frame quieto countdown. The recoil therefore begins
	 * only after 4 zoomed frames, starting from x_curva -0.5, which is set when the countdown
	 * reaches zero.
	 */
	public static void setEfectosacaderifle(boolean efectosacaderifle) {
		setQuieto(4);
		Core.efectosacaderifle = efectosacaderifle;
	}

	public static float getX(int id) {

		return Gdx.input.getX(id) / scaleX;

	}

	/**
	 * Gives the same result as getY as long as scaleY matches the current window height, since
	 * height/scaleY then equals viewportHeight.
	 */
	public static float getY(int id) {
		return (Gdx.graphics.getHeight() - Gdx.input.getY(id)) / scaleY;
	}

}
