/*
 * Robolectric tests walk the store-locator screens against the StubServer under the number
 * 0771000001. The path runs from the district list to a district's shop types, then to the shops
 * of a type and a shop's map button, and each step is checked through the extras it starts the
 * next screen with. Lists are read once their adapter appears, since rows come from server
 * replies. Other tests change the stored language, send pre and post words that are the text
 * "null", make replies unreadable or withhold them, and check the failure toast, the retry
 * dialog's resend and the cancel button's close.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LocationsTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
		session("0771000001");
	}

	/** The screen's list once its reply is in. */
	private static ListView list(Activity screen) throws Exception {
		ListView list = (ListView) screen.findViewById(R.id.list);
		// The adapter is set from the reply, so its appearance is what marks the list as ready.
		waitFor(() -> list.getAdapter() != null);
		return list;
	}
	@Test
	public void locationsMenuOpensStoreLocator() throws Exception {
		AirtelLocationActivity menu = open(AirtelLocationActivity.class, null);
		ListView list = (ListView) menu.findViewById(R.id.list_info_service);
		// Menu rows must match the location_items string array exactly and in order, so editing
		// that resource changes this expectation.
		assertEquals(Arrays.asList(context().getResources().getStringArray(R.array.location_items)), rows(list));
		Intent next = tap(menu, R.id.list_info_service, "Store Locator");
		assertEquals(LocationServiceActivity.class.getName(), next.getComponent().getClassName());
		next = tap(menu, R.id.list_info_service, "Nearest Location");
		// Nearest Location goes to MapsActivity, the map screen MapsTest covers.
		assertEquals(MapsActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void districtToShopTypesToShops() throws Exception {
		LocationServiceActivity districts = open(LocationServiceActivity.class, null);
		ListView list = list(districts);
		assertEquals(Arrays.asList("Colombo", "Gampaha", "Kandy", "Jaffna"), rows(list));
		Intent next = tap(districts, R.id.list, "Gampaha");
		assertEquals(AirtelMultiLocationActivity.class.getName(), next.getComponent().getClassName());
		// Gampaha, the second district, carries dis_id "2" as a string.
		assertEquals("2", next.getStringExtra("dis_id"));

		AirtelMultiLocationActivity types = open(AirtelMultiLocationActivity.class, next);
		assertEquals("Gampaha", text(types, R.id.district));
		list = list(types);
		assertEquals(Arrays.asList("Retail Outlets (authorised)", "Service Points"), rows(list));
		next = tap(types, R.id.list, "Service Points");
		assertEquals(ShopActivity.class.getName(), next.getComponent().getClassName());
		// The type tap passes the district as town_id and the tapped type's id, here "2" and "3"
		// for Service Points in Gampaha.
		assertEquals("2", next.getStringExtra("town_id"));
		assertEquals("3", next.getStringExtra("type"));

		ShopActivity shops = open(ShopActivity.class, next);
		assertEquals("Gampaha", text(shops, R.id.district));
		// District and type names travel through the extras into the shop screen's labels.
		assertEquals("Service Points", text(shops, R.id.name));
		list = list(shops);
		// A shop row's text joins name, address, phone and the Map button label.
		assertEquals(Arrays.asList("Negombo Service Point 80 Main Street, Negombo 0312 233 233 Map"), rows(list));
		// The Map button of a freshly built row starts the single map, carrying the shop's
		// latitude as the string "7.2090".
		list.getAdapter().getView(0, null, list).findViewById(R.id.shopMapButton).performClick();
		next = shadowOf(shops).getNextStartedActivity();
		assertEquals(SingleMapLocationActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("7.2090", next.getStringExtra("lati"));
	}

	@Test
	public void listsComeInTheChosenLanguage() throws Exception {
		// Setting pos to 1 in the language_prefrence store makes the district list and district
		// 4's shop types come back in the second language's script.
		context().getSharedPreferences("language_prefrence", Context.MODE_PRIVATE).edit().putInt("pos", 1).commit();
		assertEquals("කොළඹ", rows(list(open(LocationServiceActivity.class, null))).get(0));
		Intent intent = new Intent().putExtra("dis_id", "4").putExtra("dis_name", "යාපනය");
		assertEquals(Arrays.asList("සේවා ස්ථාන"), rows(list(open(AirtelMultiLocationActivity.class, intent))));
	}

	@Test
	public void nullPreAndPostWordsStayOffScreen() throws Exception {
		Intent intent = new Intent().putExtra("dis_id", "1").putExtra("dis_name", "Colombo");
		AirtelMultiLocationActivity types = open(AirtelMultiLocationActivity.class, intent);
		ListView list = list(types);
		assertEquals(Arrays.asList("Flagship Experience Centres", "Retail Outlets (authorised)", "Service Points"),
				rows(list));
		Intent next = tap(types, R.id.list, "Flagship Experience Centres");
		// A null post word reaches the shop screen as the four-letter text "null", not as a
		// missing extra.
		assertEquals("null", next.getStringExtra("post"));
		ShopActivity shops = open(ShopActivity.class, next);
		// A "null" pre or post word must show as an empty label, while a real one is shown as
		// given: Flagship has only a pre word, and Retail Outlets (authorised) has only the post
		// word "(authorised)".
		assertEquals("Flagship", text(shops, R.id.preName));
		assertEquals("", text(shops, R.id.postName));
		// The stub data holds two flagship shops for Colombo.
		assertEquals(2, list(shops).getAdapter().getCount());

		next = tap(types, R.id.list, "Retail Outlets (authorised)");
		shops = open(ShopActivity.class, next);
		assertEquals("", text(shops, R.id.preName));
		assertEquals("(authorised)", text(shops, R.id.postName));
		assertEquals(Arrays.asList("Wellawatte Outlet 350 Galle Road, Colombo 06 0112 361 361 Map"), rows(list(shops)));
	}

	@Test
	public void unreadableReplyShowsNetworkFailureAndCloses() throws Exception {
		Intent intent = new Intent().putExtra("dis_id", "1").putExtra("dis_name", "Colombo")
				.putExtra("town_id", "1").putExtra("type", "1").putExtra("name", "Experience Centres")
				.putExtra("pre", "null").putExtra("post", "null");
		// An HTML body where JSON is expected must close the types screen with the network-failure
		// toast.
		server.override("service/airtelshoptypes/gettypes", "<html>busy</html>");
		Activity types = open(AirtelMultiLocationActivity.class, intent);
		waitFor(types::isFinishing);
		assertEquals("The server could not be reached.", toast());
		// A reply with a status but no data is treated the same way by the shop screen. The same
		// Intent serves here, since it carries both the district and the shop-type extras.
		server.override("service/airtelshoptypes/getdata", "{\"status\":true}");
		Activity shops = open(ShopActivity.class, intent);
		waitFor(shops::isFinishing);
		assertEquals("The server could not be reached.", toast());
	}

	@Test
	public void noReplyOffersRetryThatSendsAgainOrCancelThatCloses() throws Exception {
		server.override("service/location/getall", null);
		LocationServiceActivity districts = open(LocationServiceActivity.class, null);
		shownDialog();
		server.reset();
		// After reset the retry button must fetch all four districts, and one counted hit shows it
		// was the retry that sent the request.
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(4, list(districts).getAdapter().getCount());
		assertEquals(1, server.hits("service/location/getall"));

		Intent intent = new Intent().putExtra("dis_id", "3").putExtra("dis_name", "Kandy")
				.putExtra("town_id", "3").putExtra("type", "1").putExtra("name", "Experience Centres")
				.putExtra("pre", "Flagship").putExtra("post", "null");
		// The same retry path is checked for the shop list, which must then show Kandy's single
		// shop.
		server.override("service/airtelshoptypes/getdata", null);
		ShopActivity shops = open(ShopActivity.class, intent);
		shownDialog();
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals(Arrays.asList("Kandy City Centre 5 Dalada Veediya, Kandy 0812 200 200 Map"), rows(list(shops)));

		// This time the cancel button is tested: the screen stays open while the dialog shows and
		// finishes after the negative button.
		server.override("service/airtelshoptypes/gettypes", null);
		AirtelMultiLocationActivity types = open(AirtelMultiLocationActivity.class, intent);
		shownDialog();
		assertFalse(types.isFinishing());
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(types::isFinishing);
	}
}
