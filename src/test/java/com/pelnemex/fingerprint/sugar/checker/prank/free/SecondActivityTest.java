/*
 * Robolectric tests of the scan screen: pressing the thumb starts a looping sound and a line
 * animation, holding until the main looper drains shows a progress dialog and then opens the
 * result screen, and lifting early cancels all of it. The sound player is read from
 * SecondActivity's private mediaPlayer field by reflection. The info-popup check is shared with
 * the result screen's tests.
 */
package com.pelnemex.fingerprint.sugar.checker.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	private SecondActivity activity;
	/**
	 * Shadow of the main looper, used to run queued work and move the test clock.
	 */
	private final ShadowLooper main = shadowOf(Looper.getMainLooper());

	@Before
	public void start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
	}

	@Test
	public void holdingToTheEndShowsCalculatingThenOpensTheResult() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals(View.VISIBLE, activity.thumbLine.getVisibility());
		assertNotNull(activity.thumbLine.getAnimation());
		MediaPlayer sound = scanSound();
		assertTrue(sound.isPlaying());
		assertTrue(sound.isLooping());

		// idle() runs everything due now on the main looper; afterwards the scan must have ended,
		// with sound stopped and dialog showing.
		main.idle();
		assertFalse(sound.isPlaying());
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Calculating ...", shadowOf(dialog).getMessage().toString());

		Intent next = null;
		// Each round sleeps 50 ms of real time so work off the main thread can progress, then
		// idles the looper to run what it posted; it stops once an intent is recorded or uptime
		// passes 10 000 ms beyond the start.
		for (long deadline = SystemClock.uptimeMillis() + 10000; next == null && SystemClock.uptimeMillis() < deadline; ) {
			Thread.sleep(50);
			main.idle();
			next = shadowOf(activity).getNextStartedActivity();
		}
		assertEquals(ThirdActivity.class.getName(), next.getComponent().getClassName());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void liftingEarlyStopsTheScanWithoutAReading() throws Exception {
		// With the choreographer paused, animation frames do not run as the clock moves, so the
		// 500 ms hold cannot complete the scan.
		ShadowChoreographer.setPaused(true);
		touch(MotionEvent.ACTION_DOWN);
		main.idleFor(Duration.ofMillis(500));
		touch(MotionEvent.ACTION_UP);
		MediaPlayer first = scanSound();
		assertFalse(first.isPlaying());
		// Lifting must clear the line animation, not just stop the sound.
		assertNull(activity.thumbLine.getAnimation());

		// Five more seconds bring neither the dialog nor the result screen.
		main.idleFor(Duration.ofSeconds(5));
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(shadowOf(activity).getNextStartedActivity());

		// A new press plays a new player and releases the one before.
		touch(MotionEvent.ACTION_DOWN);
		assertTrue(scanSound().isPlaying());
		// END is the player state after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void infoOpensThePopupAndCancelClosesIt() {
		assertInfoPopupOpensAndCloses(activity.information);
	}

	/** Both screens show their info popup the same way. */
	static void assertInfoPopupOpensAndCloses(View infoButton) {
		infoButton.performClick();
		// The application shadow returns the most recently shown popup window.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The cancel button is looked up inside the popup's own content view, not the activity.
		popup.getContentView().findViewById(R.id.cancelbtn).performClick();
		assertFalse(popup.isShowing());
	}

	private void touch(int action) {
		// downTime 0, eventTime now, at view-local point (10, 10) with no meta state;
		// dispatchTouchEvent delivers it to the thumb's touch handling.
		activity.thumb.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, 10, 0));
	}

	private MediaPlayer scanSound() throws Exception {
		// Renaming that field in SecondActivity makes this throw NoSuchFieldException.
		Field player = SecondActivity.class.getDeclaredField("mediaPlayer");
		player.setAccessible(true);
		return (MediaPlayer) player.get(activity);
	}
}
