/*
 * Sends the send-code request with HttpHelper.send on a background thread and passes the reply to
 * handleSendCodeResponse on the main thread.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the send-code request and hands the reply to NICInsertionActivity.handleSendCodeResponse.
 */
public class SendCodeTask extends AsyncTask<RequestParams, Void, String> {

	private final NICInsertionActivity activity;

	public SendCodeTask(NICInsertionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		// This runs on the UI thread after doInBackground has returned.
		activity.handleSendCodeResponse(result);
	}
}
