/*
 * Builds market intents that point at one fixed launcher package, ignoring the
 * launcher_packagename resource and the passed context.
 */
package com.quabevik.homepack.lib.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.quabevik.homepack.lib.R;
import com.quabevik.homepackutil.android.HomepackUtil;
import com.quabevik.homepackutil.android.MarketController;

public class WandoujiaMarketController implements MarketController {

    private static final String BUZZLAUNCHER_PACKAGENAME = "com.quabevik.aqua.launcher";

    @Override
    public HomepackUtil.MarketKind getMarketKind() {
        return HomepackUtil.MarketKind.WANDOUJIA;
    }

    @Override
    public int getDownloadBuzzLauncherMessageResId() {
        return R.string.ask_install_buzzlauncher_wandoujia;
    }

    @Override
    public Intent getMarketAppIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("wdj://detail/app/" + BUZZLAUNCHER_PACKAGENAME));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public Intent getMarketWebIntent(Context context) {
        // Uses the same flags as the app intent, so it can also be started from a non-Activity
        // context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://wandoujia.com/apps/" + BUZZLAUNCHER_PACKAGENAME));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
}
