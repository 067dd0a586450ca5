/*
 * Static string get and put on one private preferences file; get returns null for a key that was
 * never stored.
 */
package com.quabevik.homepackutil.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Install referrer values, kept in the app's SharedPreferences.
 */
public class ReferrerPrefs {

	private static final String PREFS_NAME = "referrer";

	public static String get(Context context, String key) {
		return getPrefs(context).getString(key, null);
	}

	public static void put(Context context, String key, String value) {
		// commit writes synchronously and blocks until the value is stored.
		getPrefs(context).edit().putString(key, value).commit();
	}

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}
}
