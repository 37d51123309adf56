/*
 * Posts the device's base request data to the server and hands the outcome to the caller's
 * Handler. The constructor does all the work. It serializes a RequestBaseVo with Gson, posts it as
 * the form field json_form, and returns before the reply arrives. The callback then sends exactly
 * one Message, with one arg1 code for a response and another for an error.
 */
package request;

import hk.dorvira.hkm6.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.RequestBaseVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class BaseRequest implements urlConnectState {
    Handler handler;
    Context context;
    public BaseRequest(final Context context, final Handler handler) {
        this.handler = handler;
        this.context = context;
        RequestBaseVo entity = new RequestBaseVo(context);
        Gson gson = new Gson();
        // SV is instantiated with the context just before its static getsid() is read; that value
        // forms the host part of the URL, and the path comes from a string resource.
        new SV(context);
        OkHttpUtils.post().url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_base_request)).addParams("json_form", gson.toJson(entity))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8").addHeader("Connection",
                "close").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Message message = new Message();
                message.arg1 = 99999999;
                // The raw response body goes to the handler unparsed, so any status checking
                // happens on the receiving side.
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Message message = new Message();
                message.arg1 = 99999997;
                message.obj = 99999997;
                handler.sendMessage(message);
            }
        });
    }


}
