/*
 * Walks the sign-up path of 0771000002, a subscriber stored only as temporary_ keys, as if not yet
 * registered. The launcher hands on to the NIC screen, which checks the entered NIC against the
 * profile with a small number of attempts and, on a match, has the server send a PIN. The sign-up
 * screen then shows the profile and takes email and an alternate number, and accepting the terms
 * registers the subscriber and writes the real session keys. The notice that follows is fetched in
 * the language chosen on sign-up. Dialog buttons hand their taps on through the main looper, so
 * every press idles it.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	/**
	 * The subscriber whose server profile is copied into the temporary keys for every test.
	 */
	private static final String NUMBER = "0771000002";
	private StubServer server;
	/**
	 * The same preferences the screens write, read back after registration or decline.
	 */
	private SharedPreferences session;

	/** Stores the profile of the step outside this program, for a subscriber not registered. */
	@Before
	public void setUp() throws Exception {
		server = server();
		JSONObject s = server.data().getJSONObject("subscribers").getJSONObject(NUMBER);
		session = context().getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
		// On commit, clear() is applied before the puts, so keys left by a previous test, such as
		// isRegistered, are dropped.
		SharedPreferences.Editor editor = session.edit().clear();
		// Six profile fields are copied from the server's record with the temporary_ prefix.
		for (String key : new String[] {"platform", "name", "imsi_no", "address", "nic", "is_cocp"}) {
			editor.putString("temporary_" + key, s.getString(key));
		}
		editor.putString("temporary_primary_no", NUMBER).commit();
	}

	/** The NIC screen as the launcher opens it. */
	private static NICInsertionActivity nicScreen() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// For an unregistered subscriber the launcher is expected to finish at once and start the
		// NIC screen.
		assertTrue(home.isFinishing());
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(NICInsertionActivity.class.getName(), next.getComponent().getClassName());
		return open(NICInsertionActivity.class, next);
	}

	private static void submit(Activity screen, String nic) {
		((EditText) screen.findViewById(R.id.nic)).setText(nic);
		screen.findViewById(R.id.btn_submit).performClick();
	}

	/** Taps a dialog button; the dialog hands the tap on through the main looper. */
	private static void press(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String dialogText() {
		return text(dialog().getWindow().getDecorView());
	}

	@Test
	public void newSubscriberRegistersThroughTheWholeFlow() throws Exception {
		NICInsertionActivity nic = nicScreen();
		// An empty NIC only shows a toast.
		submit(nic, "");
		assertEquals("Please enter your NIC number.", toast());
		// A wrong NIC sets the three language counters of remaining attempts from 2 to 1; a second
		// wrong one brings them to 0.
		submit(nic, "111111111V");
		assertEquals("1", text(nic, R.id.encount));
		assertEquals("1", text(nic, R.id.sicount));
		assertEquals("1", text(nic, R.id.tacount));
		// A lowercase v matches, and the sign-up screen later shows the NIC as "905678123V".
		submit(nic, "905678123v");
		shownDialog();
		assertTrue(dialogText().contains(nic.getString(R.string.en_pin_send)));
		// The three lines read on the dark alert dialog.
		for (int line : new int[] {R.id.english, R.id.sinhala, R.id.tamil}) {
			// Color.luminance gives 0 for black up to 1 for white, so 0.2 sets a floor on how dark
			// the text may be.
			assertTrue(Color.luminance(((TextView) dialog().findViewById(line)).getCurrentTextColor()) > 0.2f);
		}
		// The PIN the server records for the number is six digits.
		assertTrue(server.data().getJSONObject("sent_pins").getString(NUMBER).matches("\\d{6}"));
		// The negative button of the PIN dialog moves on to the sign-up screen.
		press(AlertDialog.BUTTON_NEGATIVE);
		Intent next = shadowOf(nic).getNextStartedActivity();
		assertEquals(SignUpActivity.class.getName(), next.getComponent().getClassName());

		SignUpActivity signUp = open(SignUpActivity.class, next);
		assertEquals(NUMBER, text(signUp, R.id.my_mobile));
		assertEquals("Kumari Silva", text(signUp, R.id.my_name));
		assertEquals("45 Kandy Road,\n Kadawatha", text(signUp, R.id.my_address1));
		assertEquals("905678123V", text(signUp, R.id.nic));
		((Spinner) signUp.findViewById(R.id.language_sel)).setSelection(1);
		// The spinner stores its choice through the main looper, so the test waits for position 1
		// in language_prefrence; that choice selects the Sinhala notice later.
		waitFor(() -> context().getSharedPreferences("language_prefrence", Context.MODE_PRIVATE).getInt("pos", 0) == 1);
		// A malformed email is stopped with a toast and starts no screen.
		signUp.emailField.setText("kumari@");
		signUp.findViewById(R.id.btn_sign_up).performClick();
		assertEquals("Please enter a valid email address.", toast());
		assertNull(shadowOf(signUp).getNextStartedActivity());
		signUp.emailField.setText("kumari.silva@example.com");
		signUp.alternateNumberField.setText("0719998887");
		signUp.findViewById(R.id.btn_sign_up).performClick();
		next = shadowOf(signUp).getNextStartedActivity();
		assertEquals(TermsAndConitionActivity.class.getName(), next.getComponent().getClassName());

		TermsAndConitionActivity terms = open(TermsAndConitionActivity.class, next);
		terms.findViewById(R.id.btn_accept).performClick();
		// Accepting makes a server request, so the test waits for the started intent.
		waitFor(() -> shadowOf(terms).peekNextStartedActivity() != null);
		next = shadowOf(terms).getNextStartedActivity();
		assertEquals(NoticeActivity.class.getName(), next.getComponent().getClassName());
		// Registration moves the profile from the temporary keys into the session keys and marks
		// the session registered.
		assertEquals(NUMBER, session.getString("primary_no", null));
		assertEquals(NUMBER, session.getString("infocus_no", null));
		assertEquals("2", session.getString("platform", null));
		assertEquals("kumari.silva@example.com", session.getString("email", null));
		assertTrue(session.getBoolean("isRegistered", false));
		JSONObject stored = server.data().getJSONObject("subscribers").getJSONObject(NUMBER);
		assertTrue(stored.getBoolean("registered"));
		assertEquals("0719998887", stored.getString("alter_no"));
		// The first-launch request is sent asynchronously, so its single hit is waited for.
		waitFor(() -> server.hits("service/firsttime/launch") == 1);

		NoticeActivity notice = open(NoticeActivity.class, next);
		// The notice comes from the server's Sinhala entry, matching spinner position 1.
		JSONObject sinhala = server.data().getJSONObject("notices").getJSONObject("si");
		assertEquals(sinhala.getString("heading"), text(notice, R.id.notice_heading));
		assertEquals(sinhala.getString("msg"), text(notice, R.id.notice_message));
		assertEquals("kumari.silva@example.com", text(notice, R.id.notice_email));
		notice.findViewById(R.id.notice_button).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void unreadableNoticeReplyShowsAMessage() throws Exception {
		// This test opens the terms screen directly, so it puts a PIN in sent_pins, the record the
		// NIC step otherwise writes.
		server.data().put("sent_pins", new JSONObject().put(NUMBER, "000000"));
		// An empty JSON object for the notice reply is expected to end in the network failure
		// toast.
		server.override("service/firsttime/messagewindow", "{}");
		TermsAndConitionActivity terms = open(TermsAndConitionActivity.class, new Intent().putExtra("email", ""));
		terms.findViewById(R.id.btn_accept).performClick();
		waitFor(() -> terms.getString(R.string.error_network_failure).equals(toast()));
	}

	@Test
	public void twoWrongNicsShowTheAttemptsExceededDialog() throws Exception {
		NICInsertionActivity nic = nicScreen();
		submit(nic, "111111111V");
		// One wrong NIC opens no dialog yet.
		assertNull(dialog());
		submit(nic, "222222222V");
		assertEquals("0", text(nic, R.id.encount));
		assertTrue(dialogText().contains(nic.getString(R.string.en_attempt_exceed)));
		// Once the attempts run out, no PIN request is sent.
		assertEquals(0, server.hits("service/sms-verifier/sendcode"));
		press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(nic.isFinishing());
	}

	@Test
	public void declineDropsTheProfileAndCloses() throws Exception {
		TermsAndConitionActivity terms = open(TermsAndConitionActivity.class, new Intent().putExtra("email", ""));
		assertEquals("Terms and Conditions", text(terms, R.id.heading));
		terms.findViewById(R.id.btnDecline).performClick();
		assertTrue(terms.isFinishing());
		// Declining empties the whole session, temporary keys included, and sends no registration.
		assertTrue(session.getAll().isEmpty());
		assertEquals(0, server.hits("service/registration/register"));
	}

	@Test
	public void noReplyOffersRetryThatSendsAgain() throws Exception {
		// A null override is expected to bring up a dialog whose positive button reads Retry.
		server.override("service/sms-verifier/sendcode", null);
		NICInsertionActivity nic = nicScreen();
		submit(nic, "905678123V");
		shownDialog();
		assertEquals("Retry", dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The failed dialog is kept because dialog() returns only the latest one, so the wait
		// below can tell the new dialog from it.
		AlertDialog failed = dialog();
		server.reset();
		press(AlertDialog.BUTTON_POSITIVE);
		waitFor(() -> dialog() != failed && dialog().isShowing());
		assertTrue(dialogText().contains(nic.getString(R.string.en_pin_send)));
		// After the reset, exactly one counted request, the resend from Retry, is expected.
		assertEquals(1, server.hits("service/sms-verifier/sendcode"));
		assertFalse(nic.isFinishing());
	}
}
