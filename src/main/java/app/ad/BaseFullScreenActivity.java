/*
 * Loads and shows full-screen video ads through the mediation SDK for two ad types, keyed 1 and 2,
 * for activities that extend this class. showFullScreenAd either shows a cached ad or sets
 * needShow and starts a load, whose callback then shows the ad. preLoadAd loads without showing,
 * and waits for the mediation config through configCallback when it is not loaded yet. Per-type
 * state lives in needShow, needReload and fullVideoAds, while hasShown and the single listener are
 * shared by both types. The outcome is posted on EventBus as a FullScreenAdEvent: true when an ad
 * closes, false when it fails to load or show.
 */
package app.ad;

import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.annotation.Nullable;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdListener;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;

import analytics.Analytics;
import app.event.FullScreenAdEvent;
import app.log.EventLogHelper;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFullScreenActivity extends BaseActivity {

    // 全屏广告
    public final SparseArray<TTFullVideoAd> fullVideoAds
            = new SparseArray<>();
    /**
     * needShow marks a type whose next finished load should show at once. needReload allows a new
     * load for that type. Absent keys read as false.
     */
    public final SparseBooleanArray needShow = new SparseBooleanArray();
    public final SparseBooleanArray needReload = new SparseBooleanArray();
    /**
     * Blocks showFullScreenAd from the moment a show is requested until the ad closes, fails to
     * show or its load fails.
     */
    public boolean hasShown = false;

    /**
     * Registered by preLoadAd while the config is missing. When the config arrives, preLoadAd runs
     * again for the last type that was set.
     */
    public final FullScreenConfigCallback configCallback = new FullScreenConfigCallback() {
        @Override
        public void loadAdForType(int type) {
            Log.e("BaseAd3Activity::", "load ad " + "在config 回调中加载广告 type: " + type);
            preLoadAd(type);
        }
    };

    /**
     * One listener serves both types, so its type is set right before each show to keep the
     * analytics labels right.
     */
    public final FullScreenAdListener listener = new FullScreenAdListener();

    /**
     * Both types start able to load and flagged to show, so the first load of each shows on
     * arrival unless preLoadAd clears the flag.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needReload.put(1, true);
        needReload.put(2, true);
        needShow.put(1, true);
        needShow.put(2, true);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering stops a late config from starting a load after destruction. Only ads under
        // keys 1 and 2 are released.
        TTMediationAdSdk.unregisterConfigCallback(configCallback);
        if (fullVideoAds.get(1) != null) {
            fullVideoAds.get(1).destroy();
        }
        if (fullVideoAds.get(2) != null) {
            fullVideoAds.get(2).destroy();
        }
    }

    /**
     * False when no ad was ever created for the type, or when the SDK reports it not ready.
     */
    public final boolean isFullScreenReady(int type) {
        TTFullVideoAd fullVideoAd = fullVideoAds.get(type);
        boolean ready = fullVideoAd != null && fullVideoAd.isReady();
        Log.d("BaseAd3Activity::", "isFullScreenReady: " + ready + ", type: " + type);
        return ready;
    }

    public final void loadFullScreenAd(int type) {
        // Cleared before loading, so repeat calls return early until a show or a failed load sets it
        // back to true.
        if (!needReload.get(type)) {
            Log.d("BaseAd3Activity::", "不需要加载广告");
            return;
        }
        needReload.put(type, false);
        Log.d("BaseAd3Activity::", "loadAd: id: " + "YOUR_AD_UNIT_ID");
        // A new ad object is made for every load. The previous one for this type is destroyed
        // first, so at most one is held per type.
        final TTFullVideoAd fullVideoAd = new TTFullVideoAd(this, "YOUR_AD_UNIT_ID");
        if (fullVideoAds.get(type) != null) {
            fullVideoAds.get(type).destroy();
        }
        fullVideoAds.put(type, fullVideoAd);
        TTVideoOption mTTVideoOption = new TTVideoOption.Builder()
                .setMuted(true).setAdmobAppVolume(0.5f)
                .build();

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setTTVideoOption(mTTVideoOption)
                .setUserID("user123")
                .setAdStyleType(1)
                .setDownloadType(1)
                .setOrientation(1);
        // This branch overrides the download type 1 set in the chain above.
        if (AdSettings.instance.isDownloadPopup()) {
            adSlotBuilder.setDownloadType(1);
        } else {
            adSlotBuilder.setDownloadType(0);
        }
        Analytics.onEvent("id_ad_full_screen", formatType(type), "load");
        fullVideoAd.loadFullAd(adSlotBuilder.build(),
                new TTFullVideoAdLoadCallback() {
                    @Override
                    public void onFullVideoLoadFail(AdError adError) {
                        Log.e("BaseAd3Activity::", "load FullScreenVideo ad error : " + adError.code + ", " + adError.message);
                        // The failure event is posted only when a show was waiting, so a failed
                        // preload stays silent. needReload turns true again so the next request
                        // can retry, and hasShown is cleared so showFullScreenAd is no longer
                        // blocked.
                        if(needShow.get(type)){
                            EventBus.getDefault().post(new FullScreenAdEvent(false));
                        }
                        needShow.put(type, false);
                        needReload.put(type, true);
                        hasShown = false;
                    }

                    @Override
                    public void onFullVideoAdLoad() {
                        // With show false the ad stays cached and needReload stays false, which is
                        // the state in which showFullScreenAd uses the cached ad.
                        boolean show = needShow.get(type);
                        Log.d("BaseAd3Activity::", "onFullScreenVideoCached...." + "缓存成功 needShow: " + show + ", type: " + type);
                        if (show) {
                            listener.setType(type);
                            fullVideoAd.showFullAd(BaseFullScreenActivity.this, listener);
                            // Once shown, this ad is spent, so the next request starts a fresh
                            // load.
                            needReload.put(type, true);
                        }
                        needShow.put(type, false);
                    }

                    @Override
                    public void onFullVideoCached() {

                    }
                });
    }

    /**
     * Loads an ad to keep in cache. For example, with the config loaded, preLoadAd(2) clears
     * needShow(2) and loads. The load callback sees show false, so the ad waits and needReload(2)
     * stays false.
     */
    public void preLoadAd(int type) {
        // This local is read only for the log line.
        boolean needReload = this.needReload.get(type);
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e("BaseAd3Activity::", "preLoadFullScreen load ad " + "当前config配置存在，直接加载广告 need reload: " + needReload);
            needShow.put(type, false);
            loadFullScreenAd(type);
        } else {
            Log.e("BaseAd3Activity::", "preLoadFullScreen load ad " + "当前config配置不存在，正在请求config配置....");
            // configCallback holds one type, so when several types are preloaded before the config
            // arrives, only the last one is loaded.
            configCallback.setType(type);
            //设置config回调
            TTMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    /**
     * Example after onCreate: showFullScreenAd(1) finds no ready ad, sets needShow(1) and calls
     * loadFullScreenAd. That clears needReload(1) and loads, and the load callback shows the ad
     * because needShow(1) is true.
     */
    public void showFullScreenAd(int type) {
        boolean needReload = this.needReload.get(type);
        Log.d("BaseAd3Activity::", "showFullScreen: mNeedReload: " + needReload + "， isReady: "
                + isFullScreenReady(type) + ", mHasShow: " + hasShown
                + ", 激励视频是否已经展示: " + RewardVideoAd.isShowing);
        // Returns without doing anything while an earlier request is pending or on screen, or
        // while RewardVideoAd.isShowing is true.
        if (hasShown || RewardVideoAd.isShowing) {
            return;
        }

        new EventLogHelper().logEvent("2", "");

        // The cached path. It needs a ready ad that a preload left with needReload false.
        // needReload is set first so the following request loads a new ad.
        if (isFullScreenReady(type) && !needReload) {
            this.needReload.put(type, true);
            TTFullVideoAd fullVideoAd = fullVideoAds.get(type);
            if (fullVideoAd != null) {
                listener.setType(type);
                fullVideoAd.showFullAd(this, listener);
            }
        } else {
            needShow.put(type, true);
            // A ready ad whose needReload is already true is not reused; a fresh load is started
            // and shown on arrival.
            if (!isFullScreenReady(type)) {
                this.needReload.put(type, true);
            }
            loadFullScreenAd(type);
        }
        // Set even when only a load was requested, so repeated calls wait until that ad closes, fails
        // to show or its load fails.
        hasShown = true;
    }

    /**
     * Type 1 gives "normal"; any other value, 2 included, gives "auto".
     */
    public static String formatType(int type) {
        return type == 1 ? "normal" : "auto";
    }

    public class FullScreenAdListener implements TTFullVideoAdListener {

        //全屏视频页面的交互回调
        public int type;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Override
        public void onFullVideoAdClick() {
            Log.d("BaseAd3Activity::", "onFullScreenClick");
            Analytics.onEvent("id_ad_full_screen", formatType(type), "click");
        }

        @Override
        public void onFullVideoAdClosed() {
            Log.d("BaseAd3Activity::", "onFullScreenedAdClosed");
            // Clearing hasShown lets the next showFullScreenAd go ahead.
            hasShown = false;
            EventBus.getDefault().post(new FullScreenAdEvent(true));
            Analytics.onEvent("id_ad_full_screen", formatType(type), "close");
        }

        @Override
        public void onFullVideoAdShow() {
            Log.d("BaseAd3Activity::", "onFullVideoAdShow type: ");
            // Set again here because the load-failure path may have cleared it.
            hasShown = true;
            Analytics.onEvent("id_ad_full_screen", formatType(type), "show");
        }

        @Override public void onFullVideoAdShowFail(AdError adError) {
            Log.d("BaseAd3Activity::", "onFullVideoAdShowFail");
            hasShown = false;
            EventBus.getDefault().post(new FullScreenAdEvent(false));
        }

        @Override public void onSkippedVideo() {
        }

        @Override public void onVideoComplete() {
        }

        @Override public void onVideoError() {
        }

    }

    /**
     * Holds a single type, 1 by default. configLoad hands it to loadAdForType, which subclasses
     * implement.
     */
    public static abstract class FullScreenConfigCallback implements TTSettingConfigCallback {

        public int type = 1;

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void configLoad() {
            loadAdForType(type);
        }

        public int getType() {
            return type;
        }

        public abstract void loadAdForType(int type);
    }

}
