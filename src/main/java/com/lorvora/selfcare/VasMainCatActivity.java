/*
 * Shows the value-added services screen. It sets a custom title and the VAS heading, then reads
 * the caller's numbers and platform from the "user_session_data" preferences. It posts those
 * values to the server's VAS category endpoint through a PostRequestTask. showSubscriptions turns
 * a response string into two lists: a fixed menu from a string array and the parsed subscriptions.
 * When the response is null it offers a retry dialog instead. Back sends the user to HomeActivity.
 */
package com.lorvora.selfcare;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvora.selfcare.parser.SubscriptionParser;

import java.util.List;

public class VasMainCatActivity extends BaseActivity {

	String primaryNo;
	String platform;
	/**
	 * Static, so every instance shares it; onCreate overwrites it from the server_address resource
	 * each time.
	 */
	static String serverAddress = "";

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must run before setContentView, as Android rejects window features requested after
		// content is set; the returned flag decides whether the custom title layout is applied
		// below.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);

		setContentView(R.layout.activity_vas_main);

		if ( customTitleSupported ) {
			getWindow().setFeatureInt( Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}

		TextView mTitle = (TextView) findViewById(R.id.myTitle);
		if (mTitle != null) 
		{ 
			mTitle.setText("Northwind Mobile");
			Typeface font = Typeface.createFromAsset(getAssets(), "RonniaReg.otf");  
			mTitle.setTypeface(font);
		}

		ImageView headerButton = (ImageView) findViewById(R.id.heading_icon);
		headerButton.setOnClickListener(new HeadingIconClickListener(this));

		ImageView imgLogo = (ImageView) findViewById(R.id.mainLogo);
		imgLogo.setOnClickListener(new LogoClickListener(this));

		TextView heading = (TextView) findViewById(R.id.heading);
		ImageView headingIcon = (ImageView) findViewById(R.id.heading_icon);

		heading.setText(R.string.activity_vas_heading);
		headingIcon.setImageResource(R.drawable.vas);
		
		// getting primary_no from session
		SharedPreferences session = this.getSharedPreferences(
				"user_session_data", MODE_PRIVATE);
		primaryNo = session.getString("primary_no", null);
		// Both values are null when the session lacks the key, and they go into the request
		// unchanged.
		platform = session.getString("platform", null);
		
		TextView txtinfocus = (TextView) findViewById(R.id.infocusMobileCommon);
		String infocusno = session.getString("infocus_no", null);
		// Without a stored in-focus number the TextView keeps its layout text.
		if (infocusno != null) 
		{
			txtinfocus.setText(infocusno);
		}
		serverAddress = VasMainCatActivity.this.getResources().getString(R.string.server_address);
		// Plain concatenation, so server_address must end with a slash for the path to join; a
		// base ending in "/" gives base plus "service/vas/catmain".
		String url = serverAddress + "service/vas/catmain";

		requestSubscriptions(url, "123456", primaryNo, platform);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back restarts HomeActivity. NEW_TASK plus CLEAR_TASK drops the current back stack first.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(VasMainCatActivity.this, HomeActivity.class)
			.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
			.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
		// Every key, Back included, still reaches the superclass after HomeActivity is started.
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Packs the three values as POST parameters and hands them to a PostRequestTask bound to this
	 * activity.
	 */
	final void requestSubscriptions(String url, String verificationCode,	String primaryNo, String platform) {
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(url);
		params.addParam("verification_code", verificationCode);
		params.addParam("primary_no", primaryNo);
		params.addParam("platform", platform);
		new PostRequestTask(this).execute(params);
	}

	protected void showSubscriptions(String response) {
		// A null response counts as a network failure; the dialog cannot be dismissed by Back or
		// by an outside touch, so the user must pick Retry or Cancel.
		if (response == null) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			dialogBuilder.setTitle(R.string.error_popup_header);
			dialogBuilder.setMessage(R.string.error_network_failure_trypopup).setCancelable(false).setPositiveButton(R.string.error_retry_btn, new RetryClickListener(this))
			.setNegativeButton(R.string.error_cancel_btnlbl, new CancelClickListener(this));

			AlertDialog alert = dialogBuilder.create();
			alert.show();
		} else {
			
			// The menu list is filled for any non-null response before parsing, so it appears even
			// when parsing yields nothing.
			MenuAdapter menuAdapter = new MenuAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, getResources().getStringArray(
					R.array.my_subscriptions_items));
			ListView listView = (ListView) findViewById(R.id.list2);
			listView.setAdapter(menuAdapter);
			listView.setOnItemClickListener(new MenuItemClickListener(this));
			
			List subscriptions = SubscriptionParser.parse(response);
			// Only a null parse result shows the not-found toast; an empty list still installs an
			// adapter with no rows.
			if (subscriptions != null) {
				SubscriptionAdapter optionsAdapter = new SubscriptionAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1, subscriptions);
				ListView listView1 = (ListView) findViewById(R.id.list);

				listView1.setAdapter(optionsAdapter);
				listView1.setOnItemClickListener(new SubscriptionItemClickListener(this));
			} else {
				Toast toast = Toast.makeText(getApplicationContext(), R.string.error_data_not_found, Toast.LENGTH_LONG);
				toast.show();
			}
		}
	}
}
