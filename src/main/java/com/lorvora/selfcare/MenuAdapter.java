package com.lorvora.selfcare;

import android.app.Activity;
import android.widget.ArrayAdapter;

/**
 * A menu of labels. The rows come from the app's row layout (list_row), which holds the
 * textView1 the callers name.
 */
public class MenuAdapter extends ArrayAdapter<String> {

	public MenuAdapter(Activity activity, int resource, int textViewResourceId, String[] items) {
		super(activity, R.layout.list_row, textViewResourceId, items);
	}
}
