package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the IDD rates request and hands the reply to IDDRatesActivity.showRates.
 */
public class ServerRequestTask extends AsyncTask<RequestParams, Void, String> {

	private final IDDRatesActivity activity;

	public ServerRequestTask(IDDRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showRates(result);
	}
}
