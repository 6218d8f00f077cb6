package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the NIC screen when the user gives up after too many attempts.
 */
public class CancelListener implements DialogInterface.OnClickListener {

	private final NICInsertionActivity activity;

	public CancelListener(NICInsertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
