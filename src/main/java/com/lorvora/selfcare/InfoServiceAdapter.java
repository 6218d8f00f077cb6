package com.lorvora.selfcare;

import android.app.Activity;

/**
 * The information service menu: a row per label (list_row).
 */
public class InfoServiceAdapter extends MenuAdapter {

	public InfoServiceAdapter(Activity activity, int resource, int textViewResourceId, String[] items) {
		super(activity, resource, textViewResourceId, items);
	}
}
