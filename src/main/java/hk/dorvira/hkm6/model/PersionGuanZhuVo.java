/*
 * Request body that adds action, password and target_user_id to the shared header. The sender's
 * own id is RequestBaseVo's user_id, read from shared preferences, while target_user_id names the
 * other user.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class PersionGuanZhuVo extends RequestBaseVo {
    String action;
    String password;
    String target_user_id;

    public PersionGuanZhuVo(Context context) {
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

    public void setTarget_user_id(String targetUserId) {
        target_user_id = targetUserId;
    }
}
