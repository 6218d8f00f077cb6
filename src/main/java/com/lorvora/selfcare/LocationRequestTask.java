/*
 * An AsyncTask that sends the first RequestParams through HttpHelper.send off the main thread. It
 * then passes the returned string unchanged to the districts screen on the UI thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the districts request and hands the reply to LocationServiceActivity.showLocations.
 */
public class LocationRequestTask extends AsyncTask<RequestParams, Void, String> {

	private final LocationServiceActivity activity;

	public LocationRequestTask(LocationServiceActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		// Only params[0] is sent; any further params are ignored.
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showLocations(result);
	}
}
