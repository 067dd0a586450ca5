/*
 * Market controller for a store reached through its own URI scheme: it reports its kind and
 * install prompt string, builds a store-app intent that opens the launcher's product page, and
 * offers no web intent.
 */
package com.quabevik.homepack.lib.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quabevik.homepack.lib.R;
import com.quabevik.homepackutil.android.HomepackUtil;
import com.quabevik.homepackutil.android.MarketController;

public class TStoreMarketController implements MarketController {

    private static final String BUZZLAUNCHER_PACKAGENAME = "com.quabevik.aqua.launcher";

    @Override
    public HomepackUtil.MarketKind getMarketKind() {
        return HomepackUtil.MarketKind.TSTORE;
    }

    @Override
    public int getDownloadBuzzLauncherMessageResId() {
        return R.string.ask_install_buzzlauncher_tstore;
    }

    /**
     * Opens the launcher's page in the store app; the target package is fixed.
     */
    @Override
    public Intent getMarketAppIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The product is named by the fixed launcher package under the store's scheme, so the
        // intent only resolves when an app handling that scheme is installed.
        intent.setData(Uri.parse("tstore://PRODUCT_VIEW/" + BUZZLAUNCHER_PACKAGENAME));
        // NEW_TASK lets the intent start from a non-activity context, and CLEAR_TASK, which needs
        // NEW_TASK, clears any existing task of the target before it starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Returns null: this market has no web fallback.
     */
    @Override
    public Intent getMarketWebIntent(Context context) {
        return null;
    }
}
