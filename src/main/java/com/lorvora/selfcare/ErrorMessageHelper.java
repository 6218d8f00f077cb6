package com.lorvora.selfcare;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows a message as a long Toast in the font of the chosen language (0 en, 1 si, 2 ta).
 * Works with an application context, so screens may call it after finish().
 */
public final class ErrorMessageHelper {

	static final String[] FONTS = {"RonniaReg.otf", "fm_abhay.otf", "Bamini.otf"};

	private ErrorMessageHelper() {
	}

	public static void showMessage(String text, Context context, int languagePos) {
		Context app = context.getApplicationContext();
		View layout = LayoutInflater.from(app).inflate(R.layout.toast_layout, null);
		TextView textView = (TextView) layout.findViewById(R.id.text);
		textView.setText(text);
		int pos = languagePos >= 0 && languagePos < FONTS.length ? languagePos : 0;
		textView.setTypeface(Typeface.createFromAsset(app.getAssets(), FONTS[pos]));
		Toast toast = new Toast(app);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(layout);
		toast.show();
	}
}
