package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start example: plays the host. Starts the stub server, stores a session as input, launches
 * HomeActivity or the screen named by -Dscreen, prints the screen's texts and writes target/screen.png.
 * -Dsession=NUMBER stores a registered subscriber of the stub data; -Dsession=new:NUMBER stores that
 * subscriber's profile as a new, unregistered one (temporary_* keys).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String number = System.getProperty("session", "0771000001");
		if (number.startsWith("new:")) {
			number = number.substring(4);
			org.json.JSONObject s = server().data().getJSONObject("subscribers").getJSONObject(number);
			context().getSharedPreferences("user_session_data", Context.MODE_PRIVATE).edit()
					.putBoolean("isRegistered", false).putString("temporary_primary_no", number)
					.putString("temporary_platform", s.getString("platform")).putString("temporary_name", s.getString("name"))
					.putString("temporary_imsi_no", s.getString("imsi_no")).putString("temporary_address", s.getString("address"))
					.putString("temporary_nic", s.getString("nic")).putString("temporary_is_cocp", s.getString("is_cocp"))
					.commit();
		} else {
			session(number);
		}
		String name = System.getProperty("screen", "HomeActivity");
		Class<? extends Activity> screen = Class.forName("com.lorvora.selfcare." + name).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		// A screen that hands on at once (the launcher for a new subscriber) is followed.
		Intent next;
		while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
			activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
		}
		for (int i = 0; i < 20; i++) {
			waitFor(() -> true);
			Thread.sleep(100);
		}
		View root = activity.getWindow().getDecorView();
		System.out.println("== " + activity.getClass().getSimpleName() + " ==");
		System.out.println(text(root));
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote target/screen.png");
	}
}
