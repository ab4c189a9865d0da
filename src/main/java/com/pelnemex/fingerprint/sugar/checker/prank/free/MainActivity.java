/*
 * Runs a full-screen picker screen with two images and a next button, and adds a banner ad to
 * adLayout. Tapping an image plays a click sound, shows that image's selected drawable, resets the
 * other image to its plain drawable, and enables the next button. The next button plays the same
 * sound and opens SecondActivity. One MediaPlayer is created in onCreate, shared by every click
 * case, and released in onDestroy.
 */
package com.pelnemex.fingerprint.sugar.checker.prank.free;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class MainActivity extends Activity implements OnClickListener {
	Button nextButton;
	MediaPlayer mp;
	ImageView maleview,femaleview;
	private AdView adview;
	private LinearLayout adLayout;
	private boolean adsShow=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView adds content, so this step and
		// the fullscreen flag come first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		StartAppSDK.init(this, "YOUR_STARTAPP_ACCOUNT_ID", "YOUR_STARTAPP_APP_ID", true);

		// The banner is built in code and appended to the adLayout container from activity_main,
		// so that container id must exist in the layout. loadAd then starts the request.
		adview=new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout=(LinearLayout)findViewById(R.id.adLayout);
		adLayout.addView(adview);
		adview.loadAd(new AdRequest.Builder().build());



		maleview = (ImageView) findViewById(R.id.imageView1);
		femaleview = (ImageView) findViewById(R.id.imageView2);
		nextButton = (Button) findViewById(R.id.nxtbtn);
		// The same player is reused by all three click cases instead of being created on each tap.
		mp = MediaPlayer.create(this, R.raw.click);
		maleview.setOnClickListener(this);
		femaleview.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// This has to come after setOnClickListener, because that call makes the view clickable
		// again. Until an image is picked, the button ignores taps.
		nextButton.setClickable(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onClick(View v) {

		// Either image pick shows only that image as selected and enables next. For example,
		// tapping imageView2 gives femaletwo plus plain male.
		switch (v.getId()) {

		case R.id.imageView1:
			mp.start();
			maleview.setImageResource(R.drawable.maletwo);
			femaleview.setImageResource(R.drawable.female);
			nextButton.setClickable(true);
			break;

		case R.id.imageView2:
			mp.start();
			femaleview.setImageResource(R.drawable.femaletwo);
			maleview.setImageResource(R.drawable.male);
			nextButton.setClickable(true);
			break;

		case R.id.nxtbtn:
			mp.start();
			Intent i = new Intent(this, SecondActivity.class);
			startActivity(i);
			break;
			
		}

	}


	@Override
	public void onBackPressed() {
		// startapp ads
		StartAppAd.onBackPressed(MainActivity.this);
		// The ad hook runs before super, because super.onBackPressed finishes the activity.
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		// MediaPlayer.create returns null when it fails, so release is guarded.
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

}
