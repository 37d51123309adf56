/*
 * Holds an action, a password and a target user id as strings, with the Context passed to
 * RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class UserLvGsVo extends RequestBaseVo {

    String action;
    /**
     * Kept as plain text in the object and returned unchanged by getPassword().
     */
    String password;
    String target_user_id;

    public UserLvGsVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getPassword() {
        return password;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
