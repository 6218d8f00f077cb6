/*
 * Handles the accept tap on the terms screen. It commits the sign-up email, then rebuilds the
 * registration form from the session's temporary_ profile keys plus the email and alternate number
 * held on the activity. It keeps that map on the activity and submits it to the registration
 * endpoint.
 */
package com.lorvora.selfcare;

import android.content.SharedPreferences;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Accepts the terms: stores the email and registers the subscriber profile with the sign-up's
 * email and alternate number.
 */
public class AcceptClickListener implements View.OnClickListener {

	private static final String[] PROFILE = {"primary_no", "platform", "name", "nic", "imsi_no", "address", "is_cocp"};

	private final TermsAndConitionActivity activity;
	private final SharedPreferences.Editor editor;

	public AcceptClickListener(TermsAndConitionActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		editor.putString("temporary_email", activity.email).commit();
		SharedPreferences session = activity.getSharedPreferences("user_session_data", TermsAndConitionActivity.MODE_PRIVATE);
		Map<String, String> data = new HashMap<String, String>();
		for (String key : PROFILE) {
			// Each key is read as temporary_<key> from user_session_data, and a key never stored
			// becomes an empty string, so the map always holds all seven profile entries plus
			// email and alterNo.
			data.put(key, session.getString("temporary_" + key, ""));
		}
		data.put("email", activity.email);
		data.put("alterNo", activity.alternateNo);
		activity.registrationData = data;
		activity.submitRegistration(TermsAndConitionActivity.serverAddress + "service/registration/register", "123456", data);
	}
}
