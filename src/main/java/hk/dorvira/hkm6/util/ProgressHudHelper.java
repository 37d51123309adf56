/*
 * Keeps one shared spinner overlay: showing replaces any visible one with a new half-dimmed
 * spinner, and dismissing hides the latest one if any was created.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class ProgressHudHelper {
    private static KProgressHUD hud;

    public static void scheduleDismiss() {
        if (hud == null) return;
        hud.dismiss();
    }

    public static void showDim_background(Context context) {
        if (hud == null)
            hud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
        else {
            // Dismissing first keeps the old spinner from staying on screen once the field points
            // at the new one.
            if (hud.isShowing()) hud.dismiss();
            hud = KProgressHUD.create(context)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .show();
        }
    }
}
