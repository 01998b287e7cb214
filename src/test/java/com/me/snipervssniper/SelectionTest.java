/*
 * Checks the level selection screen and its parts through Harness: swiping the scenario and weapon
 * strips, the gate on locked scenarios, the weapon, vest and ammo shops with their prices and
 * refusals, the scores and money panels, the data screen, and Marquesina and Tabla built on their
 * own. withMoney writes cantidadplata between a clearing start and a relaunch, so the value
 * survives into selection, and the shop tests read their results back from preferences.
 */
package com.me.snipervssniper;

import static com.me.snipervssniper.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.me.snipervssniper.MyGdxGame.Modos;
import org.junit.Test;

public class SelectionTest {
	private static void withMoney(int money) {
		start(false);
		prefs().putInteger("cantidadplata", money);
		prefs().flush();
		launch(false);
		selection();
	}

	@Test
	public void playNeedsAnUnlockedScenarioAndSwipesBrowseIt() {
		start(false);
		selection();
		// A 200-pixel drag left at y 350 moves the scenario strip to scenario 1, still locked, so
		// PLAY stays on selection.
		swipe(550, 350, 350);
		assertEquals(1, game.niveles.imgactual);
		tap(751, 161);
		assertEquals(Modos.seleccionnivel, MyGdxGame.modo);
		// Dragging back right returns to scenario 0, which is open, so PLAY fades to the data
		// screen.
		swipe(350, 550, 350);
		assertEquals(0, game.niveles.imgactual);
		tap(751, 161);
		until(Modos.tojugar);
	}

	@Test
	public void aRebuiltMarqueeStartsAgainAtItsFirstTile() {
		start(false);
		Marquesina marquee = new Marquesina(0, 0, 272, 255, 596, 450, 1);
		marquee.setBackground("vidabarra0");
		for (String name : new String[] {"Desert", "Snow"}) {
			// The clean, add and build steps run in this order twice, and the rebuilt marquee must
			// begin at the tile added last, "Snow", not keep "Desert".
			marquee.firstClean();
			marquee.secondAddTexture("fondo0", true, name, true);
			marquee.thirdCreateTable();
		}
		assertEquals("Snow", marquee.getdescripcion(0));
	}

	@Test
	public void aTileInsideItsWindowIsDrawnAndTouchedWhereItIsDrawn() throws Exception {
		start(false);
		frames(1);
		Tabla tile = new Tabla("fondo0", 0, 0, 255, 854, 450, false, "Desert", false);
		tile.setX(100);
		// Draw needs an open batch; drawing is what places the lock cover at the tile's x.
		Core.batch.begin();
		tile.Draw();
		Core.batch.end();
		Sprite cover = (Sprite) get(tile, "candado2");
		// The cover must follow the tile's x of 100 and match its width.
		assertEquals(100, cover.getX(), 0);
		assertEquals(tile.getWidth(), cover.getWidth(), 0);
		// Core.x and Core.y are set by hand, as Update runs outside render; 400,300 lies within
		// the tile.
		Core.x = 400;
		Core.y = 300;
		tile.Update();
		assertTrue(tile.botontocado);
	}

	@Test
	public void backFadesToTheMenu() {
		start(false);
		selection();
		// The selection screen's BACK fades to the menu.
		tap(82, 151);
		until(Modos.menu);
	}

	@Test
	public void weaponShopBuysAtThePriceAndSellsForHalf() {
		withMoney(600);
		// A drag left on the lower strip at y 150 brings weapon 1 into view, and tapping it opens
		// the weapon shop.
		swipe(620, 500, 150);
		tap(560, 150);
		assertEquals(Modos.compro_vendo_armas, MyGdxGame.modo);
		tap(713, 230);
		assertEquals(Modos.seleccionnivel, MyGdxGame.modo);
		// Buying takes 600 down to 100, so weapon 1 costs 500.
		assertEquals(100, prefs().getInteger("cantidadplata"));
		assertTrue(prefs().getBoolean("arma1"));
		tap(560, 150);
		tap(713, 330);
		// Selling adds back 250, half the price, and marks the weapon as not owned.
		assertEquals(350, prefs().getInteger("cantidadplata"));
		assertFalse(prefs().getBoolean("arma1"));
		frames(1);
		// One frame later the money text redraws as $350.
		assertTrue(drawn.contains("$350"));
	}

	@Test
	public void vestShopRefusesWhatTheMoneyDoesNotCover() {
		withMoney(199);
		swipe(310, 200, 150);
		tap(250, 150);
		assertEquals(Modos.compro_vendo_accesorios, MyGdxGame.modo);
		// With 199 the vest's buy tap is refused, and neither money nor vest changes.
		tap(713, 230);
		assertEquals(Modos.compro_vendo_accesorios, MyGdxGame.modo);
		assertEquals(199, prefs().getInteger("cantidadplata"));
		assertFalse(prefs().getBoolean("chaleco1"));
		// This spot closes the shop and returns to selection.
		tap(661, 138);
		assertEquals(Modos.seleccionnivel, MyGdxGame.modo);
	}

	@Test
	public void ammoShopSellsTenBulletsForTenAndRefusesExactlyFifteenForASyringe() {
		withMoney(25);
		// 408,48 opens the bullets and syringes shop.
		tap(408, 48);
		assertEquals(Modos.compro_balas_jeringas, MyGdxGame.modo);
		tap(713, 230);
		// 25 - 10 leaves 15 and bullets go from 100 to 110; then exactly 15 is refused for a
		// syringe, so money must exceed the price.
		assertEquals(15, prefs().getInteger("cantidadplata"));
		assertEquals(110, prefs().getInteger("cantidadbalas"));
		tap(713, 330);
		assertEquals(15, prefs().getInteger("cantidadplata"));
		assertEquals(3, prefs().getInteger("cantidadjeringas"));
	}

	@Test
	public void ammoShopSellsASyringeForFifteenAndRefusesExactlyTenForBullets() {
		withMoney(25);
		tap(408, 48);
		tap(713, 330);
		// 25 - 15 leaves 10 and syringes go from 3 to 4; then exactly 10 is refused for bullets.
		assertEquals(10, prefs().getInteger("cantidadplata"));
		assertEquals(4, prefs().getInteger("cantidadjeringas"));
		tap(713, 230);
		assertEquals(10, prefs().getInteger("cantidadplata"));
		assertEquals(100, prefs().getInteger("cantidadbalas"));
		tap(661, 138);
		assertEquals(Modos.seleccionnivel, MyGdxGame.modo);
	}

	@Test
	public void scoresPanelShowsZeroForALockedScenarioAndAnyTouchClosesIt() {
		start(false);
		// Written without a relaunch, so the panel must read the score from preferences when it
		// opens.
		prefs().putInteger("escenario0", 420);
		prefs().flush();
		selection();
		tap(83, 53);
		assertEquals(Modos.mostrarscoremax, MyGdxGame.modo);
		assertTrue(drawn.contains("420"));
		// Locked scenarios hold -1 but show as 0, so "-1" is never drawn.
		assertFalse(drawn.contains("-1"));
		tap(400, 400);
		assertEquals(Modos.seleccionnivel, MyGdxGame.modo);
	}

	@Test
	public void moneyOfferClosesOnNo() {
		start(false);
		selection();
		tap(735, 60);
		assertEquals(Modos.mostrar_mas_money, MyGdxGame.modo);
		// This spot is the offer's "no".
		tap(575, 81);
		assertEquals(Modos.seleccionnivel, MyGdxGame.modo);
	}

	@Test
	public void dataScreenShowsTheLevelThenPlaysOrGoesBack() {
		start(false);
		selection();
		tap(751, 161);
		until(Modos.tojugar);
		// Two frames so the data screen has drawn scenario 0's name, time and ammo.
		frames(2);
		assertTrue(drawn.contains("STAGE: Desert"));
		assertTrue(drawn.contains("TIME: 320 Seconds"));
		assertTrue(drawn.contains("AMMO: 100"));
		// The data screen's back fades to selection, while its PLAY at 600,75 starts the level at
		// once.
		tap(210, 75);
		until(Modos.seleccionnivel);
		tap(751, 161);
		until(Modos.tojugar);
		tap(600, 75);
		assertEquals(Modos.jugar, MyGdxGame.modo);
	}
}
