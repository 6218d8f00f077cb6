package com.lorvora.selfcare;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * The IDD rates submenu's labels, on the app's row layout (list_row).
 */
public class SubMenuAdapter extends ArrayAdapter<String> {

	public SubMenuAdapter(Activity activity, int resource, int textViewResourceId, String[] items) {
		super(activity, R.layout.list_row, textViewResourceId, items);
	}
}
