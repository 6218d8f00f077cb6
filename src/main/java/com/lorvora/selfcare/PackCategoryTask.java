package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the pack category request and hands the reply to IDDMainPacksActvity.showPackCategories.
 */
public class PackCategoryTask extends AsyncTask<RequestParams, Void, String> {

	private final IDDMainPacksActvity activity;

	public PackCategoryTask(IDDMainPacksActvity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showPackCategories(result);
	}
}
