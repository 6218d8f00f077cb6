package com.lorvora.selfcare;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * While a country is typed, shows the matching countries of all regions (list2) in place of the
 * regions (list).
 */
public class RegionSearchWatcher implements TextWatcher {

	private final RoamingRegionActivity activity;

	public RegionSearchWatcher(RoamingRegionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		boolean typing = s.toString().trim().length() > 0;
		activity.regionAdapter.filter(s);
		activity.listView.setVisibility(typing ? View.GONE : View.VISIBLE);
		activity.secondListView.setVisibility(typing ? View.VISIBLE : View.GONE);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
