package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the balance request and hands the reply to BalanceActivity.showBalance.
 */
public class BalanceTask extends AsyncTask<RequestParams, Void, String> {

	private final BalanceActivity activity;

	public BalanceTask(BalanceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showBalance(result);
	}
}
