/*
 * Binds balance results to list_row rows, with each result's name and amount on two lines of
 * textView1.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.BalanceResult;

import java.util.List;

/**
 * A row per balance: its name and amount.
 */
public class BalanceAdapter extends ArrayAdapter<BalanceResult> {

	public BalanceAdapter(Activity activity, int resource, int textViewResourceId, List<BalanceResult> items) {
		// Rows always come from list_row, whatever resource is passed; textViewResourceId names
		// the TextView the base adapter fills.
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses the row and writes the item's toString, which the
		// next lines replace.
		View row = super.getView(position, convertView, parent);
		BalanceResult item = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(item.getName() + "\n" + item.getAmount());
		return row;
	}
}
