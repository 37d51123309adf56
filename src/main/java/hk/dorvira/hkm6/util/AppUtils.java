package hk.dorvira.hkm6.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device facts sent with every request.
 */
public class AppUtils {

    private final Context context;

    public AppUtils(Context context) {
        this.context = context;
    }

    /**
     * The device's ANDROID_ID.
     */
    public String getUniqueID() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
