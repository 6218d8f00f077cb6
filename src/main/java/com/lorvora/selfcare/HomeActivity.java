/*
 * Entry screen. An unregistered session is forwarded to the NIC screen and this screen closes. A
 * registered one gets the custom title, the home heading, the in-focus number and the home menu
 * list, whose taps go to MenuItemClickListener.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The launcher: the main menu of a registered subscriber; one not registered goes to the registration.
 */
public class HomeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SharedPreferences session = getSharedPreferences("user_session_data", MODE_PRIVATE);
		// isRegistered defaults to false, so a fresh install goes to the NIC screen. Any
		// temporary_ number and NIC from an earlier unfinished sign-up are passed along, or null
		// extras when there are none.
		if (!session.getBoolean("isRegistered", false)) {
			startActivity(new Intent(this, NICInsertionActivity.class).putExtra("mobile", session.getString("temporary_primary_no", null))
					.putExtra("nic", session.getString("temporary_nic", null)));
			// finish and return keep this screen out of the back stack and skip all layout work
			// for unregistered users.
			finish();
			return;
		}

		// requestWindowFeature must be called before setContentView; its result tells whether the
		// custom title layout may be set.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_home);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		TextView title = (TextView) findViewById(R.id.myTitle);
		// The title view is absent when the custom title was not supported, hence the null check.
		if (title != null) {
			title.setText("My Selfcare");
			title.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
		}
		((TextView) findViewById(R.id.heading)).setText(R.string.activity_home_heading);
		((ImageView) findViewById(R.id.heading_icon)).setImageResource(R.drawable.home);
		String infocusNo = session.getString("infocus_no", null);
		// The in-focus number is shown only when the session holds one.
		if (infocusNo != null) {
			((TextView) findViewById(R.id.infocusMobileCommon)).setText(infocusNo);
		}

		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(new MenuAdapter(this, android.R.layout.simple_list_item_1, R.id.textView1,
				getResources().getStringArray(R.array.home_items)));
		listView.setOnItemClickListener(new MenuItemClickListener(this));
	}
}
