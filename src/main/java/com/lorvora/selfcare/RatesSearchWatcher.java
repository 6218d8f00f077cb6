package com.lorvora.selfcare;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Narrows the region's rates to the countries whose name holds the typed text.
 */
public class RatesSearchWatcher implements TextWatcher {

	private final RoamingRatesActivity activity;

	public RatesSearchWatcher(RoamingRatesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		activity.ratesAdapter.filter(s);
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
