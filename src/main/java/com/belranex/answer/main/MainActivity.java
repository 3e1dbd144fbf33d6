/*
 * Hosts the main fragment and keeps a few pieces of app state in step with the activity's
 * lifetime. onCreate registers a broadcast receiver and an event-bus subscriber, and onDestroy
 * releases both. When polling is on, onCreate also starts a single-thread timer that calls
 * showFullScreenAd whenever InitChecker passes. The receiver sets a static restartSplash flag when
 * system dialogs close. onStart reads that flag and launches the splash screen through
 * launchSplashIfReady, which clears the flag again.
 */
package com.belranex.answer.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.testlife.keeplive.ad.LogExtensionKt;
import com.testlife.keeplive.ad.event.LockFinishEvent;

import app.shared.core.ad.base.AppState;
import app.shared.core.ad.base.BaseActivity;
import app.shared.core.ad.base.BaseFragment;
import app.shared.core.ad.util.InitChecker;

import app.shared.core.common.log.AppLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Takes its lifecycle behaviour from BaseActivity. It adds its own start-up and tear-down work
 * around the super calls.
 */
public final class MainActivity extends BaseActivity {

  /**
   * The same instance is passed to both registerReceiver and unregisterReceiver, so the unregister
   * call matches the registration.
   */
  public final SystemDialogReceiver screenReceiver = new SystemDialogReceiver();

  /**
   * One worker thread, so periodic runs never overlap. The timed task runs on this thread, not on
   * the main thread.
   */
  public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

  /**
   * Assigned only when polling is enabled, and stays null otherwise.
   */
  public Runnable runnableTask;

  public static final Companion Companion = new Companion();


  @Override
  public BaseFragment createFragment() {
    return new MainFragment();
  }

  /**
   * Returns the splash flag from config. It clears restartSplash even when the splash is disabled,
   * so onStart does not try again on every return.
   */
  public final boolean launchSplashIfReady() {
    boolean splashEnabled = AppLogger.INSTANCE.getConfig().isSplashEnabled();
    AppLogger.INSTANCE.log("前往 splash 页面 " + splashEnabled);
    if (splashEnabled) {
      SplashActivity.Companion.launch(this);
    }
    restartSplash = false;
    return splashEnabled;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppState.INSTANCE.setRunning(true);

    // Subscribes to three system actions. The receiver acts only on the close-system-dialogs
    // action. Screen on and screen off are only logged.
    final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    intentFilter.addAction(Intent.ACTION_SCREEN_ON);
    intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
    registerReceiver(screenReceiver, intentFilter);

    // 注册EventBus
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    if (AppState.INSTANCE.isPollingEnabled()) {
      TTMediationAdSdk.requestPermissionIfNecessary(this);
      runnableTask = new Runnable() {
        @Override
        public final void run() {
          Log.d("MainActivity::",
              "onCreate: start initial " + InitChecker.INSTANCE.check(MainActivity.this));
          if (InitChecker.INSTANCE.check(MainActivity.this)) {
            showFullScreenAd(1);
          }
        }
      };
      // The first run waits one interval, and later runs start at fixed multiples of it. With an
      // interval of 30, runs happen at 30, 60 and 90 seconds. scheduleAtFixedRate throws
      // IllegalArgumentException if the interval is zero or negative.
      scheduler.scheduleAtFixedRate(runnableTask, AppState.INSTANCE.getIntervalSeconds(),
          AppState.INSTANCE.getIntervalSeconds(), TimeUnit.SECONDS);
    }
  }

  @Override
  public void onDestroy() {
    unregisterReceiver(screenReceiver);
    AppState.INSTANCE.setRunning(false);
    // After shutdown, the pending periodic runs are dropped by default, so the timer stops. A run
    // that is already in progress is allowed to finish.
    scheduler.shutdown();

    // 解注册EventBus
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }

    super.onDestroy();
  }

  /**
   * Delivered on the main thread, and the handler only logs the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public final void onLockFinishEvent(LockFinishEvent event) {
    Log.d("MainActivity::", "onLockFinishEvent: ");
  }


  @Override
  public void onStart() {
    super.onStart();
    AppLogger.INSTANCE.log("是否需要重新启动 splash: " + restartSplash);
    // Set by the receiver when system dialogs close. Returning to the app then reopens the splash
    // screen once.
    if (restartSplash) {
      launchSplashIfReady();
    }
  }

  /**
   * Static, so it is shared by all instances and survives the activity being recreated. The
   * receiver writes it and onStart reads it.
   */
  public static boolean restartSplash;

  public static final class Companion {

    public Companion() {
    }

    public final void setRestartSplash(boolean value) {
      restartSplash = value;
    }
  }

  public final class SystemDialogReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      LogExtensionKt.log(String.valueOf(intent != null ? intent.getAction() : null), "MainActivity::");
      // A null intent gives a null action. Calling equals on the constant keeps this from
      // throwing.
      String action = intent != null ? intent.getAction() : null;
      if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) {
        // The reason extra is only logged here and can be null.
        LogExtensionKt.log("onReceive: " + intent.getStringExtra("reason"), "MainActivity::");
        Companion.setRestartSplash(true);
      }
    }
  }
}
