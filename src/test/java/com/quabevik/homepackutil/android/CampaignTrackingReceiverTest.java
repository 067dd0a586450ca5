/*
 * Robolectric tests checking three things: that an install-referrer broadcast is parsed into
 * stored values, re-broadcast under a forwarding action with package details, and reused in the
 * Play Store market link; that other broadcasts change nothing; and how referrer strings are
 * split. Broadcasts go through the application context, and the main looper is idled so receivers
 * run before assertions.
 */
package com.quabevik.homepackutil.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.quabevik.homepack.lib.app.PlayStoreMarketController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CampaignTrackingReceiverTest {

    private static final String INSTALL_REFERRER = "com.android.vending.INSTALL_REFERRER";
    private static final String FORWARD_ACTION = "com.quabevik.aqua.launcher.home.intent.action.HOMEPACK_APK_REFERRER";

    private final Application context = RuntimeEnvironment.getApplication();

    /**
     * Keeps only broadcasts with the forward action from everything the shadow application
     * recorded, so the incoming referrer broadcast itself is not counted.
     */
    private List<Intent> forwarded() {
        List<Intent> intents = new ArrayList<Intent>();
        for (Intent intent : shadowOf(context).getBroadcastIntents()) {
            if (FORWARD_ACTION.equals(intent.getAction())) {
                intents.add(intent);
            }
        }
        return intents;
    }

    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        // Idling the main looper delivers the queued broadcast; without it the assertions would
        // run before the receiver.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void storesTheReferrerForTheMarketLinkAndForwardsIt() {
        // The %20 decodes to a space, as the "spring sale" assertion shows.
        String referrer = "utm_source=a&utm_campaign=spring%20sale";
        broadcast(new Intent(INSTALL_REFERRER).putExtra("referrer", referrer));

        assertEquals("a", ReferrerPrefs.get(context, "utm_source"));
        assertEquals("spring sale", ReferrerPrefs.get(context, "utm_campaign"));
        List<Intent> forwarded = forwarded();
        assertEquals(1, forwarded.size());
        assertEquals("net.daum.buzz.solcalendar.travel", forwarded.get(0).getStringExtra("packageName"));
        assertEquals("1.0", forwarded.get(0).getStringExtra("versionName"));
        assertEquals("1001", forwarded.get(0).getStringExtra("homepackId"));
        assertEquals(referrer, forwarded.get(0).getStringExtra("referrer"));

        Uri market = new PlayStoreMarketController().getMarketAppIntent(context).getData();
        Map<String, String> values = ReferrerUtils.getMapFromReferrer(market.getQueryParameter("referrer"));
        assertEquals("spring sale", values.get("utm_campaign"));
        // utm_campaign carries over from the stored referrer, while utm_source becomes
        // "homepack_play" rather than the received "a".
        assertEquals("homepack_play", values.get("utm_source"));
    }

    @Test
    public void otherBroadcastsStoreAndForwardNothing() {
        // The direct call uses a non-referrer action, showing the action is checked; the next
        // broadcast has the right action but no referrer extra.
        new CampaignTrackingReceiver().onReceive(context, new Intent("com.android.vending.OTHER").putExtra("referrer", "utm_campaign=x"));
        broadcast(new Intent(INSTALL_REFERRER));

        assertNull(ReferrerPrefs.get(context, "utm_campaign"));
        assertEquals(0, forwarded().size());
    }

    @Test
    public void referrerPairsWithoutValueAreDroppedAndNestedValuesSpread() {
        // "broken" has no '=' and is dropped, leaving two entries; buzz's value is decoded once
        // into "c=3&d=4".
        Map<String, String> values = ReferrerUtils.getMapFromReferrer("a=1&broken&buzz=c%3D3%26d%3D4");
        assertEquals(2, values.size());
        assertEquals("c=3&d=4", values.get("buzz"));

        // Parsing the nested value adds c and d to the same map and keeps a.
        ReferrerUtils.parseReferrerValue("buzz", values);
        assertEquals("3", values.get("c"));
        assertEquals("4", values.get("d"));
        assertEquals("1", values.get("a"));
    }
}
