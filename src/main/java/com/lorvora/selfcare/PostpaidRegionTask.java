package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the postpaid IDD region request and hands the reply to IDDPostpaidRegionActivity.showRegions.
 */
public class PostpaidRegionTask extends AsyncTask<RequestParams, Void, String> {

	private final IDDPostpaidRegionActivity activity;

	public PostpaidRegionTask(IDDPostpaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.showRegions(result);
	}
}
