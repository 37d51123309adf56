/*
 * Event object that bundles an action string, a state string and a User_UserInfoLayout. The
 * constructor sets all three, and each can later be replaced through its setter, so receivers see
 * whatever values were last set.
 */
package hk.dorvira.hkm6.bean.login;

import hk.braderix.m6.obj.layout.User_UserInfoLayout;

public class LoginEven {
    String action,state;
    User_UserInfoLayout user_userInfoLayout;

    /**
     * Stores the three arguments exactly as given, with no checks, so any of them may be null.
     */
    public LoginEven(String action, String state, User_UserInfoLayout user_userInfoLayout) {
        this.action = action;
        this.state = state;
        this.user_userInfoLayout = user_userInfoLayout;
    }

    public String getAction() {
        return action;
    }

    public String getState() {
        return state;
    }

    public User_UserInfoLayout getUser_userInfoLayout() {
        return user_userInfoLayout;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUser_userInfoLayout(User_UserInfoLayout user_userInfoLayout) {
        this.user_userInfoLayout = user_userInfoLayout;
    }
}
