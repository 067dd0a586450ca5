/*
 * Handles the install-referrer broadcast by splitting the referrer string into key/value pairs and
 * storing each one through ReferrerPrefs. It then passes the raw string to ReferrerSender, along
 * with the app's package name, version name and homepack id.
 */
package com.quabevik.homepackutil.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import java.util.Map;

public class CampaignTrackingReceiver extends BroadcastReceiver {
	private static final String TAG = "CampaignTackingReceiver";
	private static final String CAMPAIGN_KEY = "referrer";
	
	private static final String INSTALL_ACTION = "com.android.vending.INSTALL_REFERRER";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String campaign = intent.getStringExtra(CAMPAIGN_KEY);

		
		// Other broadcast actions are ignored, and a missing referrer extra skips both storing and
		// sending.
		if (INSTALL_ACTION.equals(intent.getAction()) && campaign != null) {
			
			Log.d(TAG, "Received homepackApk referrer : " + campaign );
			
			Map<String, String> referrer = ReferrerUtils.getMapFromReferrer(campaign);
			
			for (String key : referrer.keySet()) {
				ReferrerPrefs.put(context, key, referrer.get(key));
			}
			
			sendReferrer(context,campaign);
		}
	}

	
	private void sendReferrer(Context context, String campaign) {
		String packageName = context.getPackageName();
		String versionName = null;
			
		
		String homepackId = new HomepackUtil(context).getHomepackId();
		
		try{
			// If the lookup throws, versionName stays null and the send still goes ahead with it.
			versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
			
		} catch (NameNotFoundException e){
		}

		
		new ReferrerSender(context).sendReferrer(packageName, versionName, homepackId, campaign);
		
		
	}
}
