/*
 * Shows a prepaid roaming page in a WebView. onCreate sets up the title and header, reads the
 * language position and session values from preferences, and maps the position to a language code.
 * If NetworkUtils reports no connection, it shows a dialog that only leads back. Otherwise it
 * enables JavaScript, loads a fixed page address, shows a progress dialog through WebViewHelper
 * and installs a RoamingWebViewClient that is given this activity.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class RoamingprepaidWebview  extends BaseActivity {
	final Context context = this;
	WebView webView;
	Typeface typeface = null;
	String primaryNo;
	String platform;
	String primaryPlatform;
	String isCocp;
	/**
	 * Static, and overwritten on each onCreate from the "pos" key, which defaults to 0.
	 */
	static int languagePos = 0;
	String language = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_roamingprepaidwebview);
		webView = (WebView) findViewById(R.id.webView);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}
		TextView  myTitle = (TextView)findViewById(R.id.myTitle);
		if (myTitle != null) {
			myTitle.setText("Mobile Selfcare");
			Typeface face = Typeface.createFromAsset(getAssets(),"RonniaReg.otf");
			myTitle.setTypeface(face);
		}
		ImageView headingIconView = (ImageView) findViewById(R.id.heading_icon);
		headingIconView.setOnClickListener(new HeadingIconClickListener(this));
		ImageView mainLogo = (ImageView) findViewById(R.id.mainLogo);
		mainLogo.setOnClickListener(new LogoClickListener(this));

		SharedPreferences languagePreferences = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE);
		languagePos = languagePreferences.getInt(
				"pos", 0);

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);
		heading.setText(R.string.activity_roamingrates_heading);
		headingIcon.setImageResource(R.drawable.infoservice3);

		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		primaryNo = preferences.getString("primary_no",
				null);
		platform = preferences.getString("platform", null);
		primaryPlatform = preferences.getString("primary_platform", null);
		isCocp = preferences.getString("is_cocp", null);

		        // Same key read again. 0 maps to "en", 1 to "si" and 2 to "ta", and any other
		        // value, for example 3, falls back to "en".
		        int langPos = languagePreferences.getInt("pos",  0);
		        language = "";
		        if(langPos == 0){
		        	 language="en";
		        }else if(langPos == 1){
		        	 language="si";
		        }else if(langPos == 2){
		        	language="ta";
		        }else{
		        	language="en";
		        }
		TextView infocusNumber = (TextView) findViewById(R.id.infocusMobileCommon);
		String infocusNumberString = preferences.getString("infocus_no", null);
		if (infocusNumberString != null) {
			infocusNumber.setText(infocusNumberString);
		}

		// Without a network, no page is loaded; the non-cancelable dialog offers only the back
		// button.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(R.string.error_popup_header);
			builder.setMessage(R.string.error_network_failure_trypopup)
					.setCancelable(false)
					.setNegativeButton(R.string.error_popup_btnlbl,
							new WebviewBackListener(this));
			AlertDialog alert = builder.create();
			alert.show();
		} else {
			// JavaScript is turned on before loadUrl so the page's scripts can run.
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("https://www.carrier.example/roaming/prepaid.html");
				WebViewHelper.showProgressDialog(this);
				Log.i("Checking webview status", "webview loading started!!");
				webView.setWebViewClient(new RoamingWebViewClient(this));

		}

	}
}
