/*
 * An AsyncTask that sends the first RequestParams through HttpHelper.send off the main thread. On
 * the UI thread, it passes the reply string to the pack screen's showActivationResult.
 */
package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the pack activation and hands the reply to IDDPacksInfoActivity.showActivationResult.
 */
public class PackActivationTask extends AsyncTask<RequestParams, Void, String> {

	private final IDDPacksInfoActivity activity;

	public PackActivationTask(IDDPacksInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		// Only params[0] is sent; any later params are ignored.
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showActivationResult(result);
	}
}
