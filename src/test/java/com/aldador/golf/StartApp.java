/*
 * Drives the app from its splash screen, through the guide pager, to the login screen in one
 * Robolectric test, and saves a PNG of each screen on the way. The test method visits the screens
 * in order. It gets each following activity from the base class's next and hands every activity to
 * show, which lays it out, draws it and writes the file. The shot counter lives across those
 * calls, so the files are numbered in the order the screens appear.
 */
package com.aldador.golf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.aldador.golf.ui.activity.ActivityGuide;
import com.aldador.golf.ui.activity.ActivityLogin;
import com.aldador.golf.ui.activity.ActivitySplash;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start here: boots MyApplication and ActivitySplash against the backend stand-in, lets
 * the splash run, and saves each screen shown as target/screens/N-Class.png.
 * Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

	/**
	 * Screens saved so far by this test instance; it is incremented before use, so the first file
	 * is numbered 1.
	 */
	private int shot;

	private void show(Activity activity) throws Exception {
		waitUntil(() -> true);
		View root = activity.getWindow().getDecorView();
		// A fixed 480 by 800 layout gives the decor view the same size as the bitmap it is drawn
		// into.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new android.graphics.Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		// For example, the second screen, an ActivityGuide, is saved as
		// target/screens/2-ActivityGuide.png.
		File file = new File(dir, ++shot + "-" + activity.getClass().getSimpleName() + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
	}

	@Test
	public void start() throws Exception {
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		show(splash);
		ActivityGuide guide = next(splash, ActivityGuide.class);
		show(guide);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		// Index 3 is the fourth page, whose view carries the golf_guide_page4 tag; the wait lets
		// the pager build that page before it is clicked.
		pager.setCurrentItem(3);
		waitUntil(() -> pager.findViewWithTag(R.drawable.golf_guide_page4) != null);
		pager.findViewWithTag(R.drawable.golf_guide_page4).performClick();
		show(next(guide, ActivityLogin.class));
	}
}
