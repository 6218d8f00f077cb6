/*
 * Shows a server notice built only from its launch intent. The heading, message and email extras
 * fill the views. The showTextbox and showButton flags decide whether the email box and the
 * continue button appear, and the button's listener leads on to the home menu.
 */
package com.lorvora.selfcare;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The server's notice after the registration: heading and message, an email box holding the
 * email when asked for, and a button on to the home menu when asked for.
 */
public class NoticeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, or it throws. Its result decides
		// whether the custom title layout can be installed afterwards.
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_notice);
		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.my_title);
		}
		TextView title = (TextView) findViewById(R.id.myTitle);
		// The title view may be missing, for example when the custom title feature was refused, so
		// it is styled only when found.
		if (title != null) {
			title.setText("My Selfcare");
			title.setTypeface(Typeface.createFromAsset(getAssets(), "RonniaReg.otf"));
		}
		((TextView) findViewById(R.id.notice_heading)).setText(getIntent().getStringExtra("heading"));
		((TextView) findViewById(R.id.notice_message)).setText(getIntent().getStringExtra("message"));
		// A missing email extra gives null, which TextView.setText shows as an empty box.
		EditText email = (EditText) findViewById(R.id.notice_email);
		email.setText(getIntent().getStringExtra("email"));
		// Both flags default to false, so a launch without them hides the email box and the
		// button.
		email.setVisibility(getIntent().getBooleanExtra("showTextbox", false) ? View.VISIBLE : View.GONE);
		Button button = (Button) findViewById(R.id.notice_button);
		button.setVisibility(getIntent().getBooleanExtra("showButton", false) ? View.VISIBLE : View.GONE);
		// The listener is attached even when the button is GONE; a hidden button cannot be tapped,
		// so it never fires.
		button.setOnClickListener(new NoticeContinueListener(this));
	}
}
