/*
 * Static registry of live activities: add ignores duplicates, remove drops one, and closeAll
 * finishes them together after clearing shared user state.
 */
package common.net.tool;

import android.app.Activity;

import com.aldador.golf.ui.activity.mine.ActivityUserMain;

import common.net.tool.analytics.AnalyticsHelper;

import java.util.ArrayList;

public class ActivityStack {
	private static ArrayList<Activity> activities = new ArrayList<Activity>();

	public static void add(Activity act) {
		if (!activities.contains(act)) {
			activities.add(act);
		}
	}

	public static void remove(Activity act) {
		activities.remove(act);
	}

	public static void closeAll() {
		CommonUtils.cancelLoading();
		
		
		ActivityUserMain.userProfile = null;
		// Starts at index 1, so the first registered activity stays open; the last entry gets an
		// analytics exit call before it finishes.
		for (int i = 1; i < activities.size(); i++) {
			Activity act = activities.get(i);
			if (act != null) {
				if (i == activities.size() - 1) {
					AnalyticsHelper.exit(act);
				}
				act.finish();
			}
		}
	}
}
