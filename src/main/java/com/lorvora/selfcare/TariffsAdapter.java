package com.lorvora.selfcare;

import android.app.Activity;

/**
 * The tariffs menu: a row per rate web page label (list_row).
 */
public class TariffsAdapter extends MenuAdapter {

	public TariffsAdapter(Activity activity, int resource, int textViewResourceId, String[] items) {
		super(activity, resource, textViewResourceId, items);
	}
}
