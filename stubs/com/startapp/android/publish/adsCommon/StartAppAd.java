// Stand-in for the StartApp SDK's back-press hook: it shows no ad and leaves the back press to the activity.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public final class StartAppAd {
	public static void onBackPressed(Activity activity) {
	}
}
