/*
 * Carries the same six account fields as LoginRegisterVo (action, email, nick name, password,
 * confirm password and verify code). It extends RequestBaseVo directly, so it is not a
 * LoginRegisterVo, and code typed to that class will not accept it. Every field is a plain String
 * that stays null until its setter runs, and nothing here checks or compares the values.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class GetVerifyCodeVo extends RequestBaseVo {
    String action;
    String confirm_password;
    String email;
    String nick_name;
    String password;
    String verify_code;

    public GetVerifyCodeVo(Context context) {
        super(context);
    }

    public String getAction() {
        return this.action;
    }

    public String getConfirm_password() {
        return this.confirm_password;
    }

    public String getEmail() {
        return this.email;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getPassword() {
        return this.password;
    }

    public String getVerify_code() {
        return this.verify_code;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setConfirm_password(String confirmPassword) {
        this.confirm_password = confirmPassword;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNick_name(String nickName) {
        this.nick_name = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerify_code(String verifyCode) {
        this.verify_code = verifyCode;
    }
}
