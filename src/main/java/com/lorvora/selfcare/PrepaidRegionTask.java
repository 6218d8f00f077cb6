package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the prepaid IDD region request and hands the reply to IDDPrepaidRegionActivity.showRegions.
 */
public class PrepaidRegionTask extends AsyncTask<RequestParams, Void, String> {

	private final IDDPrepaidRegionActivity activity;

	public PrepaidRegionTask(IDDPrepaidRegionActivity activity) {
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
