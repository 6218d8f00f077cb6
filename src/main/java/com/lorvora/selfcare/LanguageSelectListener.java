/*
 * Stores the selected language's spinner position as the int pos in the editor it was given.
 */
package com.lorvora.selfcare;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Saves the chosen language's position as "pos" in language_prefrence.
 */
public class LanguageSelectListener implements AdapterView.OnItemSelectedListener {

	private final SharedPreferences.Editor editor;

	public LanguageSelectListener(SignUpActivity activity, Spinner spinner, SharedPreferences.Editor editor) {
		this.editor = editor;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// commit writes synchronously, so the position is saved before the selection handler
		// returns. Positions follow the same order as ErrorMessageHelper.FONTS.
		editor.putInt("pos", position).commit();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
