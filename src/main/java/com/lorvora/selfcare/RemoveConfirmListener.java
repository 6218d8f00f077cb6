package com.lorvora.selfcare;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.lorvora.selfcare.model.ListResult;

/**
 * Posts the removal of a connection; when it was the number in focus, the primary number is put
 * back in focus.
 */
public class RemoveConfirmListener implements DialogInterface.OnClickListener {

	private final SwitchViewActivity activity;
	private final String connectionNo;
	private final SharedPreferences.Editor editor;

	/** connectionNo is the number of the connection to remove. */
	public RemoveConfirmListener(SwitchViewActivity activity, String connectionNo, SharedPreferences.Editor editor) {
		this.activity = activity;
		this.connectionNo = connectionNo;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (connectionNo.equals(activity.infocusNo)) {
			ListResult main = ((SwitchListAdapter) ((ListView) activity.findViewById(R.id.list)).getAdapter())
					.find(activity.primaryNo);
			editor.putString("infocus_no", activity.primaryNo);
			editor.putString("platform", activity.primaryPlatform);
			editor.putString("is_cocp", main == null ? "0" : main.getIsCocp());
			editor.commit();
		}
		RequestParams params = new RequestParams();
		params.setMethod("POST");
		params.setUrl(SwitchViewActivity.serverAddress + "service/secondary-con/remove");
		params.addParam("verification_code", "123456");
		params.addParam("primary_no", activity.primaryNo);
		params.addParam("secondary_number", connectionNo);
		new RemoveTask(activity).execute(params);
	}
}
