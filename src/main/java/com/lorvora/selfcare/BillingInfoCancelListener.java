package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the billing information screen after a network failure.
 */
public class BillingInfoCancelListener implements DialogInterface.OnClickListener {

	private final BillingInformationActivity activity;

	public BillingInfoCancelListener(BillingInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
