/*
 * Binds billing history results to list_row rows, with each bill's date, period and amount on
 * three lines of textView1.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.BillingHistoryResult;

import java.util.List;

/**
 * A row per bill: its date, period and amount.
 */
public class BillingHistoryAdapter extends ArrayAdapter<BillingHistoryResult> {

	public BillingHistoryAdapter(Activity activity, int resource, int textViewResourceId, List<BillingHistoryResult> items) {
		// Rows always use list_row, whatever resource is passed.
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The base adapter inflates or reuses the row and sets the item's toString text, which is
		// overwritten below.
		View row = super.getView(position, convertView, parent);
		BillingHistoryResult item = getItem(position);
		((TextView) row.findViewById(R.id.textView1))
				.setText(item.getDate() + "\n" + item.getPeriod() + "\n" + item.getAmount());
		return row;
	}
}
