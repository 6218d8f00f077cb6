package com.lorvora.selfcare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvora.selfcare.model.RoamingRate;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A row per country: flag, name and roaming rates. filter narrows the rows to the countries whose
 * name holds the typed text.
 */
public class RatesListAdapter extends ArrayAdapter<RoamingRate> {

	private final List<RoamingRate> all;

	public RatesListAdapter(Context context, List<RoamingRate> items) {
		super(context, R.layout.roaming_rate_row, new ArrayList<RoamingRate>(items));
		all = new ArrayList<RoamingRate>(items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.roaming_rate_row, parent, false);
		RoamingRate rate = getItem(position);
		int flag = getContext().getResources().getIdentifier(rate.getFlagName().trim(), "drawable",
				getContext().getPackageName());
		((ImageView) row.findViewById(R.id.flag)).setImageResource(flag);
		((TextView) row.findViewById(R.id.txt)).setText(rate.getName());
		((TextView) row.findViewById(R.id.rates)).setText(getContext().getString(R.string.roaming_rates_row,
				rate.getLocalCall(), rate.getCallHome(), rate.getIncomingCall(), rate.getSms()));
		return row;
	}

	/** Shows only the countries whose name holds the text; every country when it is empty. */
	void filter(CharSequence text) {
		String typed = text.toString().trim().toLowerCase(Locale.ROOT);
		setNotifyOnChange(false);
		clear();
		for (RoamingRate rate : all) {
			if (rate.getName().toLowerCase(Locale.ROOT).contains(typed)) {
				add(rate);
			}
		}
		notifyDataSetChanged();
	}
}
