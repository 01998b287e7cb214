/*
 * Plays levels end to end through Harness: play clears progress, opens the chosen scenario and
 * weapon, relaunches, goes through selection and the data screen into jugar, and returns the
 * game's Player read by reflection. Tests then zoom, hold the scope on a point with aim and tap
 * FIRE, or write Player and game fields and shorten the clock, to check shots, chests, healing,
 * weather, infrared, vest timing, leaving a level and what the end of a level saves and pays.
 * Tests that replace static shared state (a cached Music, Rnd._rnd, AnimCreator's list) restore it
 * in finally so later tests see the usual state.
 */
package com.me.snipervssniper;

import static com.me.snipervssniper.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.g2d.Sprite;
import java.lang.reflect.Proxy;
import com.me.snipervssniper.MyGdxGame.Modos;
import java.util.Arrays;
import java.util.Random;
import org.junit.Test;

public class PlayTest {
	/** Chooses the scenario and weapon on the selection screen, then PLAY and PLAY. */
	private static Player play(boolean android, int level, int weapon) throws Exception {
		start(android);
		// Written after start's clear and before launch, so the relaunched game reads scenario
		// level as open with no score and weapon as owned.
		prefs().putInteger("escenario" + level, 0);
		prefs().putBoolean("arma" + weapon, true);
		prefs().flush();
		launch(android);
		selection();
		return choose(level, weapon);
	}

	/** From the selection screen, PLAY and PLAY with this scenario and weapon. */
	private static Player choose(int level, int weapon) throws Exception {
		// Sets the shown scenario and weapon directly instead of swiping the strips to them.
		game.niveles.imgactual = level;
		game.armas.imgactual = weapon;
		tap(751, 161);
		until(Modos.tojugar);
		// The data screen's PLAY switches to jugar within the tap, with no fade to wait for.
		tap(600, 75);
		assertEquals(Modos.jugar, MyGdxGame.modo);
		return (Player) get(game, "player");
	}

	/** Zooms in and lets the scope settle, so that FIRE is on screen. */
	private static void zoom() {
		tap(427, 240);
		assertTrue(Core.zoom);
		// 40 frames is two thirds of a second at the harness's fixed delta.
		frames(40);
	}

	/** Holds the scope still on a point, as holding the breath does, for the next shot. */
	private static void aim(float ax, float ay) {
		// Moving the camera puts the scope's centre, where the next shot lands, on ax, ay.
		Core.cam.position.set(ax, ay, 0);
		Core.setQuieto(3);
	}

	private static Bad firstEnemy() throws Exception {
		// Reads the private malos array inside the game's AdminBad.
		return ((Bad[]) get(get(game, "malos"), "malos"))[0];
	}

	private static void aimAtHead(Bad bad) {
		float size = bad.texture.getWidth();
		// The middle of the sprite's width at 90% of its height, for example a 100-wide sprite at
		// (x, y) gives (x + 50, y + 90).
		aim(bad.x + size / 2, bad.y + size * 0.9f);
	}

	@Test
	public void theMusicFadesOutInPlayWithoutANegativeVolume() throws Exception {
		// Cached under "Musica" before start so the game plays this Music; it throws on any
		// negative volume, so a fade that goes below zero fails the test, and its other calls
		// return false, 0 or null.
		MusicaFondo.musica.put("Musica", (Music) Proxy.newProxyInstance(Music.class.getClassLoader(),
				new Class<?>[] {Music.class}, (proxy, method, args) -> {
					if (method.getName().equals("setVolume") && (Float) args[0] < 0) throw new IllegalArgumentException();
					return method.getReturnType() == boolean.class ? false : method.getReturnType() == float.class ? 0f : null;
				}));
		try {
			start(false);
			frames(200);
			selection();
			tap(751, 161);
			until(Modos.tojugar);
			tap(600, 75);
			frames(200);
			assertEquals(Modos.jugar, MyGdxGame.modo);
		} finally {
			// Removed so later tests load the real music.
			MusicaFondo.musica.remove("Musica");
		}
	}

	@Test
	public void fireWhileZoomedSpendsABulletAndWaitsForTheReload() throws Exception {
		Player player = play(false, 0, 0);
		zoom();
		tap(741, 40);
		// One of the 100 seeded bullets is spent, and the scope stays zoomed after the shot.
		assertEquals(99, player.balas);
		assertTrue(Core.zoom);
		tap(741, 40);
		// A second shot right after is ignored while reloading; 300 frames, five seconds, later
		// the next one fires.
		assertEquals(99, player.balas);
		frames(300);
		tap(741, 40);
		assertEquals(98, player.balas);
		// Tapping the centre again zooms out.
		tap(427, 240);
		assertFalse(Core.zoom);
	}

	@Test
	public void aHeadShotKillsAndScoresTheEnemysDistance() throws Exception {
		Player player = play(false, 0, 0);
		zoom();
		Bad bad = firstEnemy();
		aimAtHead(bad);
		tap(741, 40);
		assertFalse(bad.isVisible());
		assertEquals(1, player.muertos_parciales);
		// Scenario 0 starts with 20 enemies, one fewer after the kill.
		assertEquals(19, ((AdminBad) get(game, "malos")).getEnemigos());
		assertTrue(player.getPuntosParciales() >= 800);
	}

	@Test
	public void aClosedChestPaysOnce() throws Exception {
		Player player = play(false, 0, 0);
		zoom();
		// A point on a closed chest in scenario 0; the first hit pays 20.
		aim(181, 270);
		tap(741, 40);
		assertEquals(20, player.dinero);
		frames(300);
		aim(181, 270);
		tap(741, 40);
		assertEquals(20, player.dinero);
		// The second hit on the opened chest pays nothing yet still spends a bullet, so 100 falls
		// to 98.
		assertEquals(98, player.balas);
	}

	@Test
	public void healAddsFiveLifeUpToTenForASyringe() throws Exception {
		Player player = play(false, 0, 0);
		player.vida = 3;
		// 3 + 5 gives 8, then 8 + 5 would give 13 and is held at 10; each heal takes one of the 3
		// seeded syringes.
		tap(40, 400);
		assertEquals(8, player.vida, 0);
		assertEquals(2, player.jeringazos);
		tap(40, 400);
		assertEquals(10, player.vida, 0);
		assertEquals(1, player.jeringazos);
	}

	@Test
	public void snowAndRainFallInTheirScenarios() throws Exception {
		// play starts over from a cleared save each time; scenario 2 has snow and scenario 3 rain,
		// and the first particle's y must fall over 10 frames.
		play(false, 2, 0);
		Nieve snow = (Nieve) get(game, "nieve");
		float flake = snow.texture[0].getY();
		frames(10);
		assertTrue(snow.texture[0].getY() < flake);
		play(false, 3, 0);
		Lluvia rain = (Lluvia) get(game, "lluvia");
		float drop = rain.texture[0].getY();
		frames(10);
		assertTrue(rain.texture[0].getY() < drop);
	}

	@Test
	public void nightScenariosTurnInfraredOnForWeaponFourOnly() throws Exception {
		play(false, 5, 4);
		assertTrue((Boolean) get(game, "infra"));
		zoom();
		press(Input.Keys.MENU);
		// MENU in play opens the back-to-menu dialog, and this spot is its "yes", which fades to
		// selection.
		tap(279, 81);
		until(Modos.seleccionnivel);
		frames(1);
		// The same weapon in scenario 0 turns infrared off, and so does weapon 0 in scenario 6.
		choose(0, 4);
		assertFalse((Boolean) get(game, "infra"));
		play(false, 6, 0);
		assertFalse((Boolean) get(game, "infra"));
	}

	@Test
	public void aVestMatchingANightScenarioKeepsTheEnemysWarningAtItsPace() throws Exception {
		Player player = play(false, 8, 0);
		// After 400 frames the enemy's avisovisto must fall by exactly one frame's delta, 1/60,
		// with vest level 2 in scenario 8.
		player.chaleco_level = 2;
		frames(400);
		Bad bad = firstEnemy();
		float warning = (Float) get(bad, "avisovisto");
		frames(1);
		assertEquals(warning - 1 / 60f, (Float) get(bad, "avisovisto"), 1e-4);
	}

	@Test
	public void snowStaysAmongTheEffectsWhenAnotherIsAdded() {
		start(false);
		AnimCreator.AnimType snow = new AnimCreator.AnimType() { public void Update() {} };
		snow.nieve = true;
		snow.texture2 = new Sprite[0];
		AnimCreator effects = new AnimCreator();
		try {
			effects.addAnim(snow, 0, 0, 0);
			effects.addAnim(new AnimCreator.AnimType() { public void Update() {} }, 0, 0, 0);
			// Only the first count entries of the static list are live, and the snow effect must
			// still be among them.
			assertTrue(Arrays.stream(AnimCreator.animaciones, 0, AnimCreator.count).anyMatch(a -> a.type == snow));
		} finally {
			// Resets the static effect list for the tests that follow.
			AnimCreator.Iniciar();
		}
	}

	@Test
	public void weaponTenIsWeaponFourWithTheInfraredSight() {
		start(false);
		Arma infrared = new Arma(10);
		assertEquals(4, infrared.nro_arma, 0);
		// Power 2500 is also the power the scenario nine test shoots with.
		assertEquals(2500, infrared.getPotencia(), 0);
	}

	@Test
	public void aTapOnTheStripDoesNotSlideIt() {
		start(false);
		frames(1);
		Botonera strip = new Botonera(100, 100, "play2", false, "play2");
		// Update is called here outside render, so Core.x is set by hand as well as the harness x.
		x = Core.x = 150;
		y = 130;
		down = true;
		strip.Update();
		down = false;
		for (int i = 0; i < 40; i++) strip.Update();
		// After a press at 150,130, a release and 40 updates, the strip must still sit at x 100.
		assertEquals(100, strip.texture.getX(), 0);
	}

	@Test
	public void backInPlayAsksBeforeLeavingTheLevel() throws Exception {
		play(false, 0, 0);
		press(Input.Keys.BACK);
		assertEquals(Modos.amenu, MyGdxGame.modo);
		tap(575, 81);
		// BACK in play opens the back-to-menu dialog, and "no" returns to the level without
		// leaving it.
		assertEquals(Modos.jugar, MyGdxGame.modo);
		press(Input.Keys.MENU);
		tap(279, 81);
		until(Modos.seleccionnivel);
	}

	@Test
	public void runningOutOfAmmoEndsTheLevelAndSavesIt() throws Exception {
		Player player = play(false, 0, 0);
		// One bullet, so the shot that kills also empties the clip.
		player.balas = 1;
		zoom();
		aimAtHead(firstEnemy());
		tap(741, 40);
		until(Modos.nextlevel);
		frames(1);
		int points = (int) player.getPuntosParciales();
		assertTrue(points > 0);
		assertEquals(0, prefs().getInteger("cantidadbalas"));
		assertEquals(points, prefs().getInteger("escenario0"));
		assertEquals(points, prefs().getInteger("maxscore"));
		// The money is points / 150 in integer division, and the result screen prints the same
		// amount.
		assertEquals(points / 150, prefs().getInteger("cantidadplata"));
		// Losing leaves scenario 1 locked.
		assertEquals(-1, prefs().getInteger("escenario1"));
		assertTrue(drawn.containsAll(Arrays.asList(" YOU LOSE ", " Without Bullets ", " MONEY: $ " + points / 150)));
	}

	/** Plays scenario 0 with these kills and points until the clock runs out. */
	private static void timeOut(int kills) throws Exception {
		Player player = play(false, 0, 0);
		player.muertos_parciales = player.muertos_totales = kills;
		player.puntos_parciales = 1500;
		set(game, "tiempo_max", 0.4f);
		until(Modos.nextlevel);
		frames(1);
	}

	@Test
	public void halfTheKillsAliveWinsUnlocksAndShowsTheMoneyAdded() throws Exception {
		// Each timeOut starts from a cleared save: of 20 enemies, 9 kills lose and keep scenario 1
		// at -1, 10 kills win and open it at 0, and both pay $15 for 1500 points.
		timeOut(9);
		assertEquals(-1, prefs().getInteger("escenario1"));
		assertTrue(drawn.containsAll(Arrays.asList(" YOU LOSE ", "Your Time Ended", " MONEY: $ 15")));
		assertEquals(15, prefs().getInteger("cantidadplata"));
		timeOut(10);
		assertEquals(0, prefs().getInteger("escenario1"));
		assertTrue(drawn.containsAll(Arrays.asList(" CONGRATULATIONS ", " MONEY: $ 15")));
		assertEquals(15, prefs().getInteger("cantidadplata"));
		// From the win screen this tap goes through liberanivel back to selection, where scenario
		// 1 now opens the data screen.
		tap(210, 75);
		assertEquals(Modos.liberanivel, MyGdxGame.modo);
		until(Modos.seleccionnivel);
		game.niveles.imgactual = 1;
		tap(751, 161);
		until(Modos.tojugar);
	}

	@Test
	public void everyEnemyDownPlaysTheScenariosVideo() throws Exception {
		Player player = play(true, 2, 0);
		((AdminBad) get(game, "malos")).setEnemigos(0);
		player.muertos_parciales = player.muertos_totales = player.enemigos_totales;
		until(Modos.nextlevel);
		// The intro video first, then scenario 2's video; the win opens scenario 3.
		assertEquals(Arrays.asList("probaeste", "snipermuertenieve"), videos);
		assertEquals(0, prefs().getInteger("escenario3"));
	}

	@Test
	public void scenarioNineSpawnsEveryEnemyOnItsLastSlot() throws Exception {
		start(false);
		Random random = Rnd._rnd;
		// nextDouble answering 0.99 puts each random pick at the top of its range, which must be
		// slot 13 in scenario 9.
		Rnd._rnd = new Random() {
			@Override public double nextDouble() { return 0.99; }
		};
		try {
			AdminBad enemies = new AdminBad();
			enemies.inicio(9);
			for (int n = 0; n < enemies.getEnemigos(); n++) {
				enemies.AddMalo(9, -1);
				Bad bad = ((Bad[]) get(enemies, "malos"))[n];
				assertEquals(13, bad.getPosicion_malo());
				float size = bad.texture.getWidth();
				// A head shot on each new enemy at power 2500 must hide it before the next one
				// spawns.
				enemies.isOn(bad.x + size / 2, bad.y + size * 0.9f, 2500, 50 - n);
				assertFalse(bad.isVisible());
			}
			assertEquals(50, enemies.count);
		} finally {
			Rnd._rnd = random;
		}
	}
}
