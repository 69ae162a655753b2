/*
 * Wraps android.util.Log under the single tag golf. d, e and the one-argument debug log on the
 * calling thread. The two-argument debug and error each start an AsyncLogWriter thread with a
 * level, tag and message array.
 */
package com.aldador.golf.util;

import android.util.Log;

/**
 * 应用日志：普通日志直接输出，带标签的日志交给后台线程写出
 */
public class AppLog {

	private static final String TAG = "golf";

	public static void d(String msg) {
		// String.valueOf turns a null msg into the text "null" rather than passing null.
		Log.d(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void debug(String msg) {
		d(msg);
	}

	public static void debug(String tag, String msg) {
		new AsyncLogWriter(new String[] { "D", tag, msg }).start();
	}

	public static void error(String tag, String msg) {
		new AsyncLogWriter(new String[] { "E", tag, msg }).start();
	}

	/** items: 级别, 标签, 内容 */
	static void writeAll(String[] items) {
		// Any level other than "E" logs at DEBUG. items needs at least three entries, or the
		// indexing throws.
		Log.println("E".equals(items[0]) ? Log.ERROR : Log.DEBUG, items[1], String.valueOf(items[2]));
	}
}
