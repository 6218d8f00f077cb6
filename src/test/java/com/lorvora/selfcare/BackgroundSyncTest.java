/*
 * Robolectric tests of the background sync: the boot and connectivity broadcasts start
 * BackService, and each service run uploads the details AnalyticsTracker recorded to the stub
 * server's datalog path. The tests check when the SessionStore is cleared after a run and when it
 * is kept. Every test starts from a fresh stub server and a session for 0771000001. startSync
 * creates the service and waits until its reply is queued on the main looper, and each test then
 * idles the looper so that the reply is handled before it asserts.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BackgroundSyncTest {

	/**
	 * The datalog path. server.hits counts the uploads sent to it, and server.override replaces
	 * the reply it gives.
	 */
	private static final String PATH = "service/datalog/writelognew";

	private StubServer server;
	private SessionStore store;

	@Before
	public void setUp() throws Exception {
		server = server();
		store = new SessionStore(context());
		session("0771000001");
	}

	/** Starts the service and waits until its first run's reply is queued for the main thread. */
	private static void startSync() throws Exception {
		// Drains whatever is already queued, so that the loop below stops only for work the new
		// service posts.
		shadowOf(Looper.getMainLooper()).idle();
		Robolectric.buildService(BackService.class).create();
		// Polls at most 200 times, 50 ms apart, so about ten seconds, for as long as the main
		// looper has nothing pending.
		for (int i = 0; i < 200 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(50);
		}
		assertFalse("no sync reply in time", shadowOf(Looper.getMainLooper()).isIdle());
	}

	/**
	 * Stores the number as "infocus_no" and records one view. Repeated calls for the same number
	 * add up: two calls give "2" in the upload below.
	 */
	private void track(String infocusNo) {
		context().getSharedPreferences("user_session_data", 0).edit().putString("infocus_no", infocusNo).commit();
		AnalyticsTracker.track(context(), R.string.key_infoservice_locationservice_view_on_map);
	}

	@Test
	public void bootAndConnectivityBroadcastsStartBackService() {
		// getNextStartedService hands each started intent out only once, so every pass of the loop
		// checks the start its own broadcast caused.
		for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, "android.net.conn.CONNECTIVITY_CHANGE"}) {
			context().sendBroadcast(new Intent(action));
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			assertNotNull(action, started);
			assertEquals(BackService.class.getName(), started.getComponent().getClassName());
		}
	}

	@Test
	public void firstRunUploadsTheRecordedDetailsAndClearsTheStore() throws Exception {
		// Two views for 0771000001 and one for 0771000051. All are uploaded under the session
		// number's key as two entries, counted "2" and "1".
		track("0771000001");
		track("0771000001");
		track("0771000051");
		startSync();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(store.getSessionDetails().isEmpty());
		JSONArray logs = server.data().getJSONObject("data_logs").getJSONArray("0771000001");
		assertEquals(2, logs.length());
		JSONObject first = logs.getJSONObject(0);
		assertEquals("0771000001", first.getString("infocusNo"));
		assertEquals("2", first.getString("infoservice_locationservice_view_on_map"));
		assertEquals("0771000051", logs.getJSONObject(1).getString("infocusNo"));
		assertEquals("1", logs.getJSONObject(1).getString("infoservice_locationservice_view_on_map"));
	}

	@Test
	public void withNothingRecordedNothingIsCleared() throws Exception {
		startSync();
		// Recorded after the upload, before its reply is handled: a reply asking no clearing keeps it.
		track("0771000001");
		shadowOf(Looper.getMainLooper()).idle();
		// A run with nothing recorded still sends one request, but no log is stored for the
		// number.
		assertEquals(1, server.hits(PATH));
		assertFalse(server.data().getJSONObject("data_logs").has("0771000001"));
		assertEquals("1", store.get("0771000001", "infoservice_locationservice_view_on_map"));
	}

	@Test
	public void unreadableOrMissingReplyLeavesTheStore() throws Exception {
		track("0771000001");
		// A non-JSON page, then null for the missing reply. Each pass is a new run, so the total
		// of 2 hits is one request per run.
		for (String body : new String[] {"<html>busy</html>", null}) {
			server.override(PATH, body);
			startSync();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("1", store.get("0771000001", "infoservice_locationservice_view_on_map"));
		}
		assertEquals(2, server.hits(PATH));
	}
}
