/*
 * Extends LoginRegisterVo, so it carries that class's account fields and RequestBaseVo's header,
 * and adds gender, line, wechat and whatsapp strings. Constructing it runs both superclass
 * constructors in turn, ending in RequestBaseVo reading shared preferences.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class LoginChageData extends LoginRegisterVo {
    String gender;
    String line;
    String wechat;
    String whatsapp;

    public LoginChageData(Context context) {
        super(context);
    }

    public String getGender() {
        return gender;
    }

    public String getLine() {
        return line;
    }

    public String getWechat() {
        return wechat;
    }

    public String getWhatsapp() {
        return whatsapp;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setWhatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

}
