/*
 * Checks whether the currently active network runs over Wi-Fi by reading that network's
 * capabilities from ConnectivityManager.
 */
package hk.dorvira.hkm6.util.Device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetworkUtil {

    /**
     * True when the active network goes over Wi-Fi.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        // No active network, or one with no capabilities, gives null caps and so false.
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }
}
