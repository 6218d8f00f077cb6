/*
 * An AsyncTask that sends the first RequestParams through HttpHelper.send on a background thread.
 * On the UI thread, it passes the returned string unchanged to the terms screen's
 * handleLaunchResponse.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the message window request and hands the reply to TermsAndConitionActivity.handleLaunchResponse.
 */
public class MessageWindowTask extends AsyncTask<RequestParams, Void, String> {

	private final TermsAndConitionActivity activity;

	public MessageWindowTask(TermsAndConitionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		// Only params[0] is sent; any extra params are ignored.
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.handleLaunchResponse(result);
	}
}
