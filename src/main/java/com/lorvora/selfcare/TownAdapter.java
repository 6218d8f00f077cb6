/*
 * Builds the shop type rows. getView takes the reused or inflated list_row from ArrayAdapter and
 * writes into textView1 the type's name joined to its pre and post words by single spaces.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvora.selfcare.model.TownResult;

import java.util.List;

/**
 * A row per shop type: its name between its pre and post words, leaving out those that are "null".
 */
public class TownAdapter extends ArrayAdapter<TownResult> {

	public TownAdapter(Activity activity, int resource, int textViewResourceId, List<TownResult> items) {
		super(activity, R.layout.list_row, textViewResourceId, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = super.getView(position, convertView, parent);
		TownResult item = getItem(position);
		String text = item.getName();
		// The string "null" stands for an absent word and is skipped. For example, pre "Main",
		// name "Shop" and post "null" give "Main Shop".
		if (!"null".equals(item.getPre())) {
			text = item.getPre() + " " + text;
		}
		if (!"null".equals(item.getPost())) {
			text = text + " " + item.getPost();
		}
		((TextView) row.findViewById(R.id.textView1)).setText(text);
		return row;
	}
}
