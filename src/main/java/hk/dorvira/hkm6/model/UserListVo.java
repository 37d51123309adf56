/*
 * Holds an action, a nick name, a pager value and a target user id, all as strings with plain
 * getters and setters; the constructor passes the Context to RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class UserListVo extends RequestBaseVo {

    String action;
    String nick_name;
    /**
     * A String, so any page number must be turned into text by the caller before it is set.
     */
    String pager;
    String target_user_id;

    public UserListVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPager() {
        return pager;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
