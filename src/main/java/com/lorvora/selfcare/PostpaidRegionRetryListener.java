/*
 * A dialog button listener that sends the postpaid region request again. It builds the
 * service/idd/getallregions URL from the shared server address and sends it with the screen's
 * current primary number.
 */
package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the postpaid IDD region request again.
 */
public class PostpaidRegionRetryListener implements DialogInterface.OnClickListener {

	private final IDDPostpaidRegionActivity activity;

	public PostpaidRegionRetryListener(IDDPostpaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.postRequest(IDDPostpaidRegionActivity.serverAddress + "service/idd/getallregions", "123456", activity.primaryNo);
	}
}
