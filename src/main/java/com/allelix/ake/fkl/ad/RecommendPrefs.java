/*
 * Starts the ad SDK with the app id held in AppInfo, and stores one boolean in the private
 * preferences file named recommend.
 */
package com.allelix.ake.fkl.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.allelix.ake.fkl.App;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK with the fetched app id, and keeps the personal-recommendation choice.
 */
public class RecommendPrefs {
    private static final String KEY_PERSONAL = "personal_recommend";

    /**
     * AppInfo.setAdAppId must have run first, since the id is read at call time.
     */
    public static void initSdk(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), new TTAdConfig.Builder().appId(AppInfo.getAdAppId()).build(), callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** On until the user turns it off. */
    public static boolean isPersonalRecommend() {
        return prefs().getBoolean(KEY_PERSONAL, true);
    }

    public static void setPersonalRecommend(boolean personal) {
        // apply writes to disk in the background, while the next read already sees the new value.
        prefs().edit().putBoolean(KEY_PERSONAL, personal).apply();
    }

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences("recommend", Context.MODE_PRIVATE);
    }
}
