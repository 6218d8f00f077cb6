/*
 * Lists the regions of a parsed reply by name: the constructor drops the reply's first element and
 * casts the rest to Region, and getView writes each region's name into textView1.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.Region;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per region of a parsed region reply; the reply's head (its first element) gets no row.
 */
public class RegionAdapter extends ArrayAdapter<Region> {

	public RegionAdapter(Activity activity, int resource, int textViewResourceId, List<?> reply) {
		super(activity, R.layout.list_row, textViewResourceId, regions(reply));
	}

	private static List<Region> regions(List<?> reply) {
		List<Region> regions = new ArrayList<Region>();
		// subList(1, size) skips the head, so a reply holding only its head gives no rows, and
		// subList throws on an empty reply. Any later element that is not a Region fails the cast.
		for (Object item : reply.subList(1, reply.size())) {
			regions.add((Region) item);
		}
		return regions;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super.getView inflates or reuses list_row and writes the item's toString into the text
		// view, and the name then replaces that text.
		View row = super.getView(position, convertView, parent);
		((TextView) row.findViewById(R.id.textView1)).setText(getItem(position).getName());
		return row;
	}
}
