/*
 * Posts the caller's LoginRegisterVo as soon as it is constructed. Gson serializes it into one
 * json_form field. The path is either the caller's or the apiurl_user resource, appended to the
 * SV.getForumSid() host. The reply or the error text returns on the given Handler as a Message.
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
import hk.dorvira.hkm6.model.LoginRegisterVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

/**
 * 注册请求
 */
public class RegisterRequest implements urlConnectState {
    Handler handler;
    Context context;

    public RegisterRequest(String url,Context context,
                           Handler handler, LoginRegisterVo regInfoVo) {
        this.handler = handler;
        this.context = context;
        if (url==null){
            url=context.getResources().getString(R.string.apiurl_user);
        }
        new SV(context);
        OkHttpUtils
                .post()
                .url("https://"+ SV.getForumSid()+"/"+url)
                .addParams("json_form",new Gson().toJson(regInfoVo))
                .addHeader("Accept-Language",LanguageUtil.getCountryName())
                .addHeader("Accept-Charset","UTF-8")
                .addHeader("Connection","close")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int arg0) {
                        Message msg = new Message();
                        // arg1 99999993 marks a reply, with the raw body in obj.
                        msg.arg1 = 99999993;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int arg1) {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        // arg1 99999991 marks a failure, with the exception's toString text in
                        // obj.
                        msg.arg1 = 99999991;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                });
    }
}
