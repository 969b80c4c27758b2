/*
 * Gives ad-carrying activities a fixed start-up order, plus shared timestamps of the last
 * interstitial request and display.
 */
package com.allelix.ake.fkl.ad;

import android.view.ViewGroup;

import com.allelix.ake.fkl.base.BaseActivity;

/**
 * Base of the screens that carry ads. initView leads to initViews and then onLayoutReady.
 */
public abstract class AdActivity extends BaseActivity {
    /**
     * AdHelper.showInterstitial writes these in System.currentTimeMillis() terms; being static,
     * they are shared by every screen.
     */
    public static long lastShowTime;
    public static long lastLoadTime;
    public static boolean isFirstLaunch = true;

    @Override
    protected void initView() {
        // Subclasses fill initViews and onLayoutReady instead of initView; views are set up first,
        // so onLayoutReady can use them.
        initViews();
        onLayoutReady();
    }

    protected void initViews() {
    }

    protected void onLayoutReady() {
    }

    /**
     * Asks the ad SDK for a banner into the container, unless ads are closed.
     */
    protected void showBanner(ViewGroup container) {
        AdHelper.getInstance().showBanner(this, container);
    }
}
