/*
 * Robolectric runner with native graphics that builds MainActivity with no launcher registered,
 * lets pending work settle, then prints each preview page's visibility and the size and top-left
 * colour of its bitmap, the apply button's text, and saves the rendered window as a PNG. Its start
 * method is shared with MainActivityTest, which uses it for the same setup.
 */
package com.quabevik.homepack.lib.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.quabevik.homepack.lib.R;
import com.quabevik.homepack.lib.view.PagedView;
import com.quabevik.homepack.lib.view.PreviewView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app the way Robolectric hosts it (mvn -q test -Dtest=AppStart): no launcher is
 * installed. Prints what the screen holds and writes target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** Builds MainActivity and lets the splash and the loading of the homepack and screenshots finish. */
    static MainActivity start() {
        // The AsyncTasks run as they are executed; their results are handed on by the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup drives the activity through create, start, resume and visible, so its layout is
        // attached before the clock is advanced.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idleFor advances the simulated clock and runs every message due by then, so work posted
        // with a longer delay than five seconds would still be pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return activity;
    }

    @Test
    public void run() throws Exception {
        MainActivity activity = start();
        PagedView pages = ((PreviewView) activity.findViewById(R.id.preview_view)).getPagedView();
        System.out.println("Pages: " + pages.getChildCount());
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            Drawable drawable = ((ImageView) page).getDrawable();
            String shows = "nothing";
            // Any drawable other than a bitmap, or none at all, is reported as nothing.
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                shows = String.format("%dx%d bitmap of colour #%06X", bitmap.getWidth(), bitmap.getHeight(),
                        bitmap.getPixel(0, 0) & 0xFFFFFF);
            }
            System.out.println("  page " + i + (page.getVisibility() == View.VISIBLE ? " (shown)" : "") + ": " + shows);
        }
        System.out.println("Button: " + ((Button) activity.findViewById(R.id.apply_button)).getText());

        View window = activity.getWindow().getDecorView();
        // The decor view covers the whole window and is drawn into a bitmap of its laid-out size;
        // native graphics mode makes the drawing produce real pixels.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        File png = new File("target/app-start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png.getAbsolutePath());
    }
}
