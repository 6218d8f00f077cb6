package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the postpaid IDD region screen after a network failure.
 */
public class PostpaidRegionCancelListener implements DialogInterface.OnClickListener {

	private final IDDPostpaidRegionActivity activity;

	public PostpaidRegionCancelListener(IDDPostpaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
