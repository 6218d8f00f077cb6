/*
 * Dialog button that finishes whichever activity it was built with. It takes a plain Activity, so
 * any screen can use it.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the screen that showed the network-failure dialog.
 */
public class CancelClickListener implements DialogInterface.OnClickListener {

	private final Activity activity;

	public CancelClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
