package com.quabevik.homepackutil.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.util.Log;

import java.util.Map;
import java.util.Set;

/**
 * Handles the Play Store install-referrer broadcast, stores each referrer pair in ReferrerPrefs
 * and forwards the raw referrer.
 */
public class CampaignTrackingReceiver extends BroadcastReceiver {
	private static final String TAG = "CampaignTackingReceiver";
	private static final String CAMPAIGN_KEY = "referrer";
	
	private static final String INSTALL_ACTION = "com.android.vending.INSTALL_REFERRER";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String campaign = intent.getStringExtra(CAMPAIGN_KEY);

		
		// Both the action and a non-null referrer are required; any other broadcast is ignored
		// without storing or sending.
		if (INSTALL_ACTION.equals(intent.getAction()) && campaign != null) {
			
			Log.d(TAG, "Received homepackApk referrer : " + campaign );
			
			Map<String, String> referrer = ReferrerUtils.getMapFromReferrer(campaign);
			
			Set<String> keys = referrer.keySet();
							
			// Stores pairs one by one, so a key already in ReferrerPrefs is overwritten by this
			// referrer's value.
			for (String key : keys) {
				ReferrerPrefs.put(context, key, referrer.get(key));
			}
			
			sendReferrer(context,campaign);
		}
	}

	
	private void sendReferrer(Context context, String campaign) {
		PackageManager packageManager;
		PackageInfo packageInfo;
		String packageName = context.getPackageName();
		String versionName = null;
			
		
		String homepackId = new HomepackUtil(context).getHomepackId();
		
		packageManager = context.getPackageManager();
		
		// If the package lookup fails, versionName stays null and the referrer is still sent.
		try{
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
			
		} catch (NameNotFoundException e){
		}

		
		ReferrerSender referrerSender = new ReferrerSender(context);
		
		referrerSender.sendReferrer(packageName, versionName, homepackId, campaign);
		
		
	}
}
