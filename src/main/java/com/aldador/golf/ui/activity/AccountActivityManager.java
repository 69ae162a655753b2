/*
 * Holds one list of activities in a lazily created singleton. Both clearAll and exit finish every
 * listed activity that is not already finishing and then empty the list, while remove drops one
 * activity without finishing it.
 */
package com.aldador.golf.ui.activity;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

public class AccountActivityManager {
	private List<Activity> activities = new LinkedList<Activity>();

	private static AccountActivityManager instance;

	private AccountActivityManager() {
	}

	public static AccountActivityManager getInstance() {
		if (instance == null) {
			instance = new AccountActivityManager();
		}
		return instance;
	}

	// add activity
	public void addActivity(Activity activity) {
		activities.add(activity);
	}

	public void clearAll() {
		for (Activity activity : activities) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	// exit
	public void exit() {
		for (Activity activity : activities) {
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
		activities.clear();
	}

	public void remove(Activity activity) {
		for (Activity act : activities) {
			// The match is by identity, and the loop stops right after removing it, because
			// iterating on after changing the list would throw ConcurrentModificationException.
			if (act != null && act == activity) {
				activities.remove(act);
				break;
			}
		}
	}
}
