/*
 * A logo click listener that starts HomeActivity from the activity it was built with.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The logo opens HomeActivity.
 */
public class LogoClickListener implements View.OnClickListener {

	private final Activity activity;

	public LogoClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HomeActivity.class);
		// If HomeActivity is already in the task, CLEAR_TOP closes the screens above it, so Back
		// does not return to them.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
	}
}
