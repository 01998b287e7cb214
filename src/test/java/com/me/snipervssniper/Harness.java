/*
 * Starts a headless libGDX once per JVM and gives the tests a scripted screen, finger and key
 * through static fields that its Gdx.input reads on every frame. A test sets x, y, down, just or
 * key, then calls frames, tap, swipe or press, which run game.render and reset the one-shot flags;
 * until keeps rendering until MyGdxGame.modo reaches a mode. launch puts one recording font in
 * every font slot of Core, and frames clears drawn before each render, so drawn holds the text of
 * the last frame only.
 */
package com.me.snipervssniper;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives MyGdxGame headless: a GL that answers defaults, an 854x480 screen at 60 frames a second,
 * one finger and a key that the test sets (in game coordinates), and the text that a frame drew.
 */
class Harness {
	/**
	 * Game coordinates with y up; getY flips y against the 480-pixel height, so y 400 reads as 80.
	 */
	static float x, y;
	/**
	 * down is a held finger; just marks the press frame and frames clears it after one render, so
	 * a tap is seen as new only once.
	 */
	static boolean down, just;
	/**
	 * -1 matches no key code, so isKeyPressed answers false.
	 */
	static int key = -1;
	static final List<String> videos = new ArrayList<>();
	static final List<String> drawn = new ArrayList<>();
	static MyGdxGame game;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.preferencesDirectory = ".prefs-test/";
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// Each GL call returns a zero-like default, except that shaders and programs get id 1 and
		// report success, so shader setup in create passes.
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] {GL20.class},
				(proxy, method, args) -> {
					String name = method.getName();
					// args[2] is the IntBuffer that receives the status, and 1 there means
					// compiled or linked.
					if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) ((IntBuffer) args[2]).put(0, 1);
					if (name.equals("glCreateShader") || name.equals("glCreateProgram")) return 1;
					Class<?> type = method.getReturnType();
					return type == int.class ? 0 : type == boolean.class ? false : type == float.class ? 0f
							: type == String.class ? "" : null;
				});
		Gdx.graphics = new MockGraphics() {
			// A fixed delta makes game time exact: 60 frames are one second, 300 frames five.
			@Override public float getDeltaTime() { return 1 / 60f; }
			@Override public int getWidth() { return 854; }
			@Override public int getHeight() { return 480; }
		};
		Gdx.input = new MockInput() {
			@Override public boolean isTouched() { return down; }
			@Override public boolean isTouched(int pointer) { return pointer == 0 && down; }
			@Override public boolean justTouched() { return just; }
			@Override public int getX() { return (int) x; }
			@Override public int getX(int pointer) { return (int) x; }
			@Override public int getY() { return 480 - (int) y; }
			@Override public int getY(int pointer) { return 480 - (int) y; }
			@Override public boolean isKeyPressed(int k) { return k == key; }
		};
	}

	/** A first launch: the saved progress is cleared first. */
	static MyGdxGame start(boolean android) {
		// Flushed before launch, so create finds no stored progress and seeds it as on a first
		// run.
		prefs().clear();
		prefs().flush();
		return launch(android);
	}

	/** A launch that keeps the saved progress. */
	static MyGdxGame launch(boolean android) {
		videos.clear();
		down = just = false;
		key = -1;
		// With android, each video the game asks for is appended to videos; on desktop it gets
		// null, as Main gives it.
		game = new MyGdxGame(android ? videos::add : null);
		game.create();
		Core.inicio();
		Core.clearZoom();
		BitmapFont font = new BitmapFont() {
			@Override public GlyphLayout draw(Batch batch, CharSequence str, float x, float y) {
				drawn.add(str.toString());
				return super.draw(batch, str, x, y);
			}
		};
		// Set after create and Core.inicio, so these are the fonts in place when the game draws
		// text.
		Core.font2 = Core.font6 = Core.font7 = Core.font8 = Core.font9 = Core.font10 = font;
		return game;
	}

	static void frames(int n) {
		for (int i = 0; i < n; i++) {
			drawn.clear();
			game.render();
			just = false;
		}
	}

	static void tap(float tx, float ty) {
		x = tx;
		y = ty;
		down = just = true;
		frames(1);
		// The second frame renders with the finger lifted, so a tap spans one press frame and one
		// release frame.
		down = false;
		frames(1);
	}

	static void swipe(float from, float to, float ty) {
		x = from;
		y = ty;
		down = just = true;
		frames(1);
		// Moves the held finger, so the second frame sees a drag of to minus from, for example 550
		// to 350 is 200 pixels left.
		x = to;
		frames(1);
		down = false;
		frames(1);
	}

	static void press(int k) {
		key = k;
		frames(1);
		key = -1;
	}

	/** Renders until the game is in mode m, as a fade would, and fails if it never gets there. */
	static void until(MyGdxGame.Modos m) {
		// 1000 frames is about 16.7 seconds of game time, the longest a fade may take before the
		// assert fails.
		for (int i = 0; i < 1000 && MyGdxGame.modo != m; i++) frames(1);
		assertEquals(m, MyGdxGame.modo);
	}

	/** Launches on the level selection screen, through the menu's PLAY. */
	static void selection() {
		tap(710, 160);
		until(MyGdxGame.Modos.seleccionnivel);
		// One frame on the new screen, so its text, such as the money, is in drawn.
		frames(1);
	}

	static Preferences prefs() {
		return Gdx.app.getPreferences("pref_sniper");
	}

	static Object get(Object owner, String name) throws Exception {
		// getDeclaredField only finds fields declared on the object's own class, not inherited
		// ones.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	static void set(Object owner, String name, Object value) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(owner, value);
	}
}
