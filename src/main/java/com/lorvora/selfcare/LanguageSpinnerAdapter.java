/*
 * Language spinner adapter that sets each row's typeface, both collapsed and in the drop-down, to
 * the font at the same index in ErrorMessageHelper.FONTS.
 */
package com.lorvora.selfcare;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The language choices, each row in its language's font.
 */
public class LanguageSpinnerAdapter extends ArrayAdapter<String> {

	private final Activity activity;

	public LanguageSpinnerAdapter(Context context, Activity activity, int resource, String[] languages) {
		super(context, resource, languages);
		this.activity = activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both views go through inFont, so the selected item and the drop-down rows share one
		// font.
		return inFont(super.getView(position, convertView, parent), position);
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return inFont(super.getDropDownView(position, convertView, parent), position);
	}

	private View inFont(View row, int position) {
		((TextView) row).setTypeface(Typeface.createFromAsset(activity.getAssets(), ErrorMessageHelper.FONTS[position]));
		return row;
	}
}
