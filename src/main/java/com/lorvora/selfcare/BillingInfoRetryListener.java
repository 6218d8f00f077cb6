/*
 * Dialog button handler that repeats the billing information request with the activity's current
 * primary number, in-focus number and isCocp flag.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the billing information request again.
 */
public class BillingInfoRetryListener implements DialogInterface.OnClickListener {

	private final BillingInformationActivity activity;

	public BillingInfoRetryListener(BillingInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestBillingInfo(BillingInformationActivity.serverAddress + "service/billing/getBillingInformation",
				"123456", activity.primaryNo, activity.infocusNo, activity.isCocp);
	}
}
