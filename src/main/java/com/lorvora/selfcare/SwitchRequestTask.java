/*
 * Runs the connection switch request off the main thread. doInBackground sends the RequestParams
 * through HttpHelper, and onPostExecute, back on the main thread, parses the reply with
 * RemoveParser and shows its message in the activity's language.
 */
package com.lorvora.selfcare;

import android.content.Intent;
import android.os.AsyncTask;

import com.lorvora.selfcare.model.RemoveResult;
import com.lorvora.selfcare.parser.RemoveParser;

/**
 * Posts the switch of the number in focus, shows the reply's message and, on success, goes to
 * HomeActivity.
 */
public class SwitchRequestTask extends AsyncTask<RequestParams, Void, String> {

	private final SwitchViewActivity activity;

	public SwitchRequestTask(SwitchViewActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(RequestParams... params) {
		return HttpHelper.send(params[0]);
	}

	@Override
	protected void onPostExecute(String result) {
		// A null result is reported as a network failure, and a reply that RemoveParser turns into
		// null is reported as switch data not found.
		RemoveResult reply = result == null ? null : RemoveParser.parse(result);
		if (reply == null) {
			ErrorMessageHelper.showMessage(activity.getString(result == null ? R.string.error_network_failure
					: R.string.error_switch_data_not_found), activity, activity.languagePos);
			return;
		}
		ErrorMessageHelper.showMessage(reply.getMessage(), activity, activity.languagePos);
		// Only a successful switch moves to HomeActivity and finishes this screen, so this screen
		// is not left on the back stack.
		if (reply.isSuccess()) {
			activity.startActivity(new Intent(activity, HomeActivity.class));
			activity.finish();
		}
	}
}
