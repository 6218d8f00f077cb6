/*
 * Sends the single RequestParams through HttpHelper on a background thread; onPostExecute then
 * passes the raw, unparsed reply to the map screen's handleServerResponse on the main thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the geo-code request and hands the reply to MapsActivity.handleServerResponse.
 */
public class VerificationTask extends AsyncTask<RequestParams, Void, String> {

	private final MapsActivity activity;

	public VerificationTask(MapsActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.handleServerResponse(result);
	}
}
