// Stand-in for the ad SDK (not served, not rebuilt): it initialises and never fills an ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeExpressAd {
    View getExpressAdView();
}
