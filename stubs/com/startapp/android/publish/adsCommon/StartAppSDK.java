// Stand-in for the StartApp SDK: there is no ad network here, so initialising does nothing.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;

public final class StartAppSDK {
	public static void init(Activity activity, String accountId, String appId, boolean returnAds) {
	}
}
