package com.lorvora.selfcare;

import android.content.DialogInterface;

/**
 * Sends the selected bill's download request again (a task runs only once, so a new one).
 */
public class BillDownloadRetryListener implements DialogInterface.OnClickListener {

	private final BillingHistoryActivity activity;

	public BillDownloadRetryListener(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.downloadTask = new BillDownloadTask(activity);
		activity.downloadTask.execute(activity.request);
	}
}
