package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the prepaid IDD region request and hands the reply to IDDPrepaidRegionActivity.showRegions.
 */
public class PostTask5 extends AsyncTask<RequestParams, Void, String> {

	private final IDDPrepaidRegionActivity activity;

	public PostTask5(IDDPrepaidRegionActivity activity) {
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
