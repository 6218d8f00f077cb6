/*
 * Dialog button handler that re-sends the balance list request, reading the activity's primary and
 * in-focus numbers at click time.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the balance request again.
 */
public class BalanceRetryListener implements DialogInterface.OnClickListener {

	private final BalanceActivity activity;

	public BalanceRetryListener(BalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.requestBalance(BalanceActivity.serverAddress + "service/balance/list", "123456",
				activity.primaryNo, activity.infocusNo);
	}
}
