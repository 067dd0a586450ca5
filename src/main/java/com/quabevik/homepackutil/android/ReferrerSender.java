/*
 * Packs the four strings as extras into an implicit broadcast with a fixed action, sent through
 * the held context with no receiver permission, so any receiver registered for that action gets
 * it.
 */
package com.quabevik.homepackutil.android;

import android.content.Context;
import android.content.Intent;

/**
 * Forwards the install referrer of this homepack app to the launcher app as a broadcast.
 */
public class ReferrerSender {

	private static final String HOMEPACK_REFERRER_ACTION = "com.quabevik.aqua.launcher.home.intent.action.HOMEPACK_APK_REFERRER";

	private Context context;

	public ReferrerSender(Context context) {
		this.context = context;
	}

	public void sendReferrer(String packageName, String versionName, String homepackId, String referrer) {
		Intent intent = new Intent(HOMEPACK_REFERRER_ACTION);
		intent.putExtra("packageName", packageName);
		intent.putExtra("versionName", versionName);
		intent.putExtra("homepackId", homepackId);
		// These literal extra keys are the names a receiver has to read.
		intent.putExtra("referrer", referrer);
		context.sendBroadcast(intent);
	}
}
