/*
 * Runs the Android start under Robolectric and checks that each video request opens SplashScreen
 * on the matching raw resource, and that the screen finishes once its video completes. Both tests
 * end in play, which builds SplashScreen from the captured Intent, reads the URI given to its
 * VideoView, fires the completion listener by hand and expects the activity to be finishing.
 */
package com.me.snipervssniper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidTest {
	private static void play(Intent intent, int raw) {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) splash.findViewById(R.id.surface));
		// The URI ends in the integer resource id, so the name passed in the Intent must resolve
		// to exactly that raw entry.
		assertEquals("android.resource://com.me.snipervssniper/" + raw, video.getVideoURIString());
		// The listener is called with a null player, as no real playback runs here.
		video.getOnCompletionListener().onCompletion(null);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void launchPlaysTheIntroVideoUntilItEnds() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// setup runs onCreate, and the first activity it starts is the intro video.
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(SplashScreen.class.getName(), started.getComponent().getClassName());
		assertEquals("probaeste", started.getStringExtra("video"));
		play(started, R.raw.probaeste);
	}

	@Test
	public void aVideoNameIsNotTakenForItsPrefix() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Takes the intro's Intent off the queue so that the next one read is the one muestraVideo
		// starts.
		shadowOf(main).getNextStartedActivity();
		// This name begins with "snipermuertenieve", another video's name, and must still map to
		// its own resource.
		main.muestraVideo("snipermuertenievenoche");
		play(shadowOf(main).getNextStartedActivity(), R.raw.snipermuertenievenoche);
	}
}
