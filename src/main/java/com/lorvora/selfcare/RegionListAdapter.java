package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.RoamingRegionResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per roaming region: its name. The first element of the parsed list (status and message)
 * is no region and gets no row.
 */
public class RegionListAdapter extends ArrayAdapter<RoamingRegionResult> {

	public RegionListAdapter(Activity activity, int resource, int textViewResourceId, List<RoamingRegionResult> items) {
		super(activity, R.layout.list_row, textViewResourceId,
				new ArrayList<RoamingRegionResult>(items.subList(1, items.size())));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.textView1)).setText(getItem(position).getName());
		return row;
	}
}
