package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the value added services request and hands the reply to VasMainCatActivity.showSubscriptions.
 */
public class PostRequestTask extends AsyncTask<RequestParams, Void, String> {

	private final VasMainCatActivity activity;

	public PostRequestTask(VasMainCatActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showSubscriptions(result);
	}
}
