package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the billing history screen after a bill download's network failure.
 */
public class BillDownloadCancelListener implements DialogInterface.OnClickListener {

	private final BillingHistoryActivity activity;

	public BillDownloadCancelListener(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
