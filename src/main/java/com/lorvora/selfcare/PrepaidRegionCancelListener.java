package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the prepaid IDD region screen after a network failure.
 */
public class PrepaidRegionCancelListener implements DialogInterface.OnClickListener {

	private final IDDPrepaidRegionActivity activity;

	public PrepaidRegionCancelListener(IDDPrepaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
