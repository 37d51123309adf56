// Stands in for the unserved library LitePal 1.x (org.litepal); own code written from the app's
// calls.
package org.litepal.util;

import android.util.Log;

public class LogUtil {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
