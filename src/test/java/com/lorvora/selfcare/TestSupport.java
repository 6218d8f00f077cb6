package com.lorvora.selfcare;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Shared steps of the tests: the stub server, a stored session, waiting for replies. */
final class TestSupport {

	private TestSupport() {
	}

	/** The stub server with its data as in the data file. */
	static StubServer server() throws Exception {
		int port = android.net.Uri.parse(context().getString(R.string.server_address)).getPort();
		StubServer server = StubServer.start(port);
		server.reset();
		return server;
	}

	/** Stores a registered session for a subscriber of the stub data, as the registration does. */
	static SharedPreferences session(String number) throws Exception {
		JSONObject s = server().data().getJSONObject("subscribers").getJSONObject(number);
		SharedPreferences prefs = context().getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		prefs.edit().putString("primary_no", number).putString("infocus_no", number)
				.putString("platform", s.getString("platform")).putString("primary_platform", s.getString("platform"))
				.putString("is_cocp", s.getString("is_cocp")).putString("primary_is_cocp", s.getString("is_cocp"))
				.putString("email", s.getString("email")).putBoolean("isRegistered", true).commit();
		return prefs;
	}

	static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	/** Idles the main looper until the condition holds, at most ten seconds. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("condition not met in time");
	}

	/** The text of the latest toast, plain or built on toast_layout; null when none. */
	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		if (toast == null) {
			return null;
		}
		View view = toast.getView();
		TextView text = view == null ? null : (TextView) view.findViewById(R.id.text);
		return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	/** Waits until the latest dialog shows and returns it. */
	static AlertDialog shownDialog() throws InterruptedException {
		waitFor(() -> dialog() != null && dialog().isShowing());
		return dialog();
	}

	/** Taps the row of a list that reads the label and returns the screen it starts. */
	static Intent tap(Activity screen, int listId, String label) {
		ListView list = (ListView) screen.findViewById(listId);
		int position = rows(list).indexOf(label);
		assertTrue(label + " in " + rows(list), position >= 0);
		list.performItemClick(null, position, position);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** The texts of a list's rows as the adapter draws them. */
	static List<String> rows(ListView list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			texts.add(text(row));
		}
		return texts;
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** All texts under a view, joined by a space. */
	static String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder out = new StringBuilder();
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (group.getChildAt(i).getVisibility() != View.VISIBLE) {
					continue;
				}
				String t = text(group.getChildAt(i));
				if (!t.isEmpty()) {
					out.append(out.length() > 0 ? " " : "").append(t);
				}
			}
		}
		return out.toString();
	}
}
