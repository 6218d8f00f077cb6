package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the request for a category's packs and hands the reply to IDDPacksActivity.showPacks.
 */
public class PacksTask extends AsyncTask<RequestParams, Void, String> {

	private final IDDPacksActivity activity;

	public PacksTask(IDDPacksActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showPacks(result);
	}
}
