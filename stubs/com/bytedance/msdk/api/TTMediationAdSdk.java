// Stand-in for the ad SDK (com.bytedance.msdk.api), which no registry serves: no ad network, only the
// members the app calls. See README.md.
package com.bytedance.msdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The config arrives on the main looper after the first registration asks for it; each callback
 * still registered then hears configLoad() once.
 */
public class TTMediationAdSdk {

    private static final List<TTSettingConfigCallback> callbacks = new ArrayList<>();
    private static boolean configLoaded;

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            configLoaded = true;
            List<TTSettingConfigCallback> waiting = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TTSettingConfigCallback each : waiting) {
                each.configLoad();
            }
        });
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    /** The stand-in needs no permission. */
    public static void requestPermissionIfNecessary(Context context) {
    }
}
