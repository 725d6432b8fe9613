/*
 * Reads sizes from display metrics: the dp conversions use the system's metrics, while the screen
 * and status-bar values use the given context's resources.
 */
package com.lp.translate.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Screen sizes and dp conversions.
 */
public class UIUtils {

    public static int dp2px(float dp) {
        // Rounds to whole pixels: at density 2.75, 10 dp gives 27.5 and so 28, whereas dpToPx
        // keeps 27.5.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float dpToPx(int dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimension is missing, the id is 0 and the height reads as 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isTabletDevice(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
