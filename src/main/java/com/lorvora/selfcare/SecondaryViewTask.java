/*
 * Sends the connections request with HttpHelper.send on a background thread, and the activity's
 * updateDisplay receives the reply string on the main thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the connections request and hands the reply to SwitchViewActivity.updateDisplay.
 */
public class SecondaryViewTask extends AsyncTask<RequestParams, Void, String> {

	private final SwitchViewActivity activity;

	public SecondaryViewTask(SwitchViewActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.updateDisplay(result);
	}
}
