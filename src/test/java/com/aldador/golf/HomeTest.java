/*
 * Robolectric tests drive the home screen and the screens its tabs, buttons and list rows lead to,
 * checking which activity each click starts and that the backend records what was opened. openHome
 * registers an account and builds TabActivityHome. tab then clicks a radio button and builds, as
 * its own activity, the screen named by the current tab's content intent. Tests that load data
 * wait with waitUntil before clicking. They read the started screen either as an intent through
 * AccountsTest.waitForStart or as a built activity through next.
 */
package com.aldador.golf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.aldador.golf.easemob.ui.activity.ChatAllHistoryActivity;
import com.aldador.golf.ui.activity.ActivityCircle;
import com.aldador.golf.ui.activity.ActivityDiscovery;
import com.aldador.golf.ui.activity.ActivityHuoDong;
import com.aldador.golf.ui.activity.ActivityMyGameList;
import com.aldador.golf.ui.activity.ActivityScoreList;
import com.aldador.golf.ui.activity.ActivityService;
import com.aldador.golf.ui.activity.TabActivityHome;
import com.aldador.golf.ui.activity.mine.ActivityMine;
import com.aldador.golf.ui.activity.mine.ActivityWeb;

import common.net.api.NetManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTestBase {

	/** Registers, logs in and opens the home screen as the login does. */
	static TabActivityHome openHome() {
		// Registration runs before the home screen is built, so the screen comes up with a
		// logged-in account.
		AccountsTest.register("abc123");
		return Robolectric.buildActivity(TabActivityHome.class).setup().get();
	}

	/** Picks a tab and starts its screen from the tab's intent (Robolectric's TabHost launches none). */
	static Activity tab(TabActivityHome home, int radio) throws Exception {
		home.findViewById(radio).performClick();
		// The TabHost's shadow gives the current TabSpec, and that spec's shadow gives the intent
		// set as the tab's content.
		Intent intent = shadowOf(shadowOf(home.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
		// The class is looked up by the component name, and asSubclass throws if it is not an
		// Activity. Passing the intent in lets the built screen see the tab's extras.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	@Test
	public void theFourTabsShowTheirScreensAndCircleAndServiceOpenTheirLists() throws Exception {
		// Every call to tab builds a fresh activity for the chosen tab, while the same home
		// activity is reused.
		TabActivityHome home = openHome();
		Activity circle = tab(home, R.id.radio_button_circle);
		assertTrue(circle instanceof ActivityCircle);
		circle.findViewById(R.id.circle_chat).performClick();
		// waitForStart returns the next intent started from circle, so each click is checked
		// against the screen it opened.
		assertEquals(ChatAllHistoryActivity.class.getName(), AccountsTest.waitForStart(circle).getComponent().getClassName());
		circle.findViewById(R.id.circle_game).performClick();
		assertEquals(ActivityMyGameList.class.getName(), AccountsTest.waitForStart(circle).getComponent().getClassName());
		Activity service = tab(home, R.id.radio_button_service);
		assertTrue(service instanceof ActivityService);
		service.findViewById(R.id.service_core).performClick();
		assertEquals(ActivityScoreList.class.getName(), AccountsTest.waitForStart(service).getComponent().getClassName());
		assertTrue(tab(home, R.id.radio_button_mine) instanceof ActivityMine);
		assertTrue(tab(home, R.id.radio_button_discovery) instanceof ActivityDiscovery);
	}

	@Test
	public void webPageOpenedFromAPushChecksTheMessage() {
		AccountsTest.register("abc123");
		// Each new account gets one system message, so its id follows the user ids.
		int messageId = NetManager.userId;
		// The static url and title are set before the web screen is built. The title assertion
		// below checks that this value is the one shown.
		ActivityWeb.url = backend.row("message", messageId).getString("url");
		ActivityWeb.title = "系统消息";
		// The push id goes in as a string extra. Here it is the id of the new account's message
		// row.
		ActivityWeb web = Robolectric.buildActivity(ActivityWeb.class,
				new Intent().putExtra("KEY_PUSH_ID", String.valueOf(messageId))).setup().get();
		assertEquals("系统消息", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
		// Opening the page from a push must flip the message row's checked flag to 1.
		waitUntil(() -> backend.row("message", messageId).getIntValue("checked") == 1);
	}

	@Test
	public void discoveryShowsBannersAndHotEventsAndItsShortcutsOpenTheLists() throws Exception {
		ActivityDiscovery discovery = (ActivityDiscovery) tab(openHome(), R.id.radio_button_discovery);
		ViewPager ads = (ViewPager) discovery.findViewById(R.id.discovery_ads_pager);
		// Waits until the banners have loaded and at least one page view exists, before reaching
		// into the pager's children.
		waitUntil(() -> ads.getAdapter() != null && ads.getChildCount() > 0);
		// The pager adds each page at index 0, so the last child is the first banner (type 1: its web page).
		ads.getChildAt(ads.getChildCount() - 1).findViewById(R.id.discovery_ads_iv).performClick();
		// The clicked banner must open the web screen. The next line then waits for banner row 1
		// to be marked as checked.
		next(discovery, ActivityWeb.class);
		waitUntil(() -> backend.checked("banner", 1) == 1);
		ListView hots = (ListView) discovery.findViewById(R.id.discovery_hots_lv);
		// More than one hot event must be listed before the first row is clicked.
		waitUntil(() -> hots.getAdapter() != null && hots.getAdapter().getCount() > 1);
		hots.performItemClick(null, 0, 0);
		next(discovery, ActivityWeb.class);
		// Clicking row 0 marks activity row 1 as checked.
		waitUntil(() -> backend.checked("activity", 1) == 1);

		// Each shortcut button must start its list screen directly. waitForStart consumes one
		// started intent per click.
		discovery.findViewById(R.id.discovery_btn_chatAndGames).performClick();
		assertEquals(ActivityMyGameList.class.getName(), AccountsTest.waitForStart(discovery).getComponent().getClassName());
		discovery.findViewById(R.id.discovery_btn_score).performClick();
		assertEquals(ActivityScoreList.class.getName(), AccountsTest.waitForStart(discovery).getComponent().getClassName());
		discovery.findViewById(R.id.discovery_btn_huodong).performClick();
		assertEquals(ActivityHuoDong.class.getName(), AccountsTest.waitForStart(discovery).getComponent().getClassName());
	}

	@Test
	public void eventsListOpensTheEventPageAndChecksIt() {
		AccountsTest.register("abc123");
		ActivityHuoDong events = Robolectric.buildActivity(ActivityHuoDong.class).setup().get();
		ListView list = (ListView) events.findViewById(R.id.huo_dong_lv);
		// Waits for exactly two events, so that the row at position 1 exists.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
		// The second row maps to activity row 2, which the last line waits to see checked.
		list.performItemClick(null, 1, 1);
		ActivityWeb web = next(events, ActivityWeb.class);
		// The web screen's title must be the fixed event-detail heading, not anything taken from
		// the row.
		assertEquals("活动详情", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
		waitUntil(() -> backend.checked("activity", 2) == 1);
	}
}
