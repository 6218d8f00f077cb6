/*
 * Sends the geo-code request with HttpHelper.send on a background thread and passes the reply to
 * the activity's saveLocationsResponse on the main thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the geo-code request and hands the reply to NearestMultiLocations.saveLocationsResponse.
 */
public class SaveLocationsTask extends AsyncTask<RequestParams, Void, String> {

	private final NearestMultiLocations activity;

	public SaveLocationsTask(NearestMultiLocations activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		// This runs on the UI thread after doInBackground has returned.
		activity.saveLocationsResponse(result);
	}
}
