/*
 * Runs a touch-and-hold scan screen. ACTION_DOWN on the thumb image starts a looping sound and the
 * scan-line animation, and ACTION_UP stops the sound and clears the animation. When the animation
 * ends, the check and check_status flags, shared with the touch listener, decide whether
 * CalculatingTask runs. That task shows a "Calculating" dialog for two seconds, then opens
 * ThirdActivity. An info button opens a dismissable popup, and a banner ad is loaded into
 * adLayout.
 */
package com.pelnemex.fingerprint.sugar.checker.prank.free;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SecondActivity extends Activity {

	ImageView one, thumb, thumbLine,information,btnClosePopup;
	Animation animation;
	private MediaPlayer mediaPlayer;
	private AdView adview;
	private LinearLayout adLayout;
	private ProgressDialog dialog;
	private PopupWindow pwindo;
	double counter;
	int count = 0;
	int ms = 0;
	int count1 = 0;
	/**
	 * check records that the finger was lifted after the latest press. check_status decides in
	 * onAnimationEnd whether the result task starts. Each ACTION_DOWN sets both to false.
	 */
	Boolean check = false;
	Boolean check_status = true;

	private Boolean fingerHeld = true;

	private Boolean touch_check = true;
	private boolean adsShow=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.seondactivity);

		adview=new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout=(LinearLayout)findViewById(R.id.adLayout);
		adLayout.addView(adview);
		adview.loadAd(new AdRequest.Builder().build());


		thumb = (ImageView) findViewById(R.id.thumb);
		thumbLine = (ImageView) findViewById(R.id.thumbline);
		information=(ImageView)findViewById(R.id.infobtn);

		// The scan line stays hidden until a touch or the animation start makes it visible.
		thumbLine.setVisibility(View.GONE);
		animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.lineanimation);

		information.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				initiatePopupWindow();
			}
		});

		animation.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationEnd(Animation arg0) {
				Log.e("Animation End", "Animation End");
				// The guard is needed because playSound leaves mediaPlayer null if create fails.
				if (mediaPlayer != null) {
					mediaPlayer.stop();
				}
				// Case held to the end: ACTION_DOWN left check false, so check_status turns true
				// and the task runs. Case lifted early: ACTION_UP set check true and check_status
				// false, so no task starts.
				if (!check) {
					check_status = true;
				}

				if (check_status == true) {
					new CalculatingTask().execute();
				}
				counter = 0;

			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
				Log.e("Repeat Method", "Repeat Method");
			}

			@Override
			public void onAnimationStart(Animation arg0) {
				count = 4;
				ms = 0;

				fingerHeld = true;

				thumbLine.setVisibility(View.VISIBLE);

			}
		});

		thumb.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {
				// Returning true for ACTION_DOWN is what makes this listener receive the later
				// ACTION_UP of the same gesture.
				boolean consumed = true;

				if (touch_check == true) {

					thumbLine.setVisibility(View.VISIBLE);

					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN: {
						playSound(R.raw.newsound);
						// The sound loops through playSound while the line animates. The animation
						// reaching its end with the finger still down leads to the result screen.
						thumbLine.startAnimation(animation);
						check = false;
						check_status = false;
						break;
					}

					case MotionEvent.ACTION_UP:
						Log.e("Action up", "Action up");
						check_status = false;
						if (mediaPlayer != null) {
							mediaPlayer.stop();
						}
						fingerHeld = false;
						count1 = 0;
						if (!check_status) {
							check = true;
						}
						// Stops the scan, so a press lifted before the animation ends does not
						// start the result task.
						thumbLine.clearAnimation();
						break;
					}
				} else {
					consumed = false;
				}
				return consumed;
			}
		});
	}

	/**
	 * Replaces mediaPlayer on each call, releasing the one before. Looping keeps the sound going
	 * until ACTION_UP or the animation end stops it. If create fails, mediaPlayer stays null.
	 */
	public void playSound(int sound) {
		try {

			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = MediaPlayer.create(this, sound);
			mediaPlayer.start();
			mediaPlayer.setLooping(true);
		} catch (Exception e) {

		}
	}
	@Override
	protected void onDestroy() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	/**
	 * Inflates popup_screen, shows it at the bottom of the window, and wires its cancel image to
	 * close it. Any exception is printed and otherwise ignored.
	 */
	private void initiatePopupWindow() {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) SecondActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.popup_screen, (ViewGroup) findViewById(R.id.popup_element));
			// The size is fixed at 550 by 800 pixels, and true makes the popup focusable. Each
			// call replaces pwindo, so the close listener dismisses the newest popup.
			pwindo = new PopupWindow(layout, 550, 800, true);
			pwindo.showAtLocation(layout, Gravity.BOTTOM, 0, 0);


			btnClosePopup = (ImageView) layout.findViewById(R.id.cancelbtn);
			btnClosePopup.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					pwindo.dismiss();
				}

			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * onPreExecute shows an indeterminate dialog on the UI thread. doInBackground only waits, off
	 * the UI thread. onPostExecute dismisses the dialog and opens ThirdActivity.
	 */
	private class CalculatingTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			try {
				// The 2000 ms pause keeps the dialog on screen for about two seconds without
				// blocking the UI.
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(SecondActivity.this, "",
					"Calculating ...", true);
			dialog.show();
		}

		@Override
		protected void onPostExecute(Void result) {

			// Uses the dialog stored in onPreExecute, closing it before the next activity starts.
			dialog.dismiss();
		    Intent i = new Intent(SecondActivity.this, ThirdActivity.class);
		    startActivity(i);

		}

	}

}
