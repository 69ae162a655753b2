/*
 * Writes named events to the debug log unless disabled is set. Resume and pause events carry the
 * context's simple class name, as in "resume MainActivity", and init only logs the flag.
 */
package common.net.tool.analytics;

import android.content.Context;

import common.net.tool.CommonUtils;

/**
 * 统计分析：disabled 为 true 时不记录事件
 */
public class AnalyticsHelper {

	public static boolean disabled;

	public static void init() {
		CommonUtils.log("AnalyticsHelper init, disabled = " + disabled);
	}

	public static void onEvent(Context context, String eventId) {
		if (!disabled) {
			CommonUtils.log("event: " + eventId);
		}
	}

	public static void onResume(Context context) {
		onEvent(context, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		onEvent(context, "pause " + context.getClass().getSimpleName());
	}

	public static void exit(Context context) {
		onEvent(context, "exit");
	}
}
