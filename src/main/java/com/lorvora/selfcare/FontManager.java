/*
 * Replaces one of Typeface's static default fields with a typeface loaded from the assets.
 */
package com.lorvora.selfcare;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Sets one of the app's default typefaces (Typeface.SERIF, ...) to a font from the assets.
 */
public final class FontManager {

	private FontManager() {
	}

	public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
		Typeface regular = Typeface.createFromAsset(context.getAssets(), fontAssetName);
		try {
			// Reflection finds the static field by name; a wrong name or blocked access lands in
			// the catch, which only logs, so the default stays.
			Field field = Typeface.class.getDeclaredField(staticTypefaceFieldName);
			field.setAccessible(true);
			// The target is null because the field is static.
			field.set(null, regular);
		} catch (Exception e) {
			Log.w("FontManager", "cannot set the default " + staticTypefaceFieldName + " font", e);
		}
	}
}
