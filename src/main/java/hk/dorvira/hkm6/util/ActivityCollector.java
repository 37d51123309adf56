/*
 * Holds a static list of activities that callers add and remove; finishAllshun finishes each
 * listed one that is not already finishing, then empties the list.
 */
package hk.dorvira.hkm6.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open share-record screens, so that they can be closed together.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAllshun() {
        // Loops over a copy, so a finishing activity that calls removeActivity cannot change the
        // list during the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
