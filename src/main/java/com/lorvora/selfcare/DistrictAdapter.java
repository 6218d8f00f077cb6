/*
 * Binds district results to list_row rows, showing only each district's name in textView1.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.DistrictResult;

import java.util.List;

/**
 * A row per district: its name.
 */
public class DistrictAdapter extends ArrayAdapter<DistrictResult> {

	public DistrictAdapter(Activity activity, int resource, int textViewResourceId, List<DistrictResult> items) {
		// Rows always come from list_row, whatever resource is passed; the base adapter handles
		// row reuse.
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.textView1)).setText(getItem(position).getName());
		return row;
	}
}
