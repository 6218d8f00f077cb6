package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the roaming rates request of a region and hands the reply to RoamingRatesActivity.handleResponse.
 */
public class RoamingRatesTask extends AsyncTask<RequestParams, Void, String> {

	private final RoamingRatesActivity activity;

	public RoamingRatesTask(RoamingRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.handleResponse(result);
	}
}
