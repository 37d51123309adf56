/*
 * Turns an error code into a message by building the resource name "ERR_" plus the code, resolving
 * its id through ResourcesUtils and reading the string from the given Context.
 */
package hk.dorvira.hkm6.util.mockserverside.exception;

import android.content.Context;

import hk.dorvira.hkm6.util.ResourcesUtils;

public class MyExceptionUtils {

    public static MyExceptionUtils instance = new MyExceptionUtils();
    private ResourcesUtils resourcesUtils = new ResourcesUtils();

    private MyExceptionUtils() {
    }

    public String getErrorMsg(Context context, int errorCode) {
        return context.getString(resourcesUtils.getRes(context, "string", "ERR_" + errorCode));
    }

}
