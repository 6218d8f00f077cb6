package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the prepaid IDD region screen after a network failure.
 */
public class CancelClickListener4 implements DialogInterface.OnClickListener {

	private final IDDPrepaidRegionActivity activity;

	public CancelClickListener4(IDDPrepaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
