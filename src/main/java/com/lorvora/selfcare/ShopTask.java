package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the shops request and hands the reply to ShopActivity.handleResponse.
 */
public class ShopTask extends AsyncTask<RequestParams, Void, String> {

	private final ShopActivity activity;

	public ShopTask(ShopActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.handleResponse(result);
	}
}
