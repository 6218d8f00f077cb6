package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the shop types request and hands the reply to AirtelMultiLocationActivity.showLocations.
 */
public class MultiLocationTask extends AsyncTask<RequestParams, Void, String> {

	private final AirtelMultiLocationActivity activity;

	public MultiLocationTask(AirtelMultiLocationActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showLocations(result);
	}
}
