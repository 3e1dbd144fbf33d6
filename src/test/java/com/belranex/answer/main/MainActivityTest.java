/*
 * Robolectric tests of MainActivity's lifecycle wiring, started from the manifest's launch intent.
 * They cover the fragment it shows, its screen broadcast receiver, EventBus registration,
 * AppState.running, the full-screen ad scheduler and the splash shown on return from Home. Static
 * state (restartSplash, AppState, the logger config) outlives a test, so setUp and tearDown reset
 * every value a test changes. Broadcasts reach the activity through the main looper. The scheduler
 * runs on an executor thread of its own, which is why one test sleeps.
 */
package com.belranex.answer.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.testlife.keeplive.ad.event.LockFinishEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.shared.core.ad.base.AppState;
import app.shared.core.common.log.AppLogger;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final Application application = RuntimeEnvironment.getApplication();
  private ActivityController<MainActivity> controller;
  private MainActivity activity;

  @Before
  public void setUp() {
    MainActivity.restartSplash = false;
  }

  @After
  public void tearDown() {
    // shutdownNow also covers tests that leave the activity alive; calling it after destroy has
    // already shut the executor down does nothing.
    activity.scheduler.shutdownNow();
    if (!activity.isDestroyed()) {
      controller.destroy();
    }
    MainActivity.restartSplash = false;
    AppState.INSTANCE.intervalSeconds = 30;
    AppLogger.INSTANCE.getConfig().splashEnabled = true;
  }

  /** Starts the manifest's launcher activity, as the host does. */
  private void launch() {
    Intent intent = application.getPackageManager()
        .getLaunchIntentForPackage(application.getPackageName());
    // Fails early if the manifest's launcher is not MainActivity.
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    activity = controller.get();
  }

  private void broadcast(String action) {
    // Every action gets the "homekey" reason extra. The screen test therefore shows that the
    // action, not the extra, decides whether the splash is flagged.
    application.sendBroadcast(new Intent(action).putExtra("reason", "homekey"));
    // Delivers the broadcast queued on the main looper.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private boolean receives(String action) {
    return shadowOf(application).getReceiversForIntent(new Intent(action))
        .contains(activity.screenReceiver);
  }

  private static long lockEventsHeard() {
    // Counts the "onLockFinishEvent: " lines logged under the activity's tag, the only trace a
    // delivered LockFinishEvent leaves here.
    return ShadowLog.getLogsForTag("MainActivity::").stream()
        .filter(item -> item.msg.equals("onLockFinishEvent: ")).count();
  }

  @Test
  public void launchShowsMainFragmentAndRegisters() {
    launch();
    assertTrue(activity.getFragmentManager().findFragmentById(android.R.id.content)
        instanceof MainFragment);
    assertTrue(receives(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    assertTrue(receives(Intent.ACTION_SCREEN_ON));
    assertTrue(receives(Intent.ACTION_SCREEN_OFF));
    assertTrue(EventBus.getDefault().isRegistered(activity));
    assertTrue(AppState.INSTANCE.running);
  }

  @Test
  public void schedulerShowsFullScreenAdOnlyWhileRunning() throws InterruptedException {
    // A one-second interval, set before launch so the scheduler starts with it.
    AppState.INSTANCE.intervalSeconds = 1;
    launch();
    // Polls for up to 100 x 50 ms, because the ad is created from the scheduler's thread, not by
    // the test.
    for (int i = 0; i < 100 && activity.fullVideoAds.get(1) == null; i++) {
      Thread.sleep(50);
    }
    assertNotNull(activity.fullVideoAds.get(1));
    // Runs the load, the show and the posted close, so hasShown is false again.
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(activity.hasShown);

    controller.destroy();
    assertTrue(activity.scheduler.isShutdown());
    TTFullVideoAd last = activity.fullVideoAds.get(1);
    // 1.5 s spans more than one 1-second interval, so a live scheduler would have replaced the ad.
    Thread.sleep(1500);
    assertSame(last, activity.fullVideoAds.get(1));
  }

  @Test
  public void backFromHomeLaunchesSplashOnNextStart() {
    launch();
    broadcast(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    assertTrue(MainActivity.restartSplash);

    // The restart after stop is when the flag set by the Home broadcast is expected to launch the
    // splash and be cleared.
    controller.pause().stop().restart();
    assertEquals(SplashActivity.class.getName(),
        shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertFalse(MainActivity.restartSplash);
  }

  @Test
  public void screenBroadcastsAndDisabledSplashLaunchNothing() {
    launch();
    broadcast(Intent.ACTION_SCREEN_ON);
    broadcast(Intent.ACTION_SCREEN_OFF);
    assertFalse(MainActivity.restartSplash);

    // With the splash turned off, the same Home broadcast leads to no launch on restart.
    AppLogger.INSTANCE.getConfig().splashEnabled = false;
    broadcast(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    controller.pause().stop().restart();
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertFalse(MainActivity.restartSplash);
  }

  @Test
  public void lockFinishEventReachesActivityWhileItLives() {
    launch();
    EventBus.getDefault().post(new LockFinishEvent());
    assertEquals(1, lockEventsHeard());

    controller.destroy();
    // After destroy the post must not reach the activity, so the count stays at one.
    EventBus.getDefault().post(new LockFinishEvent());
    assertEquals(1, lockEventsHeard());
  }

  @Test
  public void destroyUnregistersAndStopsRunning() {
    launch();
    controller.destroy();
    assertFalse(receives(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    assertFalse(EventBus.getDefault().isRegistered(activity));
    assertFalse(AppState.INSTANCE.running);
  }
}
