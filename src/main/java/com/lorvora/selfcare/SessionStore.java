package com.lorvora.selfcare;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvora.selfcare.model.SessionDetail;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The session details kept on the device for the background sync: a key and value per number in
 * focus, stored in the preferences file "session_details" under "number/key".
 */
public class SessionStore {

	private static final String FILE = "session_details";
	private final SharedPreferences prefs;

	public SessionStore(Context context) {
		prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** Stores the value of a key for a number in focus. */
	public void put(String infocusNo, String key, String value) {
		prefs.edit().putString(infocusNo + "/" + key, value).commit();
	}

	public String get(String infocusNo, String key) {
		return prefs.getString(infocusNo + "/" + key, null);
	}

	public ArrayList<String> getInfocusNumbers() {
		ArrayList<String> numbers = new ArrayList<String>();
		for (SessionDetail detail : getSessionDetails()) {
			if (!numbers.contains(detail.getInfocusNo())) {
				numbers.add(detail.getInfocusNo());
			}
		}
		return numbers;
	}

	public ArrayList<SessionDetail> getSessionDetails() {
		ArrayList<SessionDetail> details = new ArrayList<SessionDetail>();
		for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(prefs.getAll()).entrySet()) {
			int slash = entry.getKey().indexOf('/');
			details.add(new SessionDetail(entry.getKey().substring(0, slash), entry.getKey().substring(slash + 1),
					String.valueOf(entry.getValue())));
		}
		return details;
	}

	public void clearSessions() {
		prefs.edit().clear().commit();
	}
}
