/*
 * Robolectric tests that call MainActivity's full-screen and interstitial methods and check its
 * flags, its cached ads, the EventBus events it posts and the lines Analytics writes under its log
 * tag. Every SDK answer here is posted to the main looper. Each test therefore calls a method,
 * checks the state before any answer arrives, then runs idle() to deliver the loads, shows and
 * closes. Finishing or destroying the activity before idle() changes what those queued loads do,
 * and two tests rely on that.
 */
package app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belranex.answer.main.MainActivity;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.event.FullScreenAdEvent;
import app.event.InterstitialAdEvent;
import app.shared.core.ad.base.AppState;

/**
 * The ad jobs through MainActivity, the activity the app builds on the ad activities. The SDK
 * config, once arrived, stays for the whole run, so the one test that needs it absent sorts first
 * among those that ask for it.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdActivitiesTest {

    /**
     * JUnit builds a new test instance for each test, so this list starts empty each time.
     */
    private final List<Object> events = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before public void setUp() {
        // Turned off before the activity is built, so scheduled full-screen ads add no events or
        // log lines; tearDown restores the shared default.
        AppState.INSTANCE.pollingEnabled = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Registered after setup(), so events posted during creation are not recorded.
        EventBus.getDefault().register(this);
    }

    @After public void tearDown() {
        // The default EventBus outlives the test. Unregistering first also keeps events caused by
        // the destroy below out of the list.
        EventBus.getDefault().unregister(this);
        // Some tests finish or destroy the activity themselves. A finished activity is not yet
        // destroyed, so it still goes through destroy here.
        if (!activity.isDestroyed()) {
            controller.destroy();
        }
        AppState.INSTANCE.pollingEnabled = true;
    }

    @Subscribe public void onFullScreenAdEvent(FullScreenAdEvent event) {
        events.add(event);
    }

    @Subscribe public void onInterstitialAdEvent(InterstitialAdEvent event) {
        events.add(event);
    }

    private static void idle() {
        // Runs every due task on the main looper, including tasks posted while it runs. One call
        // therefore carries a load through its show and on to the close the SDK posts afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> analytics() {
        // Analytics.onEvent joins eventId, label and action with spaces, giving lines such as
        // "id_ad_full_screen normal load".
        return ShadowLog.getLogsForTag("Analytics").stream().map(item -> item.msg)
                .collect(Collectors.toList());
    }

    @Test public void showFullScreenAdLoadsShowsAndCloses() {
        activity.showFullScreenAd(1);
        // Already true before any SDK answer, because the load stays queued until idle().
        assertTrue(activity.hasShown);
        idle();
        assertFalse(activity.hasShown);
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof FullScreenAdEvent);
        assertEquals(Arrays.asList("id_ad_full_screen normal load", "id_ad_full_screen normal show",
                "id_ad_full_screen normal close"), analytics());
    }

    @Test public void cachedFullScreenAdShowsWithoutNewLoad() {
        // The first load shows at once (onCreate asks for it); the second is cached.
        activity.loadFullScreenAd(1);
        idle();
        activity.loadFullScreenAd(1);
        idle();
        assertTrue(activity.isFullScreenReady(1));
        TTFullVideoAd cached = activity.fullVideoAds.get(1);
        // Count of the lines so far, so the check below sees only what the show adds: show and
        // close, with no load.
        int logged = analytics().size();

        activity.showFullScreenAd(1);
        idle();
        assertSame(cached, activity.fullVideoAds.get(1));
        assertEquals(Arrays.asList("id_ad_full_screen normal show", "id_ad_full_screen normal close"),
                analytics().subList(logged, analytics().size()));
    }

    @Test public void repeatShowWaitsUntilTheShowEndsOrFails() {
        activity.showFullScreenAd(1);
        TTFullVideoAd pending = activity.fullVideoAds.get(1);
        activity.showFullScreenAd(1);
        // A second call while a show is pending keeps the same ad object instead of starting
        // another load.
        assertSame(pending, activity.fullVideoAds.get(1));
        idle();
        // A single event after idle() shows that the second call queued no show of its own.
        assertEquals(1, events.size());

        activity.showFullScreenAd(1);
        // Calls the listener directly to simulate a failed show. The SDK here reports a show
        // failure only when the ad is not ready.
        activity.listener.onFullVideoAdShowFail(new AdError(2, "not shown"));
        assertFalse(activity.hasShown);
    }

    @Test public void failedLoadsPostOnlyWhenAShowWaitsAndAllowARetry() {
        activity.showFullScreenAd(1);
        activity.preLoadAd(2);
        activity.preLoadInterstitialAd(2);
        // finish() before idle() makes all three queued loads fail, because the SDK checks
        // isFinishing when a load runs.
        activity.finish();
        idle();
        assertFalse(activity.hasShown);
        assertFalse(activity.interstitialHasShown);
        // Only the waiting show posts an event on failure; the two preloads fail silently.
        assertEquals(1, events.size());
        assertTrue(events.get(0) instanceof FullScreenAdEvent);

        TTFullVideoAd failed = activity.fullVideoAds.get(2);
        TTInterstitialAd failed2 = activity.interstitialAds.get(2);
        // Retrying a failed type builds a new ad object rather than reusing the failed one.
        activity.preLoadAd(2);
        activity.preLoadInterstitialAd(2);
        assertNotSame(failed, activity.fullVideoAds.get(2));
        assertNotSame(failed2, activity.interstitialAds.get(2));
    }

    @Test public void configArrivingLaterLoadsTheLastRequestedType() {
        assertFalse(TTMediationAdSdk.configLoadSuccess());
        // A second activity asks for an interstitial and is destroyed before the config arrives,
        // so it must load nothing afterwards; the last assertion checks this.
        ActivityController<MainActivity> destroyed = Robolectric.buildActivity(MainActivity.class)
                .setup();
        destroyed.get().preLoadInterstitialAd(1);
        destroyed.destroy();
        activity.preLoadInterstitialAd(2);
        // Two interstitial requests arrive while the config is missing. Only type 1, asked for
        // last, is expected to load once the config comes.
        activity.preLoadInterstitialAd(1);
        activity.preLoadAd(2);
        assertNull(activity.interstitialAds.get(1));

        // The config arrival, which the SDK posted when a callback was registered, runs here
        // together with the loads it triggers.
        idle();
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        assertNotNull(activity.interstitialAds.get(1));
        assertNull(activity.interstitialAds.get(2));
        assertNotNull(activity.fullVideoAds.get(2));
        assertNull(destroyed.get().interstitialAds.get(1));
    }

    @Test public void interstitialPreloadIsCachedNotShown() {
        activity.preLoadInterstitialAd(2);
        idle();
        assertNotNull(activity.interstitialAds.get(2));
        assertFalse(activity.interstitialHasShown);
        // A preload is labelled "auto", whereas the show tests use "normal".
        assertEquals(Arrays.asList("id_ad_interstitial auto load"), analytics());
        assertTrue(events.isEmpty());
    }

    @Test public void destroyDropsPendingAds() {
        activity.showFullScreenAd(1);
        controller.destroy();
        idle();
        // A live ad would now fail to load for the destroyed activity and post an event.
        assertTrue(events.isEmpty());
        // Only the load line is expected, because show and close would first need the queued load
        // to answer.
        assertEquals(Arrays.asList("id_ad_full_screen normal load"), analytics());
    }
}
