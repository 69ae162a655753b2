/*
 * Static helpers that read and write single values in the private SharedPreferences file golf_sf;
 * every call looks the file up again from the given context. Writes use commit, which saves
 * synchronously, and its boolean result is dropped.
 */
package com.aldador.golf.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class PreferencesUtil {

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(key, defValue);
	}

	public static int getInt(Context context, String key, int defValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		return sharedPreferences.getInt(key, defValue);
	}

	/**
	 * The primitive from getLong is boxed into a Long on return.
	 */
	public static Long getLong(Context context, String key, long defValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		return sharedPreferences.getLong(key, defValue);
	}

	/**
	 * Returns defValue when the key is absent. A key stored with another type, such as an int,
	 * makes the read throw ClassCastException, so each key must be read with the type it was
	 * written with; device_id, for example, is stored and read as a string.
	 */
	public static String getString(Context context, String key, String defValue) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		return sharedPreferences.getString(key, defValue);
	}

	public static void putBoolean(Context context, String key, boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void putInt(Context context, String key, int value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static void putLong(Context context, String key, long value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	/**
	 * Each put opens its own editor and commits at once, so a run of puts, as in
	 * MyApplication.saveUserInfo, writes the file once per value.
	 */
	public static void putString(Context context, String key, String value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences("golf_sf", Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		editor.commit();
	}

}
