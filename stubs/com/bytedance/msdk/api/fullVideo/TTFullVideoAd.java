// Stand-in for the ad SDK (com.bytedance.msdk.api), which no registry serves: no ad network, only the
// members the app calls. See README.md.
package com.bytedance.msdk.api.fullVideo;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.StandInAd;

public class TTFullVideoAd extends StandInAd {

    private TTFullVideoAdLoadCallback loadCallback;
    private TTFullVideoAdListener listener;

    /**
     * This stub ignores the ad unit id and the AdSlot given to loadFullAd; the SDK requests its ad
     * with both.
     */
    public TTFullVideoAd(Activity activity, String adUnitId) {
        super(activity);
    }

    public void loadFullAd(AdSlot adSlot, TTFullVideoAdLoadCallback callback) {
        loadCallback = callback;
        load();
    }

    public void showFullAd(Activity activity, TTFullVideoAdListener listener) {
        this.listener = listener;
        show();
    }

    @Override protected void onLoaded() {
        loadCallback.onFullVideoAdLoad();
        loadCallback.onFullVideoCached();
    }

    @Override protected void onLoadFailed(AdError error) {
        loadCallback.onFullVideoLoadFail(error);
    }

    @Override protected void onShown() {
        listener.onFullVideoAdShow();
    }

    @Override protected void onClosed() {
        listener.onFullVideoAdClosed();
    }

    @Override protected void onShowFailed(AdError error) {
        listener.onFullVideoAdShowFail(error);
    }
}
