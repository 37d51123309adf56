/*
 * Holds an action, an include_special string and an array of selected item strings, with the
 * Context passed to RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class SmartGenerateBrad extends RequestBaseVo {

    String action;
    /**
     * Kept as a String rather than a boolean, so its value is whatever text the caller sets, or
     * null when unset.
     */
    String include_special;
    String[] smart_gen_select_item;

    public SmartGenerateBrad(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getInclude_special() {
        return include_special;
    }

    /**
     * Returns the stored array reference itself; no copy is made and it is null until set.
     */
    public String[] getSmart_gen_select_item() {
        return smart_gen_select_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setInclude_special(String include_special) {
        this.include_special = include_special;
    }

    public void setSmart_gen_select_item(String[] smart_gen_select_item) {
        this.smart_gen_select_item = smart_gen_select_item;
    }
}
