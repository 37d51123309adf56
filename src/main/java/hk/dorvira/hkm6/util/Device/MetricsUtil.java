package hk.dorvira.hkm6.util.Device;

import android.content.Context;

import util.DensityUtil;

/**
 * dp to pixel conversion, by DensityUtil.
 */
public class MetricsUtil {

    public static int dip2px(Context context, float dp) {
        return DensityUtil.dpToPx(context, dp);
    }
}
