package com.lorvora.selfcare;

import android.view.View;
import android.widget.AdapterView;

import com.lorvora.selfcare.model.ListResult;

/**
 * A tap on a connection asks whether to switch to it (or remove it).
 */
public class SwitchItemClickListener implements AdapterView.OnItemClickListener {

	private final SwitchViewActivity activity;

	public SwitchItemClickListener(SwitchViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ListResult item = (ListResult) parent.getItemAtPosition(position);
		activity.showSwitchDialog(item.getMsisdn(), item.getPlatform(), item.getMsisdn());
	}
}
