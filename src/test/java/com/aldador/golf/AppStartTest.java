/*
 * Checks the first start of the app: the application registers the device with the backend, the
 * splash opens a four-page guide, and tapping the last page's image opens login. The guide's exit
 * also stores the version code that later starts compare against.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;

import com.aldador.golf.component.MyApplication;
import com.aldador.golf.ui.activity.ActivityGuide;
import com.aldador.golf.ui.activity.ActivityLogin;
import com.aldador.golf.ui.activity.ActivitySplash;
import com.aldador.golf.util.GolfUtils;
import com.aldador.golf.util.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppStartTest extends AppTestBase {

	@Test
	public void firstStartRegistersDeviceThenGuideLeadsToLogin() {
		// Device registration runs from the application before any screen; its saved id must match
		// a device row in the backend.
		waitUntil(() -> !PreferencesUtil.getString(MyApplication.appContext, "device_id", "").isEmpty());
		String deviceId = PreferencesUtil.getString(MyApplication.appContext, "device_id", "");
		assertNotNull(backend.row("device", Integer.parseInt(deviceId)));

		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).setup().get();
		ActivityGuide guide = next(splash, ActivityGuide.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewpager);
		assertEquals(4, pager.getAdapter().getCount());
		pager.setCurrentItem(3);
		// The pager builds pages lazily, so the looper runs until the fourth page's view, tagged
		// with its drawable, exists.
		waitUntil(() -> pager.findViewWithTag(R.drawable.golf_guide_page4) != null);
		pager.findViewWithTag(R.drawable.golf_guide_page4).performClick();

		next(guide, ActivityLogin.class);
		// The stored version lets the next start skip the guide.
		assertEquals(GolfUtils.getVersionCode(guide), PreferencesUtil.getInt(guide, "app_version", 0));
	}
}
