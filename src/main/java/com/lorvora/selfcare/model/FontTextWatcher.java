/*
 * Resets the field's typeface after each edit when added to that field as a TextWatcher; only
 * afterTextChanged acts, and the other two callbacks are empty.
 */
package com.lorvora.selfcare.model;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a field in the given font as it is typed in.
 */
public class FontTextWatcher implements TextWatcher {

	private final EditText field;
	private final Typeface typeface;

	public FontTextWatcher(EditText field, Typeface typeface) {
		this.field = field;
		this.typeface = typeface;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Compared by reference; skipping setTypeface when it already matches avoids setting it on
		// every keystroke.
		if (field.getTypeface() != typeface) {
			field.setTypeface(typeface);
		}
	}
}
