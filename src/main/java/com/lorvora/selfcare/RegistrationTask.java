/*
 * Sends the registration request on a background thread with HttpHelper.send and passes the reply
 * string back on the main thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the registration and hands the reply to TermsAndConitionActivity.onRegistrationResult.
 */
public class RegistrationTask extends AsyncTask<RequestParams, Void, String> {

	private final TermsAndConitionActivity activity;

	public RegistrationTask(TermsAndConitionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		// onPostExecute runs on the UI thread, so the activity may update its views here.
		activity.onRegistrationResult(result);
	}
}
