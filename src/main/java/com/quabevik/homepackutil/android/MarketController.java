package com.quabevik.homepackutil.android;

import android.content.Context;
import android.content.Intent;

/**
 * The market from which the launcher app is installed when no launcher can import the homepack.
 */
public interface MarketController {

	HomepackUtil.MarketKind getMarketKind();

	int getDownloadBuzzLauncherMessageResId();

	/**
	 * Tried first; getMarketWebIntent is the fallback when this cannot be started.
	 */
	Intent getMarketAppIntent(Context context);

	/**
	 * Tried when the market app can't be started; null when the market has no web page.
	 */
	Intent getMarketWebIntent(Context context);
}
