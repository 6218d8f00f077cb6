/*
 * An ArrayAdapter over string arrays. It draws each charge in the shared list_row layout, with the
 * first element and the second element on two lines of textView1.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * A row per non-recurring charge: its name and amount.
 */
public class NrcListAdapter extends ArrayAdapter<String[]> {

	public NrcListAdapter(Activity activity, String[][] items) {
		super(activity, R.layout.list_row, R.id.textView1, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses the row and fills textView1 with the item's toString.
		// The next line replaces that text.
		View row = super.getView(position, convertView, parent);
		String[] item = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(item[0] + "\n" + item[1]);
		return row;
	}
}
