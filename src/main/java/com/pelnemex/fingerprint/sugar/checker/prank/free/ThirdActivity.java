/*
 * Shows a result screen with a random reading from 70 to 129 in a digital font loaded from assets,
 * plus a banner ad in adLayout. An info image opens a popup that its cancel image closes. The
 * reading is drawn once in onCreate, so each new instance of the screen shows a fresh value.
 */
package com.pelnemex.fingerprint.sugar.checker.prank.free;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class ThirdActivity extends Activity {
	TextView codetxt;
	TextView readingtxt;
	TextView mgtxt;
	TextView lasttxt;
	int result;
	ImageView information,btnClosePopup;
	private PopupWindow pwindo;
	private Typeface tf;
	private AdView adview;
	private LinearLayout adLayout;
	private boolean adsShow=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.thirdactivity);

		adview=new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout=(LinearLayout)findViewById(R.id.adLayout);
		adLayout.addView(adview);
		adview.loadAd(new AdRequest.Builder().build());

		codetxt = (TextView) findViewById(R.id.codetext);
		readingtxt = (TextView) findViewById(R.id.resulttext);
		mgtxt = (TextView) findViewById(R.id.parametertext);
		lasttxt = (TextView) findViewById(R.id.perametertxt);
		information=(ImageView)findViewById(R.id.infobtn);

		// The font is loaded once from the assets folder and applied to both the reading and
		// lasttxt.
		tf = Typeface.createFromAsset(getAssets(), "DigitalDismay.otf");

		Random randomGenerator = new Random();
		// nextInt(60) yields 0 to 59, and adding 70 shifts that to 70 to 129. For example, 0 gives
		// 70 and 59 gives 129.
		result = randomGenerator.nextInt(60);
		result=result+70;

		// The two tab characters indent the number inside its text view.
		readingtxt.setText("\t\t"+result);
		readingtxt.setTypeface(tf);
		lasttxt.setTypeface(tf);

		information.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				initiatePopupWindow();
			}
		});

		
		
	}
	/**
	 * Works like SecondActivity's popup but inflates screen_popup. Exceptions are printed and
	 * ignored.
	 */
	private void initiatePopupWindow() {
		try {
			// We need to get the instance of the LayoutInflater
			LayoutInflater inflater = (LayoutInflater) ThirdActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = inflater.inflate(R.layout.screen_popup, (ViewGroup) findViewById(R.id.popup_element));
			// The popup is a fixed 550 by 800 pixels and focusable. pwindo is replaced on each
			// call, so cancel closes the newest popup.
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


}
