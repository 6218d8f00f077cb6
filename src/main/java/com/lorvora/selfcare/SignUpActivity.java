/*
 * Shows the signup screen using details stored under "temporary_" keys in "user_session_data": the
 * mobile number, name, address and nic value. The address gets a line break after each comma. A
 * typeface picked from the saved language position is handed to FontTextWatcher for the email and
 * alternate number fields. A language spinner starts at the saved position and passes a
 * preferences editor to LanguageSelectListener, and the signup button goes to SignUpClickListener.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvora.selfcare.model.FontTextWatcher;

public class SignUpActivity extends BaseActivity {
	/**
	 * Static, and overwritten on each onCreate from "pos", which defaults to 0.
	 */
	static int languagePos = 0;
	EditText emailField;
	EditText alternateNumberField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		boolean customTitleSupported = requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.activity_sign_up);

		if (customTitleSupported) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE,
					R.layout.my_title);
		}
		TextView myTitle = (TextView) findViewById(R.id.myTitle);
		if (myTitle != null) {
			myTitle.setText("Mobile Selfcare");
			Typeface face = Typeface.createFromAsset(getAssets(),
					"RonniaReg.otf");
			myTitle.setTypeface(face);
		}
		SharedPreferences preferences = getSharedPreferences(
				"user_session_data", Context.MODE_PRIVATE);
		String mobileNumber = preferences.getString(
				"temporary_primary_no", null);
		String userNameData = preferences.getString(
				"temporary_name", null);
		String addressData = preferences.getString(
				"temporary_address", null);
		// Stays null when no address was saved, so the fallback check below catches it.
		String address = null;
		String nicData = preferences.getString("temporary_nic",
				null);
		if (addressData != null) {
			// Each comma gains a newline, so "a,b,c" becomes "a,\nb,\nc".
			address = addressData.replaceAll(",", ",\n");
		}

		SharedPreferences languagePreferences = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE);
		languagePos = languagePreferences.getInt(
				"pos", 0);
		Typeface tf;
		// Position 0 uses RonniaReg.otf, 1 uses fm_abhay.otf, and any other value, for example 2,
		// uses Bamini.otf.
		if (languagePos == 0) {
			tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
					"RonniaReg.otf");

		} else if (languagePos == 1) {
			tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
					"fm_abhay.otf");
		} else {

			tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
					"Bamini.otf");

		}

		
		emailField=(EditText)findViewById(R.id.signupEmail);
		alternateNumberField=(EditText)findViewById(R.id.alternateNumber);
		emailField.addTextChangedListener(new FontTextWatcher(emailField,tf));
		alternateNumberField.addTextChangedListener(new FontTextWatcher(alternateNumberField,tf));

		TextView mobileNumberText = (TextView) findViewById(R.id.my_mobile);
		mobileNumberText.setText(mobileNumber);

		TextView userNameText = (TextView) findViewById(R.id.my_name);
		// Scrolling movement lets a long name scroll inside its view.
		userNameText.setMovementMethod(new ScrollingMovementMethod());
		userNameText.setText(userNameData);
		// set address
		TextView addressText = (TextView) findViewById(R.id.my_address1);
		addressText.setMovementMethod(new ScrollingMovementMethod());
		addressText.setText(address);

		// The address is replaced by the not-found text when it is null, empty, "unavailable" in
		// any case, or starts with "<". The null and length tests come first, so charAt(0) never
		// sees an empty string.
		if (address == null || address.length() == 0
				|| address.equalsIgnoreCase("unavailable")
				|| (String.valueOf(address.charAt(0)).equalsIgnoreCase("<"))) {
			addressText.setText(R.string.mainactivity_address_not_found);
		}

		// set nic
		TextView nicInfo = (TextView) findViewById(R.id.nic);
		nicInfo.setText(nicData);

		Button signUpButton = (Button) findViewById(R.id.btn_sign_up);
		signUpButton.setOnClickListener(new SignUpClickListener(this));

		Spinner spinner = (Spinner) findViewById(R.id.language_sel);
		// The editor is only created here and handed to the listener; nothing is written to
		// preferences in this method.
		final SharedPreferences.Editor languageEditor = getSharedPreferences(
				"language_prefrence", Context.MODE_PRIVATE)
				.edit();
		String[] languageArr = getResources().getStringArray(
				R.array.languages_arrays);
		LanguageSpinnerAdapter languageAdapter = new LanguageSpinnerAdapter(
				this, this, R.layout.spinner_row, languageArr);
		spinner.setAdapter(languageAdapter);
		// The saved position is selected before the listener is attached.
		spinner.setSelection(languagePos);
		spinner.setOnItemSelectedListener(new LanguageSelectListener(this,spinner, languageEditor));

	}
}
