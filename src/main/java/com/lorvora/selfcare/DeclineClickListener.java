/*
 * Handles the decline tap: it removes every temporary_ profile key kept for the registration, then
 * closes the terms screen.
 */
package com.lorvora.selfcare;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Declines the terms: drops the subscriber profile kept for the registration and closes.
 */
public class DeclineClickListener implements View.OnClickListener {

	/**
	 * Includes email, which AcceptClickListener stores as temporary_email.
	 */
	private static final String[] PROFILE = {"primary_no", "platform", "name", "nic", "imsi_no", "address", "is_cocp", "email"};

	private final TermsAndConitionActivity activity;
	private final SharedPreferences.Editor editor;

	public DeclineClickListener(TermsAndConitionActivity activity, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.editor = editor;
	}

	@Override
	public void onClick(View v) {
		for (String key : PROFILE) {
			editor.remove("temporary_" + key);
		}
		// A single commit writes all removals synchronously before the screen finishes.
		editor.commit();
		activity.finish();
	}
}
