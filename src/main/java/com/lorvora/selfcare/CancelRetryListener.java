package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the NIC screen after a network failure.
 */
public class CancelRetryListener implements DialogInterface.OnClickListener {

	private final NICInsertionActivity activity;

	public CancelRetryListener(NICInsertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
