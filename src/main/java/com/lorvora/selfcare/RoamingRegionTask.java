package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the roaming regions request and hands the reply to RoamingRegionActivity.handleResponse.
 */
public class RoamingRegionTask extends AsyncTask<RequestParams, Void, String> {

	private final RoamingRegionActivity activity;

	public RoamingRegionTask(RoamingRegionActivity activity) {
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
