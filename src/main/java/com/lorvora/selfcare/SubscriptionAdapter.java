/*
 * Fills each row of the value added services list. The base ArrayAdapter builds or reuses the
 * list_row view, then getView replaces the text of textView1 with vas_row, formatted from the
 * item's name, its charge and a subscribed or not subscribed label.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.Subscription;

import java.util.List;

/**
 * A row per value added service: its name, charge and whether the number has it.
 */
public class SubscriptionAdapter extends ArrayAdapter<Subscription> {

	public SubscriptionAdapter(Activity activity, int resource, int textViewResourceId, List<Subscription> items) {
		// Every row uses list_row, which must hold textView1; the resource argument is not used.
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		Subscription item = getItem(position);
		((TextView) row.findViewById(R.id.textView1)).setText(getContext().getString(R.string.vas_row,
				item.getName(), item.getCharge(), getContext().getString(
						item.isSubscribed() ? R.string.vas_subscribed : R.string.vas_not_subscribed)));
		return row;
	}
}
