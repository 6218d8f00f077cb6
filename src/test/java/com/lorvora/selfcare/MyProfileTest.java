/*
 * Checks My Profile (SwitchViewActivity), whose list holds the primary number and its connections,
 * each row as number, newline, platform name. A row tap opens a dialog: its positive button puts
 * that number in focus, its neutral button, shown only for connections, asks for confirmation to
 * remove it, and its negative button only closes the dialog. The tests check the results in the
 * user_session_data preferences, in the server's in_focus and subscriber data and in its hit
 * counts. Failed or missing replies are expected to close the screen with a toast.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyProfileTest {

	/**
	 * Kept so tests can change the server's data and replies and count requests.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
	}

	/** Opens My Profile and waits for its list. */
	private static SwitchViewActivity openProfile() throws Exception {
		SwitchViewActivity screen = Robolectric.buildActivity(SwitchViewActivity.class).setup().get();
		// Waits for either outcome because a failed reply closes the screen without ever setting
		// the adapter.
		waitFor(() -> ((ListView) screen.findViewById(R.id.list)).getAdapter() != null || screen.isFinishing());
		return screen;
	}

	/** Taps the row of a number and returns the dialog it opens. */
	private static AlertDialog tapNumber(SwitchViewActivity screen, String number) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.list);
		// Stays -1 when no row matches; otherwise it ends on the last matching row.
		int position = -1;
		for (int i = 0; i < rows(list).size(); i++) {
			// Matching number plus newline requires the number to be the row's whole first line,
			// so one number can't match a longer one that starts with it.
			position = rows(list).get(i).startsWith(number + "\n") ? i : position;
		}
		assertTrue(number + " in " + rows(list), position >= 0);
		// The item click is made without a row view, with the position given as both index and id.
		list.performItemClick(null, position, position);
		return shownDialog();
	}

	private static void press(AlertDialog dialog, int button) throws Exception {
		dialog.getButton(button).performClick();
		// Waiting for the dismissal makes the button's effect run before the caller looks for the
		// next dialog or result.
		waitFor(() -> !dialog.isShowing());
	}

	private static SharedPreferences prefs() {
		// The same preferences file that TestSupport.session writes.
		return context().getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
	}

	@Test
	public void homeMenuOpensTheListOfThePrimaryAndItsConnections() throws Exception {
		session("0771000001");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(SwitchViewActivity.class.getName(), tap(home, R.id.list, "My Profile").getComponent().getClassName());
		SwitchViewActivity screen = openProfile();
		assertEquals(Arrays.asList("0771000001\nPrepaid", "0771000051\nPrepaid", "0771000052\nPostpaid"),
				rows((ListView) screen.findViewById(R.id.list)));
		assertEquals("My Profile", ((TextView) screen.findViewById(R.id.heading)).getText().toString());
	}

	@Test
	public void switchingPutsTheConnectionInFocus() throws Exception {
		session("0771000001");
		SwitchViewActivity screen = openProfile();
		// The positive button switches to the postpaid connection 0771000052.
		press(tapNumber(screen, "0771000052"), AlertDialog.BUTTON_POSITIVE);
		waitFor(screen::isFinishing);
		assertEquals("You are now using 0771000052.", toast());
		assertEquals("0771000052", prefs().getString("infocus_no", null));
		// The connection's own platform "2" and is_cocp "1" replace the primary's values.
		assertEquals("2", prefs().getString("platform", null));
		assertEquals("1", prefs().getString("is_cocp", null));
		// The server's in_focus map links the primary number to the number now in focus.
		assertEquals("0771000052", server.data().getJSONObject("in_focus").getString("0771000001"));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		// HomeActivity is built from the started intent so that whatever the intent carries
		// reaches it.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		assertEquals("0771000052", ((TextView) home.findViewById(R.id.infocusMobileCommon)).getText().toString());
	}

	@Test
	public void removingAConnectionInFocusDropsItAndRefocusesThePrimary() throws Exception {
		// The session first stores the primary as in focus; the connection then overwrites
		// infocus_no before the screen opens.
		session("0771000001").edit().putString("infocus_no", "0771000051").commit();
		SwitchViewActivity screen = openProfile();
		// The neutral button leads to a second, confirming dialog, whose positive button removes
		// the connection.
		press(tapNumber(screen, "0771000051"), AlertDialog.BUTTON_NEUTRAL);
		shownDialog();
		press(dialog(), AlertDialog.BUTTON_POSITIVE);
		waitFor(screen::isFinishing);
		assertEquals("The connection was removed.", toast());
		assertEquals("0771000001", prefs().getString("infocus_no", null));
		// Focus and platform fall back to the primary's values, "1" for the prepaid 0771000001.
		assertEquals("1", prefs().getString("platform", null));
		// After the removal the screen starts itself again, and a new list no longer holds
		// 0771000051.
		assertEquals(SwitchViewActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals(Arrays.asList("0771000001\nPrepaid", "0771000052\nPostpaid"),
				rows((ListView) openProfile().findViewById(R.id.list)));
	}

	@Test
	public void onlyConnectionsOfferRemoveAndCancelOnlyClosesTheDialog() throws Exception {
		session("0771000001");
		SwitchViewActivity screen = openProfile();
		AlertDialog primary = tapNumber(screen, "0771000001");
		// The primary's row hides the neutral Remove button.
		assertNotEquals(View.VISIBLE, primary.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		press(primary, AlertDialog.BUTTON_NEGATIVE);
		AlertDialog connection = tapNumber(screen, "0771000051");
		assertEquals(View.VISIBLE, connection.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
		press(connection, AlertDialog.BUTTON_NEUTRAL);
		// Cancelling the confirmation sends neither a remove nor a switch request and keeps the
		// focus unchanged.
		press(dialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(screen.isFinishing());
		assertEquals(0, server.hits("service/secondary-con/remove") + server.hits("service/secondary-con/switch"));
		assertEquals("0771000001", prefs().getString("infocus_no", null));
	}

	@Test
	public void failedStatusShowsItsMessageAndCloses() throws Exception {
		session("0771000001");
		// Without the subscriber in the server data, the failed status message is expected as the
		// toast.
		server.data().getJSONObject("subscribers").remove("0771000001");
		SwitchViewActivity screen = openProfile();
		waitFor(screen::isFinishing);
		assertEquals("The number 0771000001 is not registered.", toast());
	}

	@Test
	public void noReplyShowsTheNetworkFailure() throws Exception {
		session("0771000001");
		// With no reply, this screen closes with the network failure toast rather than offering a
		// retry.
		server.override("service/secondary-con/secondary-view", null);
		SwitchViewActivity screen = openProfile();
		waitFor(screen::isFinishing);
		assertEquals("The server could not be reached.", toast());
	}
}
