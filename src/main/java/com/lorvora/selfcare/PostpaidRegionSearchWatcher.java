package com.lorvora.selfcare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the postpaid region screen's country list to the countries whose name holds the typed text.
 */
public class PostpaidRegionSearchWatcher implements TextWatcher {

	private final IDDPostpaidRegionActivity activity;

	public PostpaidRegionSearchWatcher(IDDPostpaidRegionActivity activity) {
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
