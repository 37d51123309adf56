/*
 * Looks up resource IDs by name and type through Resources.getIdentifier, either in the context's
 * own package or, from a view, in a package the caller names; a name that isn't found gives 0.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public class ResourcesUtils {

    public int getDrawableRes(Context con, String name) {
        return getRes(con, "drawable", name);
    }

    public int getIdRes(View view,String pkg, String name) {
        return getRes(view,pkg,"id", name);
    }

    /**
     * The view is used only to reach its Resources.
     */
    public int getRes(View v,String packageName, String defType, String defName) {
        Resources res = v.getResources();
        int resID = res.getIdentifier(defName, defType, packageName);
        return resID;
    }

    public int getIdRes (Context con, String name){
        return getRes(con, "id", name);
    }

    public int getRes(Context c, String defType, String defName) {
        Resources res = c.getResources();
        int resID = res.getIdentifier(defName, defType, c.getPackageName());
        return resID;
    }
}
