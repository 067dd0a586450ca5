/*
 * Shows a homepack preview made of a splash group that fades out after a delay, one screenshot
 * page per desktop panel, and an apply button. onCreate picks a MarketController from the
 * market_kind string, wires the views, then starts a HomepackLoadTask; its completion callback
 * fills the PagedView and only then attaches the apply listener. Screenshots decode on background
 * tasks and land in ImageViews that are already added in panel order. On apply, the homepack goes
 * straight to HomepackUtil, or, when no importable launcher exists, a dialog offers a market
 * download through the chosen controller.
 */
package com.quabevik.homepack.lib.app;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.quabevik.aqua.homepackxml.XDesktop;
import com.quabevik.aqua.homepackxml.XHomepack;
import com.quabevik.aqua.homepackxml.XPanel;
import com.quabevik.aqua.homepackxml.XWorkspace;
import com.quabevik.homepack.lib.R;
import com.quabevik.homepack.lib.view.HomepackDialog;
import com.quabevik.homepack.lib.view.PagedView;
import com.quabevik.homepack.lib.view.PreviewView;
import com.quabevik.homepackutil.android.HomepackLoadTask;
import com.quabevik.homepackutil.android.HomepackUtil;
import com.quabevik.homepackutil.android.MarketController;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MainActivity extends Activity {

    /**
     * Resolved by name at runtime in setupViews, so the drawable does not have to exist in every
     * build.
     */
    private static final String SPLASH_BG_DRAWABLE_NAME = "splash_bg";

    private HomepackLoadTask loadTask;
    private PreviewView previewView;
    private View applyButton;
    /**
     * Chosen once in setupMarketController and reused by the dialog and by its download action.
     */
    private MarketController marketController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The controller is set before loading starts, because the apply listener that uses it is
        // attached by the load callback.
        setupMarketController();
        setupViews();
        loadHomepack();
    }

    private void setupMarketController() {
        String marketKindStr = getResources().getString(R.string.market_kind);
        // Compares against enum constant names with case-sensitive equals, so "WANDOUJIA" selects
        // WandoujiaMarketController but "wandoujia" does not; any other value, including an empty
        // one, falls through to PlayStoreMarketController.
        if (HomepackUtil.MarketKind.TSTORE.name().equals(marketKindStr))
            marketController = new TStoreMarketController();
        else if (HomepackUtil.MarketKind.WANDOUJIA.name().equals(marketKindStr))
            marketController = new WandoujiaMarketController();
        else
            marketController = new PlayStoreMarketController();
    }

    private void setupViews() {
        previewView = findViewById(R.id.preview_view);
        applyButton = findViewById(R.id.apply_button);

        final View splashGroup = findViewById(R.id.splash_group);
        ImageView splashBgView = findViewById(R.id.splash_bg);

        // getIdentifier returns 0 when no drawable of that name exists, and in that case the
        // layout's own image stays.
        int drawableId = getResources().getIdentifier(SPLASH_BG_DRAWABLE_NAME, "drawable", getPackageName());
        if (drawableId != 0)
            splashBgView.setImageResource(drawableId);

        Handler handler = new Handler();
        // Waits a fixed 2000 ms and then fades over splash_screen_duration, so the splash shows
        // for two seconds plus the fade.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                splashGroup.animate()
                        .alpha(0.f)
                        .setDuration(getResources().getInteger(R.integer.splash_screen_duration))
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Once the group is fully transparent it is removed from layout,
                                // so it no longer covers the preview or takes its touches.
                                splashGroup.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        }).start();
            }
        }, 2000);
    }

    private void loadHomepack() {
        loadTask = new HomepackLoadTask(this, new HomepackLoadTask.OnHomepackLoadCompleteListener() {
            @Override
            public void onFailed(Throwable th) {
                // Failure is only logged: no pages are added, and the apply button never gets a
                // click listener.
                th.printStackTrace();
            }

            @Override
            public void onComplete(XHomepack xHomepack, List<HomepackLoadTask.ImportableLauncherInfo> importableLauncherInfos, String homepackAssetPath) {
                setupHomepack(xHomepack, importableLauncherInfos, homepackAssetPath);
            }
        });
        loadTask.execute();
    }

    private void setupHomepack(XHomepack xHomepack, List<HomepackLoadTask.ImportableLauncherInfo> importableLauncherInfos, String homepackAssetPath) {
        PagedView pagedView = previewView.getPagedView();
        // Clears any existing pages so that the pages match the desktop's panel list.
        pagedView.removeAllViews();

        XWorkspace xWorkspace = xHomepack.getWorkspace();
        XDesktop xDesktop = xWorkspace.getDesktop();
        for (int i = 0, len = xDesktop.getChildCount(); i < len; i++) {
            // Every desktop child is cast to XPanel, and a child of another type throws
            // ClassCastException here.
            XPanel xPanel = (XPanel) xDesktop.getChildAt(i);
            Uri screenshotUri = Uri.parse(xPanel.getScreenshot());
            // Only the file name is kept. For example, a screenshot value ending in /shots/p1.png
            // yields p1.png, which ScreenshotLoadTask appends to homepackAssetPath.
            String screenshotImageName = screenshotUri.getLastPathSegment();

            ImageView screenshotImageView = new ImageView(this);
            // The page is added before its bitmap loads, so page order follows panel order
            // whichever decode finishes first.
            pagedView.addView(screenshotImageView);

            new ScreenshotLoadTask(homepackAssetPath, screenshotImageView).execute(screenshotImageName);
        }

        // True when the load found no importable launcher, meaning the list was null or empty; the
        // click passes the inverse as importHomepack.
        final boolean downloadBuzzLauncher = (importableLauncherInfos == null || importableLauncherInfos.size() == 0);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onApplyButtonClicked(!downloadBuzzLauncher);
            }
        });
    }

    private void onApplyButtonClicked(boolean importHomepack) {
        // When importHomepack is true the homepack is applied directly. When it is false, the
        // dialog is shown only if no importable launcher is found at click time, so a launcher
        // installed after loading still gets the apply path.
        if (!importHomepack && !hasImportableLauncher(this)) {
            HomepackDialog dialog = new HomepackDialog(this, marketController);
            dialog.setOnPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Go to the market to download buzzlauncher
                    new HomepackUtil(MainActivity.this).downloadBuzzLauncher(MainActivity.this, marketController);
                }
            });
            dialog.show();
        } else
            new HomepackUtil(this).applyHomepackToBuzzLauncher();

        // Runs after either branch, including the case where only the dialog was shown.
        onClickedApply();
    }

    /**
     * Empty here; it is called after every apply click.
     */
    public void onClickedApply() {

    }

    /**
     * Any Throwable from the query is logged and counted as no launcher, so the caller falls back
     * to the download dialog.
     */
    private boolean hasImportableLauncher(Context context) {
        boolean ret = false;
        try {
            HomepackUtil util = new HomepackUtil(context);
            List<ResolveInfo> resolveInfos = util.getHomepackImportableLaunchers();
            if (resolveInfos != null && !resolveInfos.isEmpty()) {
                ret = true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return ret;
    }

    /**
     * Declared as an inner class so it can reach the activity's assets. Each screenshot gets its
     * own instance, which takes the file name as its single parameter.
     */
    class ScreenshotLoadTask extends AsyncTask<String, Void, Bitmap> {

        private String homepackAssetDir;
        private ImageView imageView;

        ScreenshotLoadTask(String homepackAssetDir, ImageView imageView) {
            this.homepackAssetDir = homepackAssetDir;
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            String screenshotImagePath = homepackAssetDir + File.separator + params[0];
            InputStream in;
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                // RGB_565 uses two bytes per pixel instead of four, which halves the memory for
                // opaque screenshots; dithering softens the reduced color depth.
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inDither = true;

                in = getAssets().open(screenshotImagePath);
                bitmap = BitmapFactory.decodeStream(in, null, opt);
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null when the asset cannot be opened or decoded.
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the UI thread; a null result leaves the page without an image.
            imageView.setImageBitmap(result);
        }
    }
}
