/*
 * Holds an action, an array of selected item strings and a smart_gen_type string, all set through
 * plain setters, and passes the Context to RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class SmartGenerate36 extends RequestBaseVo {

    String action;
    String[] smart_gen_select_item;
    String smart_gen_type;

    public SmartGenerate36(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    /**
     * Returns the same array reference that was set, so edits by the caller reach this object;
     * null before setSmart_gen_select_item is called.
     */
    public String[] getSmart_gen_select_item() {
        return smart_gen_select_item;
    }

    public String getSmart_gen_type() {
        return smart_gen_type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSmart_gen_select_item(String[] smart_gen_select_item) {
        this.smart_gen_select_item = smart_gen_select_item;
    }

    public void setSmart_gen_type(String smart_gen_type) {
        this.smart_gen_type = smart_gen_type;
    }
}
