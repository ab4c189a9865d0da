/*
 * Robolectric tests drive the launcher screen: each test starts from a freshly launched activity,
 * clicks its figure images or next button, and checks drawables, sound playback, the recorded next
 * activity and finishing. Every sound is given a 500 ms length before launch, so a clip can end
 * when the main looper's clock is advanced.
 */
package com.pelnemex.fingerprint.sugar.checker.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	@Before
	public void launch() throws Exception {
		// The device knows its sound files; Robolectric's player is told their length.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		Application app = RuntimeEnvironment.getApplication();
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and makes the window visible, so views
		// and click listeners exist before any test.
		activity = (MainActivity) Robolectric.buildActivity(start, launcher).setup().get();
	}

	@Test
	public void launcherStartsMainScreenWithBannerAndMenu() {
		ViewGroup adLayout = activity.findViewById(R.id.adLayout);
		assertTrue(adLayout.getChildAt(0) instanceof AdView);
		// The menu is only shown when onCreateOptionsMenu returns true.
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}

	@Test
	public void pickingAFigureSelectsItAndResetsTheOther() {
		activity.maleview.performClick();
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.maletwo, drawableOf(activity.maleview));
		assertEquals(R.drawable.female, drawableOf(activity.femaleview));

		// Advancing 1 s passes the 500 ms clip length, so the first sound has completed before the
		// other figure is picked.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
		assertFalse(activity.mp.isPlaying());
		activity.femaleview.performClick();
		assertTrue(activity.mp.isPlaying());
		assertEquals(R.drawable.femaletwo, drawableOf(activity.femaleview));
		assertEquals(R.drawable.male, drawableOf(activity.maleview));
	}

	@Test
	public void nextIsOnlyClickableAfterAPickAndOpensTheScan() {
		// Before any figure is picked, the next button must refuse clicks.
		assertFalse(activity.nextButton.isClickable());
		activity.femaleview.performClick();
		assertTrue(activity.nextButton.isClickable());
		activity.nextButton.performClick();
		// Robolectric records the intent instead of starting the screen, so only its target class
		// is checked.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backFinishesTheMainScreen() {
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Compares the resource id the drawable was created from, not pixels.
	 */
	private static int drawableOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
