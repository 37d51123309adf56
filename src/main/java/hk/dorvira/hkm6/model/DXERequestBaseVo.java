/*
 * Adds one last_show string to the header that RequestBaseVo fills from the Context; it stays null
 * until setLast_show is called.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class DXERequestBaseVo extends RequestBaseVo {
    String last_show;

    public DXERequestBaseVo(Context context) {
        super(context);
    }

    public String getLast_show() {
        return last_show;
    }

    public void setLast_show(String last_show) {
        this.last_show = last_show;
    }
}
