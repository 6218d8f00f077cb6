/*
 * Retry button of the verification-code failure dialog: it calls the activity's
 * sendVerificationCode once more.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the verification code request again.
 */
public class RetryListener implements DialogInterface.OnClickListener {

	private final NICInsertionActivity activity;

	public RetryListener(NICInsertionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.sendVerificationCode();
	}
}
