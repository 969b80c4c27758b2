/*
 * Converts display metrics into the pixel and dp figures that ad slots need.
 */
package com.allelix.ake.fkl.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad slots: pixels, and the dp sizes that express ads take.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp: 1080 px at density 3 is 360.
        return dm.widthPixels / dm.density;
    }

    public static float getExpressHeight(Context context, int height) {
        // Takes a height in pixels, e.g. 300 px at density 2 gives 150 dp.
        return height / context.getResources().getDisplayMetrics().density;
    }
}
