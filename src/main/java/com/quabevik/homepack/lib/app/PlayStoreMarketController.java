package com.quabevik.homepack.lib.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;

import com.quabevik.homepack.lib.R;
import com.quabevik.homepackutil.android.HomepackUtil;
import com.quabevik.homepackutil.android.MarketController;
import com.quabevik.homepackutil.android.ReferrerPrefs;
import com.quabevik.homepackutil.android.ReferrerUrlParam;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class PlayStoreMarketController implements MarketController {

    private static final String HOMEPACK_ID_PREFIX = "homepack_";
    private static final String HOMEPACK_APK_PREFIX = "hpkapk_";
    private static final String DEFAULT_LAUNCHER_PACKAGENAME = "com.quabevik.aqua.launcher";

    @Override
    public HomepackUtil.MarketKind getMarketKind() {
        return HomepackUtil.MarketKind.PLAYSTORE;
    }

    @Override
    public int getDownloadBuzzLauncherMessageResId() {
        return R.string.ask_install_buzzlauncher_playstore;
    }

    @Override
    public Intent getMarketAppIntent(Context context) {
        HomepackUtil homepackUtil = new HomepackUtil(context);
        ReferrerUrlParam referrerUrlParam = createUrlParam(context, homepackUtil);
        String pkgName = context.getResources().getString(R.string.launcher_packagename);
        if (TextUtils.isEmpty(pkgName)) {
            // Buzzlauncher Package name
            pkgName = DEFAULT_LAUNCHER_PACKAGENAME;
        }

        // The whole referrer is encoded as one query value so that its own separators don't split
        // the outer URI; for example, a=b&c=d becomes a%3Db%26c%3Dd. If encoding throws, the raw
        // string is used.
        String urlParamStr = referrerUrlParam.toString();
        try {
            urlParamStr = URLEncoder.encode(urlParamStr, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=" + pkgName + "&referrer=" + urlParamStr));
        // NEW_TASK lets a non-Activity context start the intent; CLEAR_TASK, which needs NEW_TASK,
        // clears the target's existing task first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Returns null, so callers must handle having no browser intent for this market.
     */
    @Override
    public Intent getMarketWebIntent(Context context) {
        // NOT SUPPORT WEB BROWSER.
        return null;
    }

    private ReferrerUrlParam createUrlParam(Context context, HomepackUtil homepackUtil) {
        String packageName = context.getPackageName();
        String utm_source = "homepack_play";
        // For example, homepack id 42 gives utm_content homepack_42, and buzz is hpkapk_ followed
        // by this app's package name.
        String utm_content = HOMEPACK_ID_PREFIX + homepackUtil.getHomepackId();
        String buzz = HOMEPACK_APK_PREFIX + packageName;

        Resources resources = context.getResources();
        String utm_medium = resources.getString(R.string.utm_medium);
        if (TextUtils.isEmpty(utm_medium)) utm_medium = packageName;

        // A campaign stored in ReferrerPrefs takes priority over the resource value. Medium falls
        // back to the package name, while term is used as it is, even when empty.
        String utm_campaign = ReferrerPrefs.get(context, "utm_campaign");
        if (TextUtils.isEmpty(utm_campaign)) utm_campaign = resources.getString(R.string.utm_campaign);

        String utm_term = resources.getString(R.string.utm_term);

        //create the referrer url param
        ReferrerUrlParam.Builder builder = new ReferrerUrlParam.Builder();
        builder.setCampaignSource(utm_source);
        builder.setCampaignMedium(utm_medium);
        builder.setCampaignContent(utm_content);
        builder.setCampaignTerm(utm_term);
        builder.setCampaignName(utm_campaign);
        builder.setCampaignBuzz(buzz);
        return builder.create();
    }
}
