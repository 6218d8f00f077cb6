package com.lorvora.selfcare;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.ListView;

import com.lorvora.selfcare.model.ListResult;

/**
 * Puts the tapped connection in focus in the session and tells the server of the switch.
 */
public class SwitchConfirmListener implements DialogInterface.OnClickListener {

	private final SwitchViewActivity activity;
	private final String msisdn;
	private final SharedPreferences.Editor editor;

	/** connectionNo is the tapped row's number, the same connection as msisdn. */
	public SwitchConfirmListener(SwitchViewActivity activity, String msisdn, SharedPreferences.Editor editor,
			String connectionNo) {
		this.activity = activity;
		this.msisdn = msisdn;
		this.editor = editor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ListResult connection = ((SwitchListAdapter) ((ListView) activity.findViewById(R.id.list)).getAdapter())
				.find(msisdn);
		editor.putString("infocus_no", msisdn);
		editor.putString("platform", activity.switchPlatform);
		editor.putString("is_cocp", connection == null ? "0" : connection.getIsCocp());
		editor.commit();
		activity.sendSwitchRequest(SwitchViewActivity.serverAddress + "service/secondary-con/switch", "123456",
				activity.primaryNo, msisdn);
	}
}
