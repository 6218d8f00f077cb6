package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Closes the roaming prepaid rates page screen when it is offline.
 */
public class WebviewBackListener implements DialogInterface.OnClickListener {

	private final RoamingprepaidWebview activity;

	public WebviewBackListener(RoamingprepaidWebview activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}
}
