package com.lorvora.selfcare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the prepaid region screen's country list to the countries whose name holds the typed text.
 */
public class PrepaidRegionSearchWatcher implements TextWatcher {

	private final IDDPrepaidRegionActivity activity;

	public PrepaidRegionSearchWatcher(IDDPrepaidRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.selectedList.setAdapter(activity.selectedRegionAdapter.narrowed(s));
	}
}
