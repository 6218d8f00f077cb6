package com.lorvora.selfcare;

import android.os.AsyncTask;
import android.util.Log;

/**
 * Posts the first launch after the registration; its reply is only logged.
 */
public class FirstTimeLaunchTask extends AsyncTask<RequestParams, Void, String> {

	public FirstTimeLaunchTask(TermsAndConitionActivity activity) {
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		Log.d("first time launch", String.valueOf(result));
	}
}
