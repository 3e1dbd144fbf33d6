/*
 * Companion.launch builds an explicit intent for this activity, and onCreate then finishes it at
 * once.
 */
package com.belranex.answer.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * The splash has no content: it finishes, returning to the main screen.
 */
public final class SplashActivity extends Activity {

  public static final Companion Companion = new Companion();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Because finish() is called inside onCreate, Android skips onStart and onResume and goes
    // straight to onDestroy.
    finish();
  }

  public static final class Companion {

    public Companion() {
    }

    /**
     * No intent flags are added, so a splash launched from an Activity joins that activity's task.
     */
    public final void launch(Context context) {
      context.startActivity(new Intent(context, SplashActivity.class));
    }
  }
}
