/*
 * Carries only an action string on top of RequestBaseVo, whose constructor receives the Context.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class StatisticsVo extends RequestBaseVo {

    String action;

    public StatisticsVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
