package com.lorvora.selfcare;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Checks the NIC typed in: the expected one sends the verification code, any other costs an
 * attempt, shown by the three counters; with none left the attempts-exceeded dialog opens.
 */
public class SubmitClickListener implements View.OnClickListener {

	private final NICInsertionActivity activity;
	private final EditText nicField;
	private final TextView[] counters;

	public SubmitClickListener(NICInsertionActivity activity, EditText nicField, TextView englishCounter,
			TextView sinhalaCounter, TextView tamilCounter) {
		this.activity = activity;
		this.nicField = nicField;
		this.counters = new TextView[] {englishCounter, sinhalaCounter, tamilCounter};
	}

	@Override
	public void onClick(View v) {
		String entered = nicField.getText().toString().trim();
		if (entered.length() == 0) {
			ErrorMessageHelper.showMessage(activity.getString(R.string.nic_empty), activity, 0);
		} else if (entered.equalsIgnoreCase(activity.nic)) {
			activity.sendVerificationCode();
		} else {
			activity.attemptsLeft--;
			for (TextView counter : counters) {
				counter.setText(String.valueOf(activity.attemptsLeft));
			}
			if (activity.attemptsLeft <= 0) {
				activity.showAttemptsExceededDialog();
			}
		}
	}
}
