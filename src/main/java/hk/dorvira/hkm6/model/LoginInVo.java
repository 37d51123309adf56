/*
 * Carries the fields of a login, logout or user info request on top of what RequestBaseVo builds
 * from the Context; each setter only stores its value, and any field left unset stays null.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

/**
 * Request body of login, logout and user info; action selects the operation.
 */
public class LoginInVo extends RequestBaseVo {
    String action;
    String email;
    String password;
    String target_user_id;

    public LoginInVo(Context context) {
        super(context);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
