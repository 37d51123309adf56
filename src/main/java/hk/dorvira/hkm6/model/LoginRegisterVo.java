/*
 * Request body for account actions. It holds action, email, nick name, password, confirm password
 * and verify code strings on top of the header RequestBaseVo fills from the Context. Nothing here
 * compares password with confirm_password; both are stored exactly as given. LoginChageData
 * subclasses it to add contact and profile fields.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class LoginRegisterVo extends RequestBaseVo {
    String action;
    String confirm_password;
    String email;
    String nick_name;
    String password;
    String verify_code;

    public LoginRegisterVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public String getEmail() {
        return email;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPassword() {
        return password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConfirm_password(String confirmPassword) {
        confirm_password = confirmPassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNick_name(String nickName) {
        nick_name = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerify_code(String verifyCode) {
        verify_code = verifyCode;
    }
}
