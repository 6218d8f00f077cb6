package com.lorvora.selfcare;

import android.os.AsyncTask;

/**
 * Posts the removal of a connection and hands the reply to SwitchViewActivity.onRemoveResult.
 */
public class RemoveTask extends AsyncTask<RequestParams, Void, String> {

	private final SwitchViewActivity activity;

	public RemoveTask(SwitchViewActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		activity.onRemoveResult(result);
	}
}
