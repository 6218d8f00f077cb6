/*
 * Checks the My Activity menu and the balance screen it opens, building each activity under
 * Robolectric after TestSupport.session has stored a registered session for a number from the
 * server data. Menu rows are read with TestSupport.rows and compared with string array resources
 * chosen by the subscriber's platform. The balance reply arrives asynchronously and is handled on
 * the main looper, so those tests wait for the list adapter or for the screen to finish. Failure
 * cases change the server's data or its reply for service/balance/list before the screen opens.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

	/**
	 * Kept so tests can change the server's data and replies and read its hit counts.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		// server() starts the server on the port of R.string.server_address and resets it to the
		// data file, so each test begins from the same subscribers.
		server = server();
	}

	@Test
	public void launcherMenuOpensMyActivity() throws Exception {
		// The session is stored before HomeActivity is built, and its in-focus field is then
		// expected to show the same number.
		session("0771000001");
		HomeActivity home = open(HomeActivity.class);
		assertEquals("0771000001", ((TextView) home.findViewById(R.id.infocusMobileCommon)).getText().toString());
		// tap needs a row whose whole text equals the label and returns the next started intent,
		// so a missing start fails on getComponent.
		Intent next = tap(home, R.id.list, "My Activity");
		assertEquals(MyActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void headerLogoOpensHomeAndHeadingIconCloses() throws Exception {
		session("0771000001");
		MyActivity screen = open(MyActivity.class);
		screen.findViewById(R.id.mainLogo).performClick();
		assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// A logo tap starts HomeActivity but leaves this screen open, while the heading icon
		// finishes it.
		assertFalse(screen.isFinishing());
		screen.findViewById(R.id.heading_icon).performClick();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void myActivityMenuFollowsPlatform() throws Exception {
		// Each session call overwrites the same preference keys, so each screen sees only the
		// latest number: 0771000001 gives the prepaid items, 0771000002 the postpaid items and
		// 0771000003 the COCP items.
		session("0771000001");
		List<String> prepaid = rows((ListView) open(MyActivity.class).findViewById(R.id.list));
		session("0771000002");
		List<String> postpaid = rows((ListView) open(MyActivity.class).findViewById(R.id.list));
		session("0771000003");
		List<String> cocp = rows((ListView) open(MyActivity.class).findViewById(R.id.list));
		assertEquals(Arrays.asList(context().getResources().getStringArray(R.array.myactivity_items)), prepaid);
		assertEquals(Arrays.asList(context().getResources().getStringArray(R.array.myactivity_post_items)), postpaid);
		assertEquals(Arrays.asList(context().getResources().getStringArray(R.array.myactivity_post_cocp_items)), cocp);
		assertTrue(prepaid.contains("Balance"));
		assertTrue(postpaid.contains("Balance"));
		// Of the three menus, only the COCP one is expected to lack Balance.
		assertFalse(cocp.contains("Balance"));
	}

	@Test
	public void balanceListsTheInfocusNumbersBalances() throws Exception {
		// The preferences are kept so the platform key can be removed later in the test.
		SharedPreferences prefs = session("0771000001");
		Intent next = tap(open(MyActivity.class), R.id.list, "Balance");
		assertEquals(BalanceActivity.class.getName(), next.getComponent().getClassName());
		BalanceActivity screen = open(BalanceActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.list);
		// waitFor idles the main looper every 50 ms, for up to 200 rounds, until the reply has set
		// the adapter.
		waitFor(() -> list.getAdapter() != null);
		assertEquals(Arrays.asList("Main balance\nRs. 125.50", "Bonus balance\nRs. 20.00", "Data balance\n1.5 GB"),
				rows(list));
		assertEquals("Prepaid Balance", ((TextView) screen.findViewById(R.id.subHeading)).getText().toString());
		// With the platform key removed, a new balance screen is still expected to head "Prepaid
		// Balance".
		prefs.edit().remove("platform").commit();
		assertEquals("Prepaid Balance", text(open(BalanceActivity.class), R.id.subHeading));
	}

	@Test
	public void balanceFailedStatusShowsItsMessageAndCloses() throws Exception {
		session("0771000001");
		// Without the subscriber in the server data, the reply carries a failed status whose
		// message is expected as the toast.
		server.data().getJSONObject("subscribers").remove("0771000001");
		BalanceActivity screen = open(BalanceActivity.class);
		waitFor(screen::isFinishing);
		assertEquals("The number 0771000001 is not registered.", toast());
	}

	@Test
	public void balanceUnreadableReplyShowsDataNotFound() throws Exception {
		session("0771000002");
		// An HTML body in place of JSON is expected to end in "Data not found" and a closed
		// screen.
		server.override("service/balance/list", "<html>busy</html>");
		BalanceActivity screen = open(BalanceActivity.class);
		waitFor(screen::isFinishing);
		assertEquals("Data not found", toast());
	}

	@Test
	public void balanceWithNoReplyOffersRetryThatSendsAgain() throws Exception {
		session("0771000002");
		// A null override is expected to bring up a retry dialog and leave the screen open.
		server.override("service/balance/list", null);
		BalanceActivity screen = open(BalanceActivity.class);
		shownDialog();
		assertFalse(screen.isFinishing());
		// The reset restores the normal reply before Retry is pressed; afterwards exactly one
		// counted request, the resend, is expected.
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) screen.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		// The postpaid number 0771000002 is expected to have two balance rows.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(1, server.hits("service/balance/list"));
	}
}
