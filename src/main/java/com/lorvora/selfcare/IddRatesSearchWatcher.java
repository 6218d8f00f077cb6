package com.lorvora.selfcare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the rates list to the countries whose name holds the typed text.
 */
public class IddRatesSearchWatcher implements TextWatcher {

	private final IDDRatesActivity activity;

	public IddRatesSearchWatcher(IDDRatesActivity activity) {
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
		activity.listView.setAdapter(activity.adapter.narrowed(s));
	}
}
