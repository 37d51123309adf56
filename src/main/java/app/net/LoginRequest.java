/*
 * Sends a login as soon as it is constructed. The email and password go into a LoginInVo with
 * action "login". Gson turns it into the json_form field, which is posted to the SV.getForumSid()
 * host under the apiurl resource path. The reply or the error text is passed back as a Message on
 * the given Handler.
 */
package app.net;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.LoginInVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

/**
 * 登录请求
 */
public class LoginRequest implements urlConnectState {
    Handler handler;
    Context context;

    public LoginRequest(Context context,
                        Handler handler, String Email, String Password) {
        this.handler = handler;
        this.context = context;
        // The LoginInVo is built from the context. Only the action, email and password are set
        // here before serialization.
        LoginInVo loginInVo=new LoginInVo(context);
        loginInVo.setAction("login");
        loginInVo.setEmail(Email);
        loginInVo.setPassword(Password);
        new SV(context);
        OkHttpUtils
                .post()
                .url("https://"+ SV.getForumSid()+"/"+context.getResources().getString(R.string.apiurl))
                .addParams("json_form",new Gson().toJson(loginInVo))
                .addHeader("Accept-Language",LanguageUtil.getCountryName())
                .addHeader("Accept-Charset","UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int arg0) {
                        Message msg = new Message();
                        // arg1 99999999 marks a reply and 99999997 an error. UserInfoRequest sends
                        // the same two values, so a handler serving both cannot tell them apart by
                        // arg1 alone.
                        msg.arg1 = 99999999;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int arg1) {
                        // The failure is printed to standard output as well as sent to the
                        // handler.
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        msg.arg1 = 99999997;
                        // obj carries the exception's toString text rather than the exception.
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                });
    }
}
