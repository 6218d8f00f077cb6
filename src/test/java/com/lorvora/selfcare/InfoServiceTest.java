/*
 * Robolectric tests drive the information-service screens against a StubServer. They check that
 * menu taps start the expected activities, that the three rate web pages either load or show an
 * offline dialog, and that the roaming region and rate lists fill from the server's replies. Each
 * test calls session with a mobile number: 0771000001 gets prepaid rates and 0771000002 gets
 * postpaid ones. Screens are opened and their list adapters awaited before rows are read. The
 * server field, set before each test, lets a test change replies, count hits per service path and
 * reset overrides, so a retry button can be shown to send again.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InfoServiceTest {

	/**
	 * Expected India row of the South Asia rates under the prepaid number; INDIA_POST is the same
	 * row under the postpaid number, with lower charges, for example 40.00 instead of 45.00 a
	 * minute for local calls.
	 */
	private static final String INDIA_PRE = "India Local calls Rs. 45.00/min · Calls home Rs. 95.00/min"
			+ " · Incoming Rs. 60.00/min · SMS Rs. 25.00";
	private static final String INDIA_POST = "India Local calls Rs. 40.00/min · Calls home Rs. 85.00/min"
			+ " · Incoming Rs. 55.00/min · SMS Rs. 22.00";

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
	}

	/**
	 * Compares class names because the started Intent carries only a ComponentName; an Intent with
	 * no component fails here with a NullPointerException rather than an assertion message.
	 */
	private static void assertOpens(Class<?> expected, Intent next) {
		assertEquals(expected.getName(), next.getComponent().getClassName());
	}

	/** The rates screen of a region as the region screen opens it, its list filled. */
	private static ListView rates(Intent next) throws Exception {
		// Building with the tapped Intent hands its dis_id extra to the rates screen, and setup
		// takes the screen through create, start and resume, so its request is sent.
		RoamingRatesActivity screen = Robolectric.buildActivity(RoamingRatesActivity.class, next).setup().get();
		ListView list = (ListView) screen.findViewById(R.id.list);
		// The list is filled from the server reply rather than during setup, so the test polls
		// until an adapter appears.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}

	/** The country names of a rates list's rows. */
	private static List<String> countries(ListView list) {
		List<String> names = new ArrayList<String>();
		// Each row is inflated afresh with no recycled view, and only its R.id.txt view is read,
		// so names are compared apart from the rest of the row's text.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(list.getAdapter().getView(i, null, list).findViewById(R.id.txt)));
		}
		return names;
	}

	@Test
	public void informationAndTariffMenusOpenTheirScreens() throws Exception {
		session("0771000001");
		// tap returns the Intent the row started, so the destination is checked without building
		// that screen.
		assertOpens(InformationServiceActivity.class, tap(open(HomeActivity.class), R.id.list, "Information Services"));
		InformationServiceActivity info = open(InformationServiceActivity.class);
		assertOpens(TariffsActivity.class, tap(info, R.id.list_info_service, "Tariffs"));
		assertOpens(IDDSubMenuActivity.class, tap(info, R.id.list_info_service, "IDD Rates"));
		assertOpens(RoamingRegionActivity.class, tap(info, R.id.list_info_service, "Roaming Rates"));
		assertOpens(AirtelLocationActivity.class, tap(info, R.id.list_info_service, "Locations"));
		// The three web pages are reached from the Tariffs screen, not from the information menu.
		TariffsActivity tariffs = open(TariffsActivity.class);
		assertOpens(IddprepaidWebview.class, tap(tariffs, R.id.list_info_service, "IDD Prepaid Rates"));
		assertOpens(IddPostpaidWebview.class, tap(tariffs, R.id.list_info_service, "IDD Postpaid Rates"));
		assertOpens(RoamingprepaidWebview.class, tap(tariffs, R.id.list_info_service, "Roaming Prepaid Rates"));
	}

	@Test
	public void webPagesLoadWhenConnectedWithProgressUntilLoaded() throws Exception {
		session("0771000001");
		for (Class<? extends Activity> page : Arrays.asList(IddprepaidWebview.class, IddPostpaidWebview.class,
				RoamingprepaidWebview.class)) {
			WebView web = (WebView) open(page).findViewById(R.id.webView);
			// The shadow records the URL given to loadUrl, so a non-null value shows the page was
			// asked to load while connected.
			String url = shadowOf(web).getLastLoadedUrl();
			assertNotNull(page.getSimpleName(), url);
			// The progress dialog must show while loading; calling onPageFinished directly ends
			// the load and must dismiss it, checked for each of the three pages.
			assertTrue(dialog().isShowing());
			web.getWebViewClient().onPageFinished(web, url);
			assertFalse(page.getSimpleName(), dialog().isShowing());
		}
	}

	@Test
	public void webPagesOfflineShowDialogWhoseButtonCloses() throws Exception {
		session("0771000001");
		ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the device look offline, so no page may load a URL.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (Class<? extends Activity> page : Arrays.asList(IddprepaidWebview.class, IddPostpaidWebview.class,
				RoamingprepaidWebview.class)) {
			Activity screen = open(page);
			assertNull(shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
			assertFalse(screen.isFinishing());
			// The offline dialog's negative button closes the screen; waitFor polls, so a finish
			// posted after the click returns is still seen.
			dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			waitFor(screen::isFinishing);
		}
	}

	@Test
	public void regionsListAndRegionRatesFollowThePlatform() throws Exception {
		session("0771000001");
		RoamingRegionActivity regions = open(RoamingRegionActivity.class);
		ListView list = (ListView) regions.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		// Region rows come back in the server's order.
		assertEquals(Arrays.asList("South Asia", "Middle East", "Europe"), rows(list));
		Intent next = tap(regions, R.id.list, "South Asia");
		assertOpens(RoamingRatesActivity.class, next);
		// South Asia's id reaches the rates screen as the string extra dis_id, here "1".
		assertEquals("1", next.getStringExtra("dis_id"));
		ListView prepaidList = rates(next);
		List<String> prepaid = rows(prepaidList);
		// The flag is checked by the drawable resource it was created from, flag_india for the
		// first row.
		ImageView flag = (ImageView) prepaidList.getAdapter().getView(0, null, prepaidList).findViewById(R.id.flag);
		assertEquals(R.drawable.flag_india, shadowOf(flag.getDrawable()).getCreatedFromResId());
		assertEquals(Arrays.asList(INDIA_PRE, "Maldives Local calls Rs. 70.00/min · Calls home Rs. 120.00/min"
				+ " · Incoming Rs. 80.00/min · SMS Rs. 30.00"), prepaid);
		session("0771000002"); // a new server run
		// The same Intent, reopened under the postpaid number, must show the postpaid India row.
		// The hit counts start again with the new session, so zero prepaid hits and one postpaid
		// hit show which path was used.
		assertEquals(INDIA_POST, rows(rates(next)).get(0));
		assertEquals(0, server.hits("service/roming/getprepaidroaming"));
		assertEquals(1, server.hits("service/roming/getpostpaidroaming"));
	}

	@Test
	public void typingNarrowsTheCountries() throws Exception {
		session("0771000001");
		RoamingRegionActivity regions = open(RoamingRegionActivity.class);
		ListView list2 = (ListView) regions.findViewById(R.id.list2);
		waitFor(() -> list2.getAdapter() != null);
		((EditText) regions.findViewById(R.id.search)).setText("uni");
		assertEquals(View.VISIBLE, list2.getVisibility());
		assertEquals(View.GONE, regions.findViewById(R.id.list).getVisibility());
		assertEquals(Arrays.asList("United Arab Emirates", "United Kingdom"), countries(list2));

		session("0771000002");
		// The rates screen is opened directly with the extras a South Asia tap would give, under
		// the postpaid number.
		Intent next = new Intent(context(), RoamingRatesActivity.class).putExtra("dis_id", "1").putExtra("dis_name", "South Asia");
		ListView list = rates(next);
		((EditText) ((View) list.getParent()).findViewById(R.id.search)).setText("ind");
		assertEquals(Arrays.asList(INDIA_POST), rows(list));
	}

	@Test
	public void replyWithNoRegionsShowsItsMessage() throws Exception {
		session("0771000001");
		// An empty roaming_regions array makes a valid reply with no regions, which must close the
		// screen with a toast instead of showing an empty list.
		server.data().put("roaming_regions", new org.json.JSONArray());
		RoamingRegionActivity screen = open(RoamingRegionActivity.class);
		waitFor(screen::isFinishing);
		assertEquals("No roaming regions are available at the moment.", toast());
	}

	@Test
	public void noReplyOffersRetryThatSendsAgain() throws Exception {
		session("0771000002");
		// A null override leaves getallregions without a reply, which must bring up the retry
		// dialog while the screen stays open.
		server.override("service/roming/getallregions", null);
		RoamingRegionActivity screen = open(RoamingRegionActivity.class);
		shownDialog();
		assertFalse(screen.isFinishing());
		// Resetting before the retry tap lets the second request get the normal three regions; the
		// single hit counted is the one the retry sent.
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) screen.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(1, server.hits("service/roming/getallregions"));
	}
}
