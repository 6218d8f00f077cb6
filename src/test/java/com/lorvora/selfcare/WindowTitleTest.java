package com.lorvora.selfcare;

import static com.lorvora.selfcare.TestSupport.context;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The window title with real font metrics; it needs no server, as this graphics mode has its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WindowTitleTest {

	@Test
	public void titleFitsItsBarToTheFootOfItsLetters() {
		context().getSharedPreferences("user_session_data", Context.MODE_PRIVATE).edit().putString("platform", "1")
				.commit();
		MyActivity screen = Robolectric.buildActivity(MyActivity.class).setup().get();
		TextView title = (TextView) screen.findViewById(R.id.myTitle);
		assertTrue(title.getBaseline() + title.getPaint().getFontMetricsInt().descent <= title.getHeight());
	}
}
