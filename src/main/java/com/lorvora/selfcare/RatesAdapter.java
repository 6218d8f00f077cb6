/*
 * Shows rate items as rows with a flag, a name and a rate, and can build a narrower copy of itself
 * for a typed search. The base adapter inflates autocomplete_layout and writes each item's
 * toString into txt, and getView then replaces that text and sets the flag.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvora.selfcare.model.RateItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per country: its flag, name and rate.
 */
public class RatesAdapter extends ArrayAdapter<RateItem> {

	public RatesAdapter(Context context, List<RateItem> items) {
		super(context, R.layout.autocomplete_layout, R.id.txt, items);
	}

	/** A new adapter of the countries whose name holds the text, in any letter case. */
	RatesAdapter narrowed(CharSequence text) {
		// The text is trimmed and lowercased once, so " EN " matches "Kenya"; empty text is
		// contained in every name, so every row is kept.
		String part = text.toString().trim().toLowerCase();
		List<RateItem> items = new ArrayList<RateItem>();
		for (int i = 0; i < getCount(); i++) {
			if (getItem(i).getName().toLowerCase().contains(part)) {
				items.add(getItem(i));
			}
		}
		// This adapter is left as it was, so the caller must install the returned one for the
		// narrowing to show.
		return new RatesAdapter(getContext(), items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		RateItem item = getItem(position);
		((TextView) row.findViewById(R.id.txt)).setText(item.getName() + "\n" + item.getRate());
		// getIdentifier returns 0 when no drawable has the trimmed flag name.
		int flag = getContext().getResources().getIdentifier(item.getFlagImage().trim(), "drawable",
				getContext().getPackageName());
		((ImageView) row.findViewById(R.id.flag)).setImageResource(flag);
		return row;
	}
}
