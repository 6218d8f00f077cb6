package com.lorvora.selfcare;

import android.view.View;

/**
 * The activate button asks the server to activate the shown pack, with the primary number.
 */
public class ActivateClickListener implements View.OnClickListener {

	private final IDDPacksInfoActivity activity;

	public ActivateClickListener(IDDPacksInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.activatePack(activity.packId, activity.primaryNo);
	}
}
