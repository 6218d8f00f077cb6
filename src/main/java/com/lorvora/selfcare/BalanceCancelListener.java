package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the balance screen after a network failure.
 */
public class BalanceCancelListener implements DialogInterface.OnClickListener {

	private final BalanceActivity activity;

	public BalanceCancelListener(BalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
