/*
 * A dialog button listener that sends the prepaid region request again. It builds the
 * service/idd/getallregions URL from the shared server address and sends it with the screen's
 * current primary number.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the prepaid IDD region request again.
 */
public class PrepaidRegionRetryListener implements DialogInterface.OnClickListener {

	private final IDDPrepaidRegionActivity activity;

	public PrepaidRegionRetryListener(IDDPrepaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.postRequest(IDDPrepaidRegionActivity.serverAddress + "service/idd/getallregions", "123456", activity.primaryNo);
	}
}
