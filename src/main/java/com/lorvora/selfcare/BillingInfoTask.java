/*
 * Runs the billing information request off the UI thread and passes the raw reply body to the
 * activity on the UI thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the billing information request and hands the reply to BillingInformationActivity.showBillingInfo.
 */
public class BillingInfoTask extends AsyncTask<RequestParams, Void, String> {

	private final BillingInformationActivity activity;

	public BillingInfoTask(BillingInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		// HttpHelper.send returns null on any failure, so showBillingInfo receives null rather
		// than an exception.
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showBillingInfo(result);
	}
}
