package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the billing history request and hands the reply to BillingHistoryActivity.showHistory.
 */
public class BillingHistoryTask extends AsyncTask<RequestParams, Void, String> {

	private final BillingHistoryActivity activity;

	public BillingHistoryTask(BillingHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showHistory(result);
	}
}
