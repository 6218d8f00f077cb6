/*
 * Checks the value added services screen, which has two lists: list holds the services with their
 * price and subscription state for the session's number, and list2 holds a MenuAdapter menu. A
 * service's price unit follows the platform, per day for prepaid and per month for postpaid. The
 * tests open the screen through the home menu or directly, change the service/vas/catmain reply to
 * cover unreadable and missing replies, and check that back returns to HomeActivity. A missing
 * reply brings up a dialog whose buttons either resend the request or close the screen.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VasTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
	}

	/** Opens the screen for the stored session and waits for the reply to be handled. */
	private static VasMainCatActivity open() throws Exception {
		VasMainCatActivity screen = Robolectric.buildActivity(VasMainCatActivity.class).setup().get();
		// Because && binds tighter than ||, this waits for the menu adapter or for a showing
		// dialog, since a missing reply shows only the dialog.
		waitFor(() -> list(screen, R.id.list2).getAdapter() != null || dialog() != null && dialog().isShowing());
		return screen;
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}
	@Test
	public void servicesFollowThePlatformAndTheNumbersSubscriptions() throws Exception {
		session("0771000001");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(VasMainCatActivity.class.getName(),
				tap(home, R.id.list, "Value Added Services").getComponent().getClassName());
		// Prepaid 0771000001 is expected to get per-day prices, and postpaid 0771000002 per-month
		// prices with a different set of services.
		assertEquals(Arrays.asList("Caller Tunes\nRs. 1.50 per day · Subscribed",
				"News Alerts\nRs. 2.00 per day · Not subscribed", "Cricket Updates\nRs. 3.00 per day · Not subscribed"),
				rows(list(open(), R.id.list)));
		session("0771000002");
		VasMainCatActivity postpaid = open();
		assertEquals(Arrays.asList("Caller Tunes\nRs. 45.00 per month · Not subscribed",
				"Missed Call Alerts\nRs. 30.00 per month · Subscribed", "Cricket Updates\nRs. 90.00 per month · Subscribed"),
				rows(list(postpaid, R.id.list)));
	}

	@Test
	public void aTapShowsThatServicesDetails() throws Exception {
		session("0771000002");
		VasMainCatActivity screen = open();
		// A service tap starts no screen; the details are expected in a toast instead.
		tap(screen, R.id.list, "Missed Call Alerts\nRs. 30.00 per month · Subscribed");
		assertEquals("Missed Call Alerts\nAn SMS of the calls you missed while switched off.\n"
				+ "Charge: Rs. 30.00 per month\nSubscribed", toast());
	}

	@Test
	public void unreadableReplyKeepsTheMenuAndShowsDataNotFound() throws Exception {
		session("0771000001");
		// A true status whose item lacks the expected fields leaves the service list unset but
		// still sets the menu.
		server.override("service/vas/catmain", "{\"status\": true, \"data\": [{\"name\": \"News\"}]}");
		VasMainCatActivity screen = open();
		assertNull(list(screen, R.id.list).getAdapter());
		assertTrue(list(screen, R.id.list2).getAdapter() instanceof MenuAdapter);
		assertEquals("Data not found", toast());
	}

	@Test
	public void noReplyOffersRetryThatSendsAgainAndCancelThatCloses() throws Exception {
		session("0771000001");
		server.override("service/vas/catmain", null);
		VasMainCatActivity screen = open();
		// With no reply even the menu stays unset.
		assertNull(list(screen, R.id.list2).getAdapter());
		// The reset restores the normal reply before Retry, which is then expected to load three
		// services with one counted request.
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> list(screen, R.id.list).getAdapter() != null);
		assertEquals(3, list(screen, R.id.list).getAdapter().getCount());
		assertEquals(1, server.hits("service/vas/catmain"));

		server.override("service/vas/catmain", null);
		VasMainCatActivity other = open();
		// Cancel on the second screen's dialog closes only that screen, and the first stays open.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(other::isFinishing);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void backOpensHomeAndOtherKeysStay() throws Exception {
		session("0771000001");
		VasMainCatActivity screen = open();
		// A volume key starts nothing, while back starts HomeActivity with
		// FLAG_ACTIVITY_CLEAR_TASK set.
		screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertNull(shadowOf(screen).getNextStartedActivity());
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
	}
}
