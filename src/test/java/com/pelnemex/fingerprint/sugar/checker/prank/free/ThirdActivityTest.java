/*
 * Robolectric tests of the result screen: a fresh activity must show a reading between 70 and 129
 * in a non-default typeface shared with the last-reading text, and its info button passes the scan
 * screen's popup check.
 */
package com.pelnemex.fingerprint.sugar.checker.prank.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
	private ThirdActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
	}

	@Test
	public void showsAReadingFrom70To129InTheDigitalFont() {
		String text = activity.readingtxt.getText().toString();
		// The text must be two tabs followed by digits only; passing text as the message shows the
		// actual value on failure.
		assertTrue(text, text.matches("\t\t\\d+"));
		int reading = Integer.parseInt(text.trim());
		// Both bounds are inclusive: 70 and 129 pass, 69 and 130 fail.
		assertTrue(text, reading >= 70 && reading <= 129);
		Typeface digital = activity.readingtxt.getTypeface();
		assertNotEquals(Typeface.DEFAULT, digital);
		assertEquals(digital, activity.lasttxt.getTypeface());
	}

	@Test
	public void infoOpensThePopupAndCancelClosesIt() {
		SecondActivityTest.assertInfoPopupOpensAndCloses(activity.information);
	}
}
