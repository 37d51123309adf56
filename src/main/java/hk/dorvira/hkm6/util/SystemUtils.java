/*
 * Looks through the processes that ActivityManager reports as running and compares each process
 * name with the package name.
 */
package hk.dorvira.hkm6.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtils {

    /**
     * True when the package has a running process.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses can return null, which counts as not running.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Matches the exact process name, so a process named package:suffix does not
                // count.
                if (info.processName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
