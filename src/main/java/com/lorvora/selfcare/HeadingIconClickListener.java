package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;

/**
 * The heading icon closes the screen, back to the menu that opened it.
 */
public class HeadingIconClickListener implements View.OnClickListener {

	private final Activity activity;

	public HeadingIconClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
