/*
 * Gives ad-carrying fragments a banner helper and a data refresh that may be preceded by an
 * interstitial, both through the shared AdHelper.
 */
package com.allelix.ake.fkl.ad;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.allelix.ake.fkl.base.BaseFragment;

/**
 * Base of the pages that carry ads. A page asks refreshData for its next step; an interstitial may
 * come first, and onLazyLoad runs after it, ad or no ad.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Asks the ad SDK for a banner into the container, unless ads are closed.
     */
    protected void setAdContainer(FrameLayout container) {
        AdHelper.getInstance().showBanner(getActivity(), container);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        initContent();
    }

    /**
     * Runs each time the page's view has been created, so getView() finds its views.
     */
    protected void initContent() {
    }

    protected void refreshData() {
        if (AppInfo.adClosed) {
            // With ads closed, no request is made and the page loads straight away.
            onLazyLoad();
            return;
        }
        // bind replaces whatever activity the shared helper held. If this page is detached,
        // getActivity() is null and the interstitial is skipped, so onLazyLoad runs at once.
        AdHelper helper = AdHelper.getInstance();
        helper.bind(getActivity());
        helper.showInterstitial(this::onLazyLoad);
    }

    protected void onLazyLoad() {
    }
}
