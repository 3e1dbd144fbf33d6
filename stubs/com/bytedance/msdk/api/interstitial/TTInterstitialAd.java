// Stand-in for the ad SDK (com.bytedance.msdk.api), which no registry serves: no ad network, only the
// members the app calls. See README.md.
package com.bytedance.msdk.api.interstitial;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTInterstitialAd extends StandInAd {

    private TTInterstitialAdLoadCallback loadCallback;
    private TTInterstitialAdListener listener;

    /**
     * This stub ignores the ad unit id and loadAd's AdSlot, whereas the SDK requests its ad with
     * them.
     */
    public TTInterstitialAd(Activity activity, String adUnitId) {
        super(activity);
    }

    public void loadAd(AdSlot adSlot, TTInterstitialAdLoadCallback callback) {
        loadCallback = callback;
        load();
    }

    public void setTTAdInterstitialListener(TTInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        show();
    }

    @Override protected void onLoaded() {
        loadCallback.onInterstitialLoad();
    }

    @Override protected void onLoadFailed(AdError error) {
        loadCallback.onInterstitialLoadFail(error);
    }

    @Override protected void onShown() {
        listener.onInterstitialShow();
    }

    @Override protected void onClosed() {
        listener.onInterstitialClosed();
    }

    @Override protected void onShowFailed(AdError error) {
        listener.onInterstitialShowFail(error);
    }
}
