/*
 * Lists connections with one list_row per item, whose textView1 shows the number on one line and
 * the platform name below it. find lets a dialog listener look up a connection by its number among
 * the items the adapter now holds.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.ListResult;

import java.util.List;

/**
 * A row per connection: its number, prepaid or postpaid.
 */
public class SwitchListAdapter extends ArrayAdapter<ListResult> {

	public SwitchListAdapter(Activity activity, int resource, int textViewResourceId, List<ListResult> items) {
		// Rows always use list_row; the resource argument is not used.
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		ListResult item = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(item.getMsisdn() + "\n" + item.getPlatformName());
		return row;
	}

	/** The connection of a number in the list, or null. */
	ListResult find(String msisdn) {
		// Scans in adapter order and returns the first item whose number equals msisdn exactly, or
		// null when no item matches or the list is empty.
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getMsisdn().equals(msisdn)) {
				return getItem(i);
			}
		}
		return null;
	}
}
