/*
 * Robolectric tests of MainHelpActivity. The activity is opened from Home, and its start page
 * depends on the session platform. Each feature icon shows its own sub-item list, labels, marked
 * row and zoom, and Read More shows a steps dialog. The tests also check that every help page
 * exists in both asset folders. The helpers read state straight from views: page is the WebView's
 * last loaded URL, label is a TextView's text, shown is visibility, marked is a coloured
 * background, and scale is where an icon's animation ends.
 */
package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.lorvora.selfcare.help.MainHelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

	/**
	 * Sets the session before the activity is built, because the activity picks its pages from the
	 * session when it is created. 0771000001 gets prepaid pages and 0771000002 gets postpaid
	 * pages.
	 */
	private static MainHelpActivity open(String number) throws Exception {
		session(number);
		return Robolectric.buildActivity(MainHelpActivity.class).setup().get();
	}

	private static String page(MainHelpActivity screen) {
		return shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl();
	}

	private static String label(MainHelpActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static boolean shown(MainHelpActivity screen, int id) {
		return screen.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private static boolean marked(MainHelpActivity screen, int id) {
		// A row counts as marked only if its background is a ColorDrawable with a non-zero colour.
		// A transparent or non-colour background reads as unmarked.
		View item = screen.findViewById(id);
		return item.getBackground() instanceof ColorDrawable && ((ColorDrawable) item.getBackground()).getColor() != 0;
	}

	/** The scale an icon's zoom animation leaves it at; 1 with none. */
	private static float scale(MainHelpActivity screen, int id) {
		Animation zoom = screen.findViewById(id).getAnimation();
		if (zoom == null) {
			return 1f;
		}
		Transformation end = new Transformation();
		// Gives the animation sizes so that it can build its matrix. Starting it at 0 and sampling
		// at getDuration yields its end state. A zoom ending at 1.2 returns 1.2 from MSCALE_X.
		zoom.initialize(10, 10, 10, 10);
		zoom.setStartTime(0);
		zoom.getTransformation(zoom.getDuration(), end);
		float[] values = new float[9];
		end.getMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	@Test
	public void opensFromHomeForEachPlatform() throws Exception {
		session("0771000001");
		// tap returns the Intent that the Home list row labelled "Help" starts.
		Intent next = tap(Robolectric.buildActivity(HomeActivity.class).setup().get(), R.id.list, "Help");
		assertEquals(MainHelpActivity.class.getName(), next.getComponent().getClassName());

		MainHelpActivity prepaid = open("0771000001");
		assertEquals("file:///android_asset/prepaid_gif/confirm.html", page(prepaid));
		assertTrue(shown(prepaid, R.id.icon3packs) && shown(prepaid, R.id.icon_iddplans));
		assertTrue(shown(prepaid, R.id.myprofile_Menu_list));
		MainHelpActivity postpaid = open("0771000002");
		assertEquals("file:///android_asset/postpaid_gif/confirm.html", page(postpaid));
		assertFalse(shown(postpaid, R.id.icon3packs) || shown(postpaid, R.id.icon_iddplans));
		// With platform removed from the session, the screen falls back to the prepaid start page.
		session("0771000002").edit().remove("platform").commit();
		MainHelpActivity unknown = Robolectric.buildActivity(MainHelpActivity.class).setup().get();
		assertEquals("file:///android_asset/prepaid_gif/confirm.html", page(unknown));
	}

	@Test
	public void featureIconShowsItsOwnSubItemsAndPage() throws Exception {
		MainHelpActivity screen = open("0771000001");
		// The VAS icon hides the other sub-item lists and selects its first sub-item: its label,
		// page and mark.
		screen.findViewById(R.id.icon4Vas).performClick();
		assertTrue(shown(screen, R.id.vas_Menu_list));
		assertFalse(shown(screen, R.id.myprofile_Menu_list) || shown(screen, R.id.custermer_care_list));
		assertEquals("Value Added Services", label(screen, R.id.lblSelFeature));
		assertEquals("Activate a Service", label(screen, R.id.lblsubFeature));
		assertEquals("file:///android_asset/prepaid_gif/vas_activate.html", page(screen));
		assertTrue(marked(screen, R.id.vas_activate));

		// Rate Us has no sub-item list. The highlight background moves from the VAS icon to it.
		screen.findViewById(R.id.icon5rateus).performClick();
		assertFalse(shown(screen, R.id.vas_Menu_list));
		assertEquals("Rate Us", label(screen, R.id.lblSelFeature));
		assertEquals("file:///android_asset/prepaid_gif/rate_us.html", page(screen));
		assertTrue(screen.findViewById(R.id.icon5rateus).getBackground() != null);
		assertNull(screen.findViewById(R.id.icon4Vas).getBackground());
		// Only the chosen icon stays enlarged: the one chosen before zooms out.
		assertEquals(1.2f, scale(screen, R.id.icon5rateus), 1e-3f);
		// The icon chosen before is back to 1, and an icon never chosen has no animation at all.
		assertEquals(1f, scale(screen, R.id.icon4Vas), 1e-3f);
		assertEquals(1f, scale(screen, R.id.icon1profile), 1e-3f);

		screen.findViewById(R.id.icon2customerSer).performClick();
		// btnSubTask toggles the current feature's sub-item list: the first tap hides it and the
		// second shows it again.
		screen.findViewById(R.id.btnSubTask).performClick();
		assertFalse(shown(screen, R.id.custermer_care_list));
		screen.findViewById(R.id.btnSubTask).performClick();
		assertTrue(shown(screen, R.id.custermer_care_list));
	}

	@Test
	public void subItemLoadsItsPageAndMovesTheMark() throws Exception {
		MainHelpActivity screen = open("0771000002");
		screen.findViewById(R.id.icon2customerSer).performClick();
		// Opening customer care marks its first row, email, before any row is tapped.
		assertTrue(marked(screen, R.id.email));
		screen.findViewById(R.id.nearest_airtel).performClick();
		assertEquals("file:///android_asset/postpaid_gif/nearest_outlet.html", page(screen));
		assertEquals("Nearest Outlet", label(screen, R.id.lblsubFeature));
		// Tapping a sub-item moves the mark, so exactly the tapped row stays coloured.
		assertTrue(marked(screen, R.id.nearest_airtel));
		assertFalse(marked(screen, R.id.email));

		screen.findViewById(R.id.icon1profile).performClick();
		// The mark also moves within another feature's list after switching icons.
		screen.findViewById(R.id.myprof_switch).performClick();
		assertEquals("file:///android_asset/postpaid_gif/switch.html", page(screen));
		assertTrue(marked(screen, R.id.myprof_switch));
		assertFalse(marked(screen, R.id.myprof_confirm) || marked(screen, R.id.myprof_addnew));
	}

	@Test
	public void readMoreShowsTheStepsOfTheCurrentPage() throws Exception {
		MainHelpActivity screen = open("0771000001");
		screen.findViewById(R.id.icon8myActivity).performClick();
		screen.findViewById(R.id.recharge).performClick();
		screen.findViewById(R.id.btnmore).performClick();
		// Read More shows a dialog titled with the current sub-item's name and its steps string.
		AlertDialog dialog = dialog();
		assertTrue(dialog.isShowing());
		assertEquals("Recharge", ((TextView) dialog.findViewById(R.id.Title)).getText().toString());
		assertEquals(context().getString(R.string.help_recharge_steps),
				((TextView) dialog.findViewById(R.id.steps)).getText().toString());
		// Title and steps read on the dark alert dialog.
		assertTrue(Color.luminance(((TextView) dialog.findViewById(R.id.Title)).getCurrentTextColor()) > 0.2f);
		// The threshold of 0.2 rules out dark text, which would not read on that dialog.
		assertTrue(Color.luminance(((TextView) dialog.findViewById(R.id.steps)).getCurrentTextColor()) > 0.2f);
		// Every page a listener loads exists in both asset folders.
		for (String folder : new String[] {"prepaid_gif", "postpaid_gif"}) {
			// 17 pages in each of the two folders. AssetManager.open throws IOException for any
			// missing file, and that fails the test.
			for (String name : new String[] {"confirm", "switch", "add_new", "balance", "recharge", "packs", "idd_plans",
					"nearest_location", "vas_activate", "vas_ringtone", "vas_subscriptions", "rate_us", "eservice", "email",
					"store_locator", "nearest_outlet", "facilities"}) {
				context().getAssets().open(folder + "/" + name + ".html").close();
			}
		}
	}
}
