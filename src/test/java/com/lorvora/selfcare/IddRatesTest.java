/*
 * Robolectric tests of the IDD rates screens. They cover the three sub-menu entries, the prepaid
 * region screen for menu_id "1" (standard) and "2" (recharge based), the postpaid region screen
 * and the rates screen a region row opens. They also cover search filtering, a reply with no
 * regions, failed replies, and the retry and cancel buttons when no reply comes. regions opens a
 * region screen and waits for its list or its closing. rates taps a region row and opens the
 * resulting intent, so its extras come from the region screen.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IddRatesTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
	}

	/** Opens a region screen (menu_id for the prepaid one) and waits for its list. */
	private static Activity regions(Class<? extends Activity> screen, String menuId) throws Exception {
		// The postpaid screen is opened with a null menu_id.
		Activity a = open(screen, new Intent(context(), screen).putExtra("menu_id", menuId));
		// Closing also ends the wait, because the no-regions and failed-status tests expect the
		// screen to finish.
		waitFor(() -> a.isFinishing() || list(a, R.id.list).getAdapter() != null);
		return a;
	}

	private static ListView list(Activity screen, int id) {
		return (ListView) screen.findViewById(id);
	}

	private static String sub(Activity screen) {
		return ((TextView) screen.findViewById(R.id.subHeading)).getText().toString();
	}
	/** Opens the rates screen a region row starts, and waits for its list. */
	private static IDDRatesActivity rates(Activity regionScreen, String region) throws Exception {
		IDDRatesActivity a = open(IDDRatesActivity.class, tap(regionScreen, R.id.list, region));
		// listView is a field of IDDRatesActivity and is read directly.
		waitFor(() -> a.isFinishing() || a.listView.getAdapter() != null);
		return a;
	}

	@Test
	public void submenuEntriesOpenTheirScreens() throws Exception {
		session("0771000001");
		Activity menu = open(IDDSubMenuActivity.class, new Intent(context(), IDDSubMenuActivity.class));
		assertEquals(Arrays.asList("Standard Rates", "Recharge Based Rates", "Postpaid Rates"),
				rows(list(menu, R.id.list_info_service)));
		Intent standard = tap(menu, R.id.list_info_service, "Standard Rates");
		// Each tap returns its own intent, so all three entries are checked on the same menu.
		Intent recharge = tap(menu, R.id.list_info_service, "Recharge Based Rates");
		Intent postpaid = tap(menu, R.id.list_info_service, "Postpaid Rates");
		assertEquals(IDDPrepaidRegionActivity.class.getName(), standard.getComponent().getClassName());
		assertEquals("1", standard.getStringExtra("menu_id"));
		assertEquals(IDDPrepaidRegionActivity.class.getName(), recharge.getComponent().getClassName());
		assertEquals("2", recharge.getStringExtra("menu_id"));
		assertEquals(IDDPostpaidRegionActivity.class.getName(), postpaid.getComponent().getClassName());
	}

	@Test
	public void prepaidAndPostpaidRegionsListRegionsAndCountries() throws Exception {
		session("0771000001");
		Activity standard = regions(IDDPrepaidRegionActivity.class, "1");
		Activity recharge = regions(IDDPrepaidRegionActivity.class, "2");
		assertEquals("Standard Rates", sub(standard));
		assertEquals("Recharge Based Rates", sub(recharge));
		List<String> all = Arrays.asList("Asia", "Europe", "Middle East");
		assertEquals(all, rows(list(standard, R.id.list)));
		assertEquals(all, rows(list(recharge, R.id.list)));
		// list2 holds the countries of every region. On the recharge screen each row gives both
		// the standard and the recharge based rate.
		List<String> countries = rows(list(recharge, R.id.list2));
		assertEquals(7, countries.size());
		assertEquals("India\nStandard Rs. 3.00/min, recharge based Rs. 2.00/min", countries.get(0));

		// Switching to the postpaid number changes the list: 6 countries, each with a single rate.
		session("0771000002");
		Activity postpaid = regions(IDDPostpaidRegionActivity.class, null);
		assertEquals("IDD Rates", sub(postpaid));
		assertEquals(all, rows(list(postpaid, R.id.list)));
		countries = rows(list(postpaid, R.id.list2));
		assertEquals(6, countries.size());
		assertEquals("United Arab Emirates\nRs. 7.00/min", countries.get(5));
	}

	@Test
	public void regionOpensItsRatesWhichDifferByRateType() throws Exception {
		session("0771000001");
		Activity standardRegions = regions(IDDPrepaidRegionActivity.class, "1");
		Intent next = tap(standardRegions, R.id.list, "Europe");
		assertEquals(IDDRatesActivity.class.getName(), next.getComponent().getClassName());
		// The rates intent carries the region's id and name, and passes menu_id "1" through.
		assertEquals(Arrays.asList("2", "Europe", "1"), Arrays.asList(next.getStringExtra("dis_id"),
				next.getStringExtra("dis_name"), next.getStringExtra("menu_id")));
		IDDRatesActivity standard = rates(standardRegions, "Europe");
		assertEquals("Europe", sub(standard));
		assertEquals(Arrays.asList("United Kingdom\nRs. 6.00/min", "Germany\nRs. 7.00/min"), rows(standard.listView));
		// Builds the first row's view to check that its flag is the drawable named by that
		// country's flag value.
		ImageView flag = (ImageView) standard.listView.getAdapter().getView(0, null, standard.listView).findViewById(R.id.flag);
		assertEquals(R.drawable.flag_united_kingdom, shadowOf(flag.getDrawable()).getCreatedFromResId());

		// The same region with menu_id "2" gives the lower recharge based rates.
		IDDRatesActivity recharge = rates(regions(IDDPrepaidRegionActivity.class, "2"), "Europe");
		assertEquals(Arrays.asList("United Kingdom\nRs. 4.50/min", "Germany\nRs. 5.00/min"), rows(recharge.listView));

		session("0771000002");
		IDDRatesActivity postpaid = rates(regions(IDDPostpaidRegionActivity.class, null), "Middle East");
		assertEquals(Arrays.asList("United Arab Emirates\nRs. 7.00/min"), rows(postpaid.listView));
		// getiddrates is hit once across these three rates screens, so the other two get their
		// rates without that path.
		assertEquals(1, server.hits("service/idd/getiddrates"));
	}

	@Test
	public void typingNarrowsTheRatesAndTheCountries() throws Exception {
		session("0771000001");
		Activity regionScreen = regions(IDDPrepaidRegionActivity.class, "1");
		IDDRatesActivity asia = rates(regionScreen, "Asia");
		// "CH" matches "China", so matching ignores case. Clearing the text brings back all 3 Asia
		// rows.
		asia.searchView.setText("CH");
		assertEquals(Arrays.asList("China\nRs. 4.00/min"), rows(asia.listView));
		asia.searchView.setText("");
		assertEquals(3, asia.listView.getAdapter().getCount());

		((TextView) regionScreen.findViewById(R.id.search)).setText("united");
		List<String> countries = rows(list(regionScreen, R.id.list2));
		assertEquals(2, countries.size());
		assertTrue(countries.get(0).startsWith("United Kingdom\n"));
		assertTrue(countries.get(1).startsWith("United Arab Emirates\n"));
	}

	@Test
	public void replyWithNoRegionsShowsItsMessageAndCloses() throws Exception {
		session("0771000002");
		// An empty region list in the stub data gives a reply with no regions. Its message is
		// shown and the screen closes.
		server.data().put("idd_regions", new JSONArray());
		Activity screen = regions(IDDPostpaidRegionActivity.class, null);
		waitFor(screen::isFinishing);
		assertEquals("IDD rates are not available for your connection at present.", toast());
	}

	@Test
	public void failedStatusShowsDataNotFound() throws Exception {
		session("0771000001");
		// Region "9" gives a failed reply, so the screen shows "Data not found" and closes.
		IDDRatesActivity rates = open(IDDRatesActivity.class, new Intent(context(), IDDRatesActivity.class)
				.putExtra("dis_id", "9").putExtra("dis_name", "Nowhere").putExtra("menu_id", "1"));
		waitFor(rates::isFinishing);
		assertEquals("Data not found", toast());

		// Without the subscriber in the stub data, the region request fails in the same way.
		server.data().getJSONObject("subscribers").remove("0771000001");
		Activity screen = regions(IDDPrepaidRegionActivity.class, "1");
		waitFor(screen::isFinishing);
		assertEquals("Data not found", toast());
	}

	@Test
	public void noReplyOffersRetryThatSendsAgainAndCancelThatCloses() throws Exception {
		session("0771000002");
		server.override("service/idd/getallregions", null);
		Activity screen = open(IDDPostpaidRegionActivity.class, new Intent(context(), IDDPostpaidRegionActivity.class));
		// With no reply the retry dialog is shown, and the screen stays open behind it.
		shownDialog();
		assertFalse(screen.isFinishing());
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> list(screen, R.id.list).getAdapter() != null);
		assertEquals(3, list(screen, R.id.list).getAdapter().getCount());
		assertEquals(1, server.hits("service/idd/getallregions"));

		server.override("service/idd/getiddrates", null);
		IDDRatesActivity rates = open(IDDRatesActivity.class, new Intent(context(), IDDRatesActivity.class)
				.putExtra("dis_id", "1").putExtra("dis_name", "Asia"));
		// Waits for the dialog and for exactly one request. Cancelling then closes the rates
		// screen.
		waitFor(() -> dialog() != null && dialog().isShowing() && server.hits("service/idd/getiddrates") == 1);
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(rates::isFinishing);
	}
}
