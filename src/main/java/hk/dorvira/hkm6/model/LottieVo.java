/*
 * Carries only an action string on top of the header that RequestBaseVo fills from the Context.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class LottieVo extends RequestBaseVo {
    String action;

    public LottieVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
