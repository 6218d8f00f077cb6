/*
 * Robolectric tests of the IDD pack flow against the stub server. It runs from Home through the
 * category list and a category's packs to a pack's details and activation. Further cases check how
 * unreadable replies are handled and how the retry dialog behaves when no reply comes. setUp gives
 * every test a fresh server and the prepaid session 0771000001. open builds a screen and waits for
 * a filled list, a closing screen or a showing dialog.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class IddPlansTest {

	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = server();
		session("0771000001");
	}

	/** Opens a screen and waits until its list is filled. */
	private static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.list);
		// A screen whose layout has no R.id.list is returned straight after setup.
		if (list != null) {
			// Any of the three endings stops the wait, so a failed load or a retry dialog does not
			// leave the wait running.
			waitFor(() -> list.getAdapter() != null || activity.isFinishing() || dialog() != null && dialog().isShowing());
		}
		return activity;
	}
	private Intent asiaPacks() throws Exception {
		// Taps the "Asia Packs" row and returns the intent for its packs screen, which carries the
		// category id as "pack_id".
		return tap(open(IDDMainPacksActvity.class, null), R.id.list, "Asia Packs");
	}

	@Test
	public void homeEntryOpensTheCategoriesList() throws Exception {
		Intent next = tap(open(HomeActivity.class, null), R.id.list, "IDD Plans");
		assertEquals(IDDMainPacksActvity.class.getName(), next.getComponent().getClassName());
		IDDMainPacksActvity screen = open(IDDMainPacksActvity.class, next);
		assertEquals(Arrays.asList("Asia Packs", "Middle East Packs", "Europe and America Packs"),
				rows((ListView) screen.findViewById(R.id.list)));
		assertEquals("IDD Plans", text(screen, R.id.heading));
	}

	@Test
	public void aCategoryListsItsOwnPacks() throws Exception {
		Intent next = asiaPacks();
		assertEquals(IDDPacksActivity.class.getName(), next.getComponent().getClassName());
		// The category list passes its category id under the key "pack_id".
		assertEquals("1", next.getStringExtra("pack_id"));
		IDDPacksActivity screen = open(IDDPacksActivity.class, next);
		assertEquals("Asia Packs", text(screen, R.id.subHeading));
		// Each row shows the pack name and its price on two lines.
		assertEquals(Arrays.asList("India 60\nRs. 199.00", "Asia Saver 100\nRs. 349.00"),
				rows((ListView) screen.findViewById(R.id.list)));
	}

	@Test
	public void aPackShowsItsNameAndDescription() throws Exception {
		Intent next = tap(open(IDDPacksActivity.class, asiaPacks()), R.id.list, "Asia Saver 100\nRs. 349.00");
		assertEquals(IDDPacksInfoActivity.class.getName(), next.getComponent().getClassName());
		// The details intent carries the pack's own id and its category's id.
		assertEquals("102", next.getStringExtra("pack_id"));
		assertEquals("1", next.getStringExtra("pack_cat_id"));
		IDDPacksInfoActivity screen = open(IDDPacksInfoActivity.class, next);
		assertEquals("Asia Saver 100", text(screen, R.id.offername));
		assertEquals("Asia Saver 100", text(screen, R.id.subHeading));
		assertEquals("100 IDD minutes to India, Pakistan, Bangladesh and the Maldives, valid for 30 days.",
				text(screen, R.id.offerDescription));
	}

	@Test
	public void activationShowsTheServersMessageAndASecondIsRefused() throws Exception {
		Intent next = tap(open(IDDPacksActivity.class, asiaPacks()), R.id.list, "India 60\nRs. 199.00");
		IDDPacksInfoActivity screen = open(IDDPacksInfoActivity.class, next);
		screen.findViewById(R.id.packActivate).performClick();
		waitFor(() -> toast() != null);
		// The toast is the server's message. The server then records pack 101 as active for the
		// number.
		assertEquals("India 60 was activated on 0771000001.", toast());
		assertEquals("101", server.data().getJSONObject("idd_active_packs").getJSONArray("0771000001").getString(0));
		screen.findViewById(R.id.packActivate).performClick();
		// The wait is on the text, because toast() still holds the first message until the second
		// reply replaces it.
		waitFor(() -> toast().contains("already"));
		assertEquals("India 60 is already active on 0771000001.", toast());
	}

	@Test
	public void unreadableRepliesShowDataNotFound() throws Exception {
		// Built without open, and the wait is on the toast instead. The unreadable category reply
		// leaves the list with no adapter.
		server.override("service/iddpackage/catmain", "<html>busy</html>");
		IDDMainPacksActvity main = Robolectric.buildActivity(IDDMainPacksActvity.class).setup().get();
		waitFor(() -> toast() != null);
		assertEquals("Data not found", toast());
		assertNull(((ListView) main.findViewById(R.id.list)).getAdapter());
		// The status is true but data is a number rather than an array, so the packs screen
		// closes.
		server.override("service/iddpackage/products", "{\"status\": true, \"data\": 3}");
		assertTrue(open(IDDPacksActivity.class, new Intent().putExtra("pack_id", "1")).isFinishing());
		server.override("service/iddpackage/activateproduct", "not json");
		// Clears the earlier toast, so the wait below sees only the activation's own toast.
		ShadowToast.reset();
		open(IDDPacksInfoActivity.class, new Intent().putExtra("pack_id", "101")).findViewById(R.id.packActivate)
				.performClick();
		waitFor(() -> toast() != null);
		assertEquals("Data not found", toast());
	}

	@Test
	public void noReplyOffersRetryThatSendsAgain() throws Exception {
		server.override("service/iddpackage/catmain", null);
		IDDMainPacksActvity main = open(IDDMainPacksActvity.class, null);
		assertTrue(dialog().isShowing());
		// reset drops the null override. The hit count of 1 afterwards is the retry alone.
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView list = (ListView) main.findViewById(R.id.list);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		assertEquals(1, server.hits("service/iddpackage/catmain"));

		server.override("service/iddpackage/products", null);
		// Category "2" lists a single pack, and the screen stays open once the retry succeeds.
		IDDPacksActivity packs = open(IDDPacksActivity.class, new Intent().putExtra("pack_id", "2"));
		assertTrue(dialog().isShowing());
		server.reset();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView packList = (ListView) packs.findViewById(R.id.list);
		waitFor(() -> packList.getAdapter() != null);
		assertEquals(Arrays.asList("Gulf 50\nRs. 299.00"), rows(packList));
		assertEquals(1, server.hits("service/iddpackage/products"));
		assertFalse(packs.isFinishing());
	}
}
