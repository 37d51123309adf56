/*
 * Holds an action string and an array of selected item strings, passing the Context to
 * RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class SmartGenerate extends RequestBaseVo {

    String action;
    String[] smart_gen_select_item;

    public SmartGenerate(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns the stored array itself, not a copy, so changes to its elements show up here; it is
     * null until set.
     */
    public String[] getSmart_gen_select_item() {
        return smart_gen_select_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSmart_gen_select_item(String[] smart_gen_select_item) {
        this.smart_gen_select_item = smart_gen_select_item;
    }
}
