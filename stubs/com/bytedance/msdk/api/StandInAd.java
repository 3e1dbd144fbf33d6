// Stand-in for the ad SDK (com.bytedance.msdk.api), which no registry serves: no ad network, only the
// members the app calls. See README.md.
package com.bytedance.msdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * What both ad kinds share: answers come on the main looper, a load succeeds unless the activity is
 * finishing or destroyed by then, a show uses the ad up and closes it at once.
 */
public abstract class StandInAd {

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    protected StandInAd(Activity activity) {
        this.activity = activity;
    }

    public boolean isReady() {
        return ready;
    }

    public void destroy() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    protected abstract void onLoaded();

    protected abstract void onLoadFailed(AdError error);

    protected abstract void onShown();

    protected abstract void onClosed();

    protected abstract void onShowFailed(AdError error);

    protected void load() {
        handler.post(() -> {
            if (activity.isFinishing() || activity.isDestroyed()) {
                onLoadFailed(new AdError(1, "activity is gone"));
            } else {
                ready = true;
                onLoaded();
            }
        });
    }

    protected void show() {
        if (!ready) {
            onShowFailed(new AdError(2, "ad is not ready"));
            return;
        }
        ready = false;
        onShown();
        handler.post(this::onClosed);
    }
}
