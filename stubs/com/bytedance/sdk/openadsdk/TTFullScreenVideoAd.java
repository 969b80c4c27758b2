// Stand-in for the ad SDK (not served, not rebuilt): it initialises and never fills an ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {
    void showFullScreenVideoAd(Activity activity);
}
