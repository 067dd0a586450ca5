/*
 * Robolectric tests of MainActivity and the helpers it drives: splash timing, the preview pages
 * and their swipe navigation, applying with and without a launcher, the market's web fallback, and
 * a missing document. AsyncTasks run inline as they are executed while the main looper stays
 * paused, so each test advances simulated time itself to let results and delayed posts arrive.
 * Installed apps are simulated by registering a ResolveInfo for an intent with the shadow package
 * manager, and started activities and dialogs are read back from Robolectric's shadows.
 */
package com.quabevik.homepack.lib.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quabevik.homepack.lib.R;
import com.quabevik.homepack.lib.view.PagedView;
import com.quabevik.homepack.lib.view.PreviewView;
import com.quabevik.homepackutil.android.HomepackUtil;
import com.quabevik.homepackutil.android.ReferrerUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /**
     * Registering an activity for this action is how the tests simulate an installed launcher that
     * can import the homepack.
     */
    private static final String IMPORT_ACTION = "com.quabevik.aqua.launcher.home.intent.action.IMPORT_HOMEPACK_APK";

    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void startsWithTheSplashThenShowsOnePagePerPanel() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Taken before building, so every deadline below is measured from creation.
        long created = SystemClock.uptimeMillis();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View splash = activity.findViewById(R.id.splash_group);
        assertNotNull(((ImageView) activity.findViewById(R.id.splash_bg)).getDrawable());
        // At 1999 ms the splash is still fully shown; after 2000 ms plus the configured duration
        // and a 100 ms margin it must be gone with alpha 0, which bounds when the hiding finishes.
        idleUntil(created + 1999);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals(1f, splash.getAlpha(), 0f);
        idleUntil(created + 2000 + context.getResources().getInteger(R.integer.splash_screen_duration) + 100);
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0f, splash.getAlpha(), 0f);

        PagedView pages = ((PreviewView) activity.findViewById(R.id.preview_view)).getPagedView();
        // Two pages, one per desktop panel in the shipped document, matching the two panels
        // XHomepackTest reads.
        assertEquals(2, pages.getChildCount());
        int first = pixel(pages, 0);
        int second = pixel(pages, 1);
        // The screenshots are told apart by their dominant channel, blue for the first and green
        // for the second, which shows the pages follow panel order.
        assertTrue(Color.blue(first) > Color.green(first) && Color.blue(first) > Color.red(first));
        assertTrue(Color.green(second) > Color.blue(second) && Color.green(second) > Color.red(second));
        assertShown(pages, 0);

        // 250 to 50 is a leftward drag of 200, past the slop, so the next page shows; a second one
        // at the last page changes nothing, and the rightward drag returns to page 0.
        swipe(pages, 250, 50);
        assertShown(pages, 1);
        swipe(pages, 250, 50);
        assertShown(pages, 1);
        swipe(pages, 50, 250);
        assertShown(pages, 0);
    }

    private static void idleUntil(long uptimeMillis) {
        // idleFor takes a duration, so the absolute target time is turned into the time left on
        // the current clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(uptimeMillis - SystemClock.uptimeMillis()));
    }

    private static int pixel(PagedView pages, int page) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) pages.getChildAt(page)).getDrawable()).getBitmap();
        // Samples the centre pixel; the page must be an ImageView holding a BitmapDrawable or the
        // casts fail.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static void assertShown(PagedView pages, int page) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            assertEquals(i == page ? View.VISIBLE : View.GONE, pages.getChildAt(i).getVisibility());
        }
    }

    private static void swipe(View view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        // PagedView decides from DOWN and UP alone; the MOVE in between is passed on to
        // FrameLayout's handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** Stands in for another installed app whose activity takes the intent. */
    private void installActivityFor(Intent intent, String packageName) {
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        resolveInfo.activityInfo.name = packageName + ".MainActivity";
        // Package manager queries for an equal intent now return this entry.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(intent, resolveInfo);
    }

    @Test
    public void applyHandsTheHomepackToAnInstalledLauncher() {
        installActivityFor(new Intent(IMPORT_ACTION), "com.quabevik.aqua.launcher");

        MainActivity activity = AppStart.start();
        activity.findViewById(R.id.apply_button).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(IMPORT_ACTION, started.getAction());
        // The import intent carries the homepack's package name and id as extras, and no install
        // dialog is shown on this path.
        assertEquals("net.daum.buzz.solcalendar.travel", started.getStringExtra("packageName"));
        assertEquals("1001", started.getStringExtra("homepackId"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void applyWithoutLauncherAsksToInstallItFromTheMarket() {
        // With no launcher registered, apply shows a dialog with the
        // ask_install_buzzlauncher_playstore text and starts nothing until OK is pressed.
        MainActivity activity = AppStart.start();
        activity.findViewById(R.id.apply_button).performClick();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(context.getString(R.string.ask_install_buzzlauncher_playstore),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Pressing OK starts a market URI naming the launcher by id and carrying the referrer
        // query.
        dialog.findViewById(R.id.dialog_ok_button).performClick();

        Uri market = shadowOf(activity).getNextStartedActivity().getData();
        assertEquals("market", market.getScheme());
        assertEquals("com.quabevik.aqua.launcher", market.getQueryParameter("id"));
        String referrer = market.getQueryParameter("referrer");
        // The first five pairs are checked in order as raw text, then the query is decoded to
        // check the buzz value and that exactly six keys are present.
        assertTrue(referrer, referrer.startsWith("utm_source=homepack_play&utm_medium=homepack_apk&utm_content=homepack_1001"
                + "&utm_term=homepack&utm_campaign=travel&buzz="));
        Map<String, String> values = ReferrerUtils.getMapFromReferrer(referrer);
        assertEquals("hpkapk_net.daum.buzz.solcalendar.travel", values.get("buzz"));
        assertEquals(6, values.size());
    }

    @Test
    public void theWebIntentIsTriedWhereTheMarketAppCannotStart() {
        WandoujiaMarketController controller = new WandoujiaMarketController();
        // Only the web intent is made resolvable, and checkActivities makes starting an
        // unresolvable intent throw, so the started intent must be the web one.
        Intent web = controller.getMarketWebIntent(context);
        installActivityFor(web, "com.android.browser");
        shadowOf(context).checkActivities(true);

        new HomepackUtil(context).downloadBuzzLauncher(context, controller);

        assertEquals(web.getData(), shadowOf(context).getNextStartedActivity().getData());
    }

    /** A missing homepack document: the load fails and the preview stays empty. */
    public static class NoHomepackActivity extends MainActivity {
        @Override
        public AssetManager getAssets() {
            // The system asset manager holds none of the app's assets, so the homepack load fails.
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void aMissingDocumentLeavesTheAppUpWithAnEmptyPreview() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity activity = Robolectric.buildActivity(NoHomepackActivity.class).setup().get();
        // idle runs only messages already due, without advancing the clock, which is enough for
        // the inline task's result to arrive.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((PreviewView) activity.findViewById(R.id.preview_view)).getPagedView().getChildCount());
        activity.findViewById(R.id.apply_button).performClick();
        // After a failed load, apply neither shows the install dialog nor finishes the activity.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }
}
