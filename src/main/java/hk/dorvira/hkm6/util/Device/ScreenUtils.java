/*
 * Pixel helpers: dp to pixels through DensityUtil, and the display width from the resources'
 * display metrics.
 */
package hk.dorvira.hkm6.util.Device;

import android.content.Context;

import util.DensityUtil;

public class ScreenUtils {

    /**
     * Same conversion as MetricsUtil.dip2px, with the arguments in the other order.
     */
    public static int dpToPxInt(int dp, Context context) {
        return DensityUtil.dpToPx(context, dp);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
