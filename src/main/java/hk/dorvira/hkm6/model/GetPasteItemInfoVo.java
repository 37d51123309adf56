/*
 * Adds an action and a single paste_item string to the header that RequestBaseVo fills from the
 * Context; both stay null until set.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class GetPasteItemInfoVo extends RequestBaseVo {
    String action;
    String paste_item;

    public GetPasteItemInfoVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getPaste_item() {
        return paste_item;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPaste_item(String paste_item) {
        this.paste_item = paste_item;
    }
}
