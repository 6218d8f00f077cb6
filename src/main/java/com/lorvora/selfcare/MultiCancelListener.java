package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the shop types screen after a network failure.
 */
public class MultiCancelListener implements DialogInterface.OnClickListener {

	private final AirtelMultiLocationActivity activity;

	public MultiCancelListener(AirtelMultiLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
