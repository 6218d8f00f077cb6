/*
 * An ArrayAdapter over Pack objects. It always inflates list_row, whatever resource argument it is
 * given, and shows each pack's name and price on two lines of textView1.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.Pack;

import java.util.List;

/**
 * A row per pack: its name and price.
 */
public class PackListAdapter extends ArrayAdapter<Pack> {

	public PackListAdapter(Activity activity, int resource, int textViewResourceId, List<Pack> items) {
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses the row and first writes the item's toString. The next
		// line replaces that text.
		View row = super.getView(position, convertView, parent);
		Pack item = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(item.getName() + "\n" + item.getPrice());
		return row;
	}
}
