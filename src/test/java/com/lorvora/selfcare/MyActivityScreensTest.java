/*
 * Robolectric tests cover the account screens against the StubServer: billing information, billing
 * history with bill download into the public downloads folder, and the My Activity menu with its
 * non-recurring charges and call history screens. The session number picks the account. 0771000002
 * is postpaid with bills and a shown credit limit, and 0771000003 gets billing information with
 * the credit limit hidden. A download is followed from the row tap through the write-storage
 * permission and the download-bill request to the saved file and toast. Other tests cover no
 * reply, a failed status and an unknown bill.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MyActivityScreensTest {

	/**
	 * Service path of the bill download; its hit count shows whether a tap sent a request.
	 */
	private static final String DOWNLOAD = "service/billing/download-bill";

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
	}

	private static boolean shown(Activity screen, int id) {
		// Only VISIBLE counts, so INVISIBLE and GONE both read as hidden.
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Opens the billing history and waits for its bills. */
	private static ListView history(BillingHistoryActivity screen) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	private static void tapRow(ListView list, int position) {
		// Clicks the row at the given position without a view, using the position as the row id as
		// well.
		list.performItemClick(null, position, position);
	}

	private static File saved(String billId) {
		// Where a downloaded bill is expected: "bill-" plus the bill id plus ".txt" in the public
		// downloads directory.
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
				"bill-" + billId + ".txt");
	}

	@Test
	public void billingInformationShowsAllValuesForPostpaid() throws Exception {
		session("0771000002");
		BillingInformationActivity screen = open(BillingInformationActivity.class);
		// info1 is filled from the reply, so a non-empty value marks the screen as populated.
		waitFor(() -> text(screen, R.id.info1).length() > 0);
		// The six info fields are compared in order, info6 being the amount Rs. 2,340.00.
		assertEquals(Arrays.asList("2026-12-31", "Rs. 5,000.00", "2026-12-01", "45 Kandy Road, Kadawatha",
				"BA-2002-7781", "Rs. 2,340.00"),
				Arrays.asList(text(screen, R.id.info1), text(screen, R.id.info2), text(screen, R.id.info3),
						text(screen, R.id.info4), text(screen, R.id.info5), text(screen, R.id.info6)));
		assertTrue(shown(screen, R.id.creditLimit));
		assertEquals("Billing Information", text(screen, R.id.subHeading));
	}

	@Test
	public void billingInformationHidesCreditLimitForCocp() throws Exception {
		session("0771000003");
		BillingInformationActivity screen = open(BillingInformationActivity.class);
		waitFor(() -> text(screen, R.id.info1).length() > 0);
		assertFalse(shown(screen, R.id.creditLimit));
	}

	@Test
	public void billingInformationRetryShowsTheContent() throws Exception {
		session("0771000002");
		// With no reply the retry dialog shows; after reset its positive button must fill the
		// fields and show mainContent.
		server.override("service/billing/getBillingInformation", null);
		BillingInformationActivity screen = open(BillingInformationActivity.class);
		shownDialog();
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(screen, R.id.info1).length() > 0);
		assertTrue(shown(screen, R.id.mainContent));
	}

	@Test
	public void billingInformationFailedStatusShowsErrorAndStays() throws Exception {
		session("0771000002");
		// Dropping this number from billing_info makes the reply a failed status. The screen then
		// shows its error text and a toast, keeps the content hidden and stays open.
		server.data().getJSONObject("billing_info").remove("0771000002");
		BillingInformationActivity screen = open(BillingInformationActivity.class);
		waitFor(() -> shown(screen, R.id.errormsg));
		assertEquals("Billing information not found", text(screen, R.id.errormsg));
		assertFalse(shown(screen, R.id.mainContent));
		assertEquals("No billing information for 0771000002.", toast());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void billingHistoryListsTheBills() throws Exception {
		session("0771000002");
		ListView list = history(open(BillingHistoryActivity.class));
		assertEquals(Arrays.asList("2026-12-05\n2026-11-01 to 2026-11-30\nRs. 2,340.00",
				"2026-11-05\n2026-10-01 to 2026-10-31\nRs. 1,985.40"), rows(list));
	}

	@Test
	public void tapWithPermissionSavesTheBill() throws Exception {
		session("0771000002");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// A file left by an earlier run is deleted first, so the read below proves this tap wrote
		// it.
		saved("B202610").delete();
		BillingHistoryActivity screen = open(BillingHistoryActivity.class);
		// Row 1 is the second bill, B202610 for Rs. 1,985.40. With permission already granted, the
		// tap downloads at once.
		tapRow(history(screen), 1);
		waitFor(() -> toast() != null);
		assertEquals("The bill was saved to your downloads.", toast());
		// selectedBillId is read from the screen to show the tapped row's id was kept.
		assertEquals("B202610", screen.selectedBillId);
		String bill = new String(Files.readAllBytes(saved("B202610").toPath()), "UTF-8");
		assertTrue(bill, bill.contains("Amount: Rs. 1,985.40") && bill.contains("kumari@example.com"));
	}

	@Test
	public void unknownBillShowsTheFailureMessage() throws Exception {
		session("0771000002");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		BillingHistoryActivity screen = open(BillingHistoryActivity.class);
		ListView list = history(screen);
		// The bill is removed from the server after the list has loaded, so the row still shows
		// but its download fails; one hit shows the request was sent.
		server.data().getJSONObject("bills").getJSONArray("0771000002").remove(0);
		tapRow(list, 0);
		waitFor(() -> toast() != null);
		assertEquals("The bill could not be downloaded.", toast());
		assertEquals(1, server.hits(DOWNLOAD));
	}

	@Test
	public void permissionAnswerRunsTheDownload() throws Exception {
		session("0771000002");
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		saved("B202611").delete();
		BillingHistoryActivity screen = open(BillingHistoryActivity.class);
		tapRow(history(screen), 0);
		// With permission denied, the tap requests it with code 400 and sends no download.
		assertEquals(400, shadowOf(screen).getLastRequestedPermission().requestCode);
		assertEquals(0, server.hits(DOWNLOAD));
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		// After granting, passing the result with code 400 must run the download of B202611, the
		// bill in row 0, and save its file.
		screen.onRequestPermissionsResult(400, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
				new int[] {PackageManager.PERMISSION_GRANTED});
		waitFor(() -> toast() != null);
		assertEquals("The bill was saved to your downloads.", toast());
		assertTrue(saved("B202611").exists());
	}

	@Test
	public void postpaidMenuOpensNrcAndCallHistory() throws Exception {
		session("0771000002");
		MyActivity menu = open(MyActivity.class);
		ListView list = (ListView) menu.findViewById(R.id.list);
		Class<?>[] screens = {BalanceActivity.class, BillingInformationActivity.class, BillingHistoryActivity.class,
				CallHistoryActivity.class, NRCActivity.class};
		// Each tap's Intent is taken before the next tap, and the row label serves as the failure
		// message, so the menu must list these five screens in this order.
		for (int i = 0; i < screens.length; i++) {
			tapRow(list, i);
			Intent next = shadowOf(menu).getNextStartedActivity();
			assertEquals(rows(list).get(i), screens[i].getName(), next.getComponent().getClassName());
		}
		NRCActivity nrc = open(NRCActivity.class);
		assertEquals("Non-Recurring Charges", text(nrc, R.id.subHeading));
		// The charges list has six rows, and the second shows SIM replacement with its amount on
		// the next line.
		assertEquals(6, rows((ListView) nrc.findViewById(R.id.list)).size());
		assertEquals("SIM replacement\nRs. 250.00", rows((ListView) nrc.findViewById(R.id.list)).get(1));
		CallHistoryActivity calls = open(CallHistoryActivity.class);
		assertEquals("Call History", text(calls, R.id.subHeading));
		// The call history screen shows the session's number.
		assertEquals("0771000002", text(calls, R.id.infocusMobileCommon));
	}
}
