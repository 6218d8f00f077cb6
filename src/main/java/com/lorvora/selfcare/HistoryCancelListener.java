package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the billing history screen after a network failure.
 */
public class HistoryCancelListener implements DialogInterface.OnClickListener {

	private final BillingHistoryActivity activity;

	public HistoryCancelListener(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
