// Stands in for the unserved library LitePal 1.x (org.litepal); own code written from the app's
// calls: the context given to LitePal.initialize.
package org.litepal;

import android.content.Context;

public class LitePalApplication {
    static Context context;

    public static Context getContext() {
        if (context == null) throw new IllegalStateException("LitePal.initialize(Context) has not been called");
        return context;
    }
}
