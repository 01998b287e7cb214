/*
 * Checks the main menu through Harness: PLAY's fade to level selection, the More and exit dialogs
 * and their "no", background music being loaded again after disposal, and the progress that a
 * first launch writes to preferences and a later launch keeps.
 */
package com.me.snipervssniper;

import static com.me.snipervssniper.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Music;
import com.me.snipervssniper.MyGdxGame.Modos;
import org.junit.Test;

public class MenuTest {
	@Test
	public void playFadesToLevelSelection() {
		start(false);
		assertEquals(Modos.menu, MyGdxGame.modo);
		selection();
	}

	@Test
	public void disposedMusicIsLoadedAgainWhenAskedFor() {
		start(false);
		Music music = MusicaFondo.createSound("Musica");
		MusicaFondo.DisposeAll();
		// After DisposeAll, asking for the same name must build a new Music instead of handing
		// back the disposed one.
		assertNotSame(music, MusicaFondo.createSound("Musica"));
	}

	@Test
	public void moreOpensTheBackToMenuDialog() {
		start(false);
		tap(635, 35);
		assertEquals(Modos.amenu, MyGdxGame.modo);
		// The same spot answers "no" in both the back-to-menu and the exit dialogs.
		tap(575, 81);
		assertEquals(Modos.menu, MyGdxGame.modo);
	}

	@Test
	public void backKeyOpensTheExitDialogAndNoReturns() {
		start(false);
		press(Input.Keys.BACK);
		assertEquals(Modos.salir, MyGdxGame.modo);
		tap(575, 81);
		assertEquals(Modos.menu, MyGdxGame.modo);
		// MENU opens the same exit dialog as BACK.
		press(Input.Keys.MENU);
		assertEquals(Modos.salir, MyGdxGame.modo);
	}

	@Test
	public void firstLaunchSeedsTheProgressAndLaterLaunchesKeepIt() {
		start(false);
		assertEquals(100, prefs().getInteger("cantidadbalas"));
		assertEquals(3, prefs().getInteger("cantidadjeringas"));
		assertEquals(0, prefs().getInteger("escenario0"));
		// A scenario holds -1 while locked and its best score once open; a first run opens
		// scenario 0 at 0 and leaves scenario 9 at -1.
		assertEquals(-1, prefs().getInteger("escenario9"));
		assertTrue(prefs().getBoolean("arma0"));
		assertEquals(6000, prefs().getInteger("armac4"));
		assertEquals(2000, prefs().getInteger("chalecoc5"));
		assertTrue(prefs().getBoolean("cofre9_4"));
		prefs().putInteger("cantidadplata", 77);
		prefs().putInteger("escenario1", 250);
		prefs().flush();
		// launch, not start, so the edited values survive; "$77" on selection shows the money is
		// read back from them, and escenario1 is not reseeded.
		launch(false);
		selection();
		assertTrue(drawn.contains("$77"));
		assertEquals(250, prefs().getInteger("escenario1"));
	}
}
