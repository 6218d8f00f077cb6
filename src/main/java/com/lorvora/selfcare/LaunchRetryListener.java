/*
 * A dialog button listener that makes the terms screen send its message window request again. It
 * does this whichever button index it is given.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the message window request again.
 */
public class LaunchRetryListener implements DialogInterface.OnClickListener {

	private final TermsAndConitionActivity activity;

	public LaunchRetryListener(TermsAndConitionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This runs in the click callback, so the new request starts on the UI thread, the same
		// way the first one did.
		activity.sendMessageWindowRequest();
	}
}
