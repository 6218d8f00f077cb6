package com.lorvora.selfcare.model;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

import java.util.HashMap;

/**
 * Auto-complete field whose adapter items are HashMaps. The "txt" entry becomes the field text.
 */
public class CustomAutoCompleteTextView extends AutoCompleteTextView {
	public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	 
	/** Returns the text that goes into the EditField, as modification result of choosing a suggestion */
	@Override
	protected CharSequence convertSelectionToString(Object selectedItem)
	{
		HashMap<?, ?> item;
		// Any other item type throws ClassCastException, and a map without "txt" yields null.
		item=(HashMap<?, ?>)selectedItem;		//from Object to HashMap
		return (CharSequence) item.get("txt");                          	//return the suggestion (key=txt)
	}
}
