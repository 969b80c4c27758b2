/*
 * Wraps the ad SDK's banner and full-screen video requests behind one shared instance. Banners
 * need only a host and a container, and they honour AppInfo.adClosed. Interstitials use the
 * activity last passed to bind and the enabled flag. They always end by running the given
 * callback, so callers can chain their next step on it.
 */
package com.allelix.ake.fkl.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Loads banners and interstitials through the ad SDK. While disabled, no interstitial is asked for.
 */
public class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();
    /**
     * The activity last bound, kept until the next bind; it is used for both the request and the
     * display of interstitials.
     */
    private Activity activity;
    private boolean enabled = true;

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public void bind(Activity activity) {
        this.activity = activity;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Asks the ad SDK for a banner into the container, unless ads are closed.
     */
    void showBanner(Activity host, ViewGroup container) {
        if (AppInfo.adClosed) return;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppInfo.getBannerCodeId())
                .setExpressViewAcceptedSize(ScreenUtils.getExpressWidth(host), 60)
                .build();
        RecommendPrefs.getAdManager().createAdNative(host).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Both callbacks clear the container first, so a failed reload leaves no stale
                // banner behind.
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                container.removeAllViews();
                if (!ads.isEmpty()) container.addView(ads.get(0).getExpressAdView());
            }
        });
    }

    /**
     * Shows an interstitial on the bound activity when enabled; then runs next either way.
     */
    void showInterstitial(Runnable next) {
        if (!enabled || activity == null) {
            next.run();
            return;
        }
        // This is set before the request, so lastLoadTime moves even when loading fails.
        AdActivity.lastLoadTime = System.currentTimeMillis();
        AdSlot slot = new AdSlot.Builder().setCodeId(AppInfo.getDialogCodeId()).build();
        RecommendPrefs.getAdManager().createAdNative(activity).loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                next.run();
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ad.showFullScreenVideoAd(activity);
                AdActivity.lastShowTime = System.currentTimeMillis();
                // next runs right after the show call, not when the ad is dismissed.
                next.run();
            }
        });
    }
}
