/*
 * Loads and shows interstitial ads through the mediation SDK for types 1 and 2. It sits on top of
 * the full-screen logic it inherits and keeps its own separate state. preLoadInterstitialAd either
 * starts a load through loadInterstitialAd or registers interstitialConfigCallback to retry once
 * the mediation config arrives. The load callback shows the ad only when interstitialNeedShow is
 * set for the type, and otherwise leaves it cached in interstitialAds. The single
 * interstitialListener reports clicks, shows and closes to analytics and posts InterstitialAdEvent
 * results on EventBus.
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
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import analytics.Analytics;
import app.event.InterstitialAdEvent;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseInterstitialActivity extends BaseFullScreenActivity {

    /**
     * True while an interstitial is on screen. It is set when an ad shows and cleared on close or
     * on a failed load.
     */
    public boolean interstitialHasShown;
    // 插屏广告
    public final SparseArray<TTInterstitialAd> interstitialAds
            = new SparseArray<>();
    /**
     * interstitialNeedShow marks a type whose next load should show at once.
     * interstitialNeedReload allows a new load for that type. SparseBooleanArray returns false for absent keys.
     */
    public final SparseBooleanArray interstitialNeedShow = new SparseBooleanArray();
    public final SparseBooleanArray interstitialNeedReload = new SparseBooleanArray();

    /**
     * When the config arrives, configLoad passes the stored type here, and preLoadInterstitialAd
     * runs again for it.
     */
    public final InterstitialConfigCallback interstitialConfigCallback = new InterstitialConfigCallback() {
        @Override public void loadAdForType(int type) {
            Log.e("BaseAdActivity::", "load ad " + "在config 回调中加载广告 type: " + type);
            preLoadInterstitialAd(type);
        }
    };

    /**
     * Shared by both types. Its type field is set before each show.
     */
    public final InterstitialAdListener interstitialListener = new InterstitialAdListener();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs after the parent's onCreate, so both full-screen and interstitial flags start true
        // for types 1 and 2.
        super.onCreate(savedInstanceState);
        interstitialNeedReload.put(1, true);
        interstitialNeedReload.put(2, true);
        interstitialNeedShow.put(1, true);
        interstitialNeedShow.put(2, true);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Unregistering first means a config arriving after destruction no longer reaches
        // preLoadInterstitialAd. Only ads under keys 1 and 2 are released.
        TTMediationAdSdk.unregisterConfigCallback(interstitialConfigCallback);
        if (interstitialAds.get(1) != null) {
            /** 释放插屏广告资源 */
            interstitialAds.get(1).destroy();
        }
        if (interstitialAds.get(2) != null) {
            /** 释放插屏广告资源 */
            interstitialAds.get(2).destroy();
        }
    }

    /**
     * The interstitial counterpart of BaseFullScreenActivity.preLoadAd, which it leaves in place.
     */
    public void preLoadInterstitialAd(int type) {
        // This local is read only for the log line.
        boolean needReload = interstitialNeedReload.get(type);
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e("BaseAdActivity::", "preLoadInterstitial load ad " + "当前config配置存在，直接加载广告 need reload: " + needReload);
            // Clearing interstitialNeedShow makes the loaded ad wait in the cache instead of
            // showing.
            interstitialNeedShow.put(type, false);
            loadInterstitialAd(type);
        } else {
            Log.e("BaseAdActivity::", "preLoadInterstitial load ad " + "当前config配置不存在，正在请求config配置....");
            // interstitialConfigCallback holds a single type. If several types are requested
            // before the config arrives, only the last one is loaded.
            interstitialConfigCallback.setType(type);
            //设置config回调
            TTMediationAdSdk.registerConfigCallback(interstitialConfigCallback);
        }
    }

    /**
     * Only preLoadInterstitialAd calls this, after it has cleared interstitialNeedShow for the
     * type.
     */
    private void loadInterstitialAd(int type) {
        // Cleared before the load starts, so repeat calls return early while it runs. It is set
        // back to true after a show or a failed load.
        if (!interstitialNeedReload.get(type)) {
            Log.d("BaseAdActivity::", "不需要加载广告");
            return;
        }
        interstitialNeedReload.put(type, false);
        Log.d("BaseAdActivity::", "loadAd: id: " + "YOUR_AD_UNIT_ID");
        // Each load makes a new ad object and puts it in place of any earlier one for the type.
        final TTInterstitialAd ad = new TTInterstitialAd(this, "YOUR_AD_UNIT_ID");
        interstitialAds.put(type, ad);
        TTVideoOption mTTVideoOption = new TTVideoOption.Builder()
                .setMuted(true).setAdmobAppVolume(0.5f)
                .build();
        int width = 300;
        // Height is half again the width: 300 * 3 is 900, divided by 2.0 gives 450.0, cast to 450,
        // so the image size requested is 300 by 450.
        int height = (int) (width * 3 / 2.0);
        Log.d("BaseAdActivity::", "loadAd: width: " + width + ", height: " + height);
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setTTVideoOption(mTTVideoOption)
                .setAdStyleType(1)
                .setImageAdSize(width, height)
                .setOrientation(1);
        // The download type depends on AdSettings.instance.isDownloadPopup(): 1 when it is true, 0
        // otherwise.
        if (AdSettings.instance.isDownloadPopup()) {
            adSlotBuilder.setDownloadType(1);
        } else {
            adSlotBuilder.setDownloadType(0);
        }
        Analytics.onEvent("id_ad_interstitial", formatType(type), "load");
        ad.loadAd(adSlotBuilder.build(), new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoad() {
                // The ad is shown only when a show was requested. interstitialListener gets this
                // type before showAd so its analytics report the right type.
                boolean show = interstitialNeedShow.get(type);
                Log.d("BaseAdActivity::", "onInterstitialVideoCached...." + "缓存成功 needShow: " + show + ", type: " + type);
                if (show) {
                    interstitialListener.setType(type);
                    ad.setTTAdInterstitialListener(interstitialListener);
                    ad.showAd(BaseInterstitialActivity.this);
                    // A shown ad is spent, so the next request for this type may load again.
                    interstitialNeedReload.put(type, true);
                }
                interstitialNeedShow.put(type, false);
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                Log.e("BaseAdActivity::", "load InterstitialVideo ad error : " + adError.code + ", " + adError.message);
                // The event is posted only when a show was waiting, so a failed background load
                // posts nothing. Setting interstitialNeedReload lets the next call retry.
                if (interstitialNeedShow.get(type)) {
                    EventBus.getDefault().post(new InterstitialAdEvent(false));
                }
                interstitialNeedShow.put(type, false);
                interstitialNeedReload.put(type, true);
                interstitialHasShown = false;
            }
        });
    }

    public class InterstitialAdListener implements TTInterstitialAdListener {

        public int type;

        public void setType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        @Override public void onInterstitialAdClick() {
            Log.d("BaseAdActivity::", "onInterstitialClick");
            Analytics.onEvent("id_ad_interstitial", formatType(type), "click");
        }

        /**
         * Posts true so event subscribers learn the interstitial finished normally.
         */
        @Override public void onInterstitialClosed() {
            Log.d("BaseAdActivity::", "onInterstitialedAdClosed");
            interstitialHasShown = false;
            EventBus.getDefault().post(new InterstitialAdEvent(true));
            Analytics.onEvent("id_ad_interstitial", formatType(type), "close");
        }

        @Override public void onInterstitialShow() {
            Log.d("BaseAdActivity::", "onInterstitialedAdShow type: ");
            interstitialHasShown = true;
            Analytics.onEvent("id_ad_interstitial", formatType(type), "show");
        }

        /**
         * Posts false. interstitialHasShown is left as it is here.
         */
        @Override public void onInterstitialShowFail(AdError adError) {
            Log.d("BaseAdActivity::", "onVideoError");
            EventBus.getDefault().post(new InterstitialAdEvent(false));
        }

        @Override public void onAdLeftApplication() {
        }

        @Override public void onAdOpened() {
        }

    }

    /**
     * Hides the parent's static formatType and gives the same result: "normal" for 1, "auto" for
     * any other value.
     */
    public static String formatType(int type) {
        return type == 1 ? "normal" : "auto";
    }

    /**
     * Holds one type, 1 by default, and hands it to loadAdForType when configLoad fires. A later
     * setType replaces the earlier one.
     */
    public static abstract class InterstitialConfigCallback implements TTSettingConfigCallback {

        public int type = 1;

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public void configLoad() {
            loadAdForType(type);
        }

        public abstract void loadAdForType(int type);

        public int getType() {
            return type;
        }
    }
}
