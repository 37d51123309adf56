// Stands in for the unserved library LitePal 1.x (org.litepal); own code written from the app's
// calls. The database is described by assets/litepal.xml (name, version, mapped classes).
package org.litepal;

import android.content.Context;

public class LitePal {
    public static void initialize(Context context) {
        LitePalApplication.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
