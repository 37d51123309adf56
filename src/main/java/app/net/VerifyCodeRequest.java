/*
 * Asks the server to send a verification code as soon as it is constructed. The action and email
 * come from the caller, and the password is read from shared preferences. They are packed into a
 * GetVerifyCodeVo, serialized into json_form, and posted to the SV.getForumSid() host under
 * apiurl_user. The reply or the error text is delivered as a Message on the given Handler.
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
import hk.dorvira.hkm6.model.GetVerifyCodeVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import okhttp3.Call;

/**
 * 发送验证码
 */
public class VerifyCodeRequest implements urlConnectState {
    Handler handler;
    Context context;

    public VerifyCodeRequest(Context context,
                           Handler handler, String action, String Email) {
        this.handler = handler;
        this.context = context;
        GetVerifyCodeVo getVerifyCodeVo=new GetVerifyCodeVo(context);
        // The action string is passed through unchanged, so one class serves whatever action value
        // the caller chooses.
        getVerifyCodeVo.setAction(action);
        getVerifyCodeVo.setEmail(Email);
        // With nothing stored under "password", the empty default "" is sent.
        getVerifyCodeVo.setPassword(SharedPreferencesUtil.getInstance().getString("password",""));
        new SV(context);
        OkHttpUtils
                .post()
                .url("https://"+ SV.getForumSid()+"/"+context.getResources().getString(R.string.apiurl_user))
                .addParams("json_form",new Gson().toJson(getVerifyCodeVo))
                .addHeader("Accept-Language",LanguageUtil.getCountryName())
                .addHeader("Accept-Charset","UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int arg0) {
                        Message msg = new Message();
                        // arg1 99999982 marks a reply, with the raw body in obj.
                        msg.arg1 = 99999982;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int arg1) {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        // arg1 99999980 marks a failure, with the exception's toString text in
                        // obj.
                        msg.arg1 = 99999980;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                });
    }
}
