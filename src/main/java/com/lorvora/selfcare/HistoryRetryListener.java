/*
 * Dialog button handler that re-sends the billing history request with the activity's current
 * primary and in-focus numbers.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the billing history request again.
 */
public class HistoryRetryListener implements DialogInterface.OnClickListener {

	private final BillingHistoryActivity activity;

	public HistoryRetryListener(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestHistory(BillingHistoryActivity.serverAddress + "service/billing/get-history", "123456",
				activity.primaryNo, activity.infocusNo);
	}
}
