/*
 * Posts a SharedAppVo, serialised by Gson into json_form, to the endpoint named by the
 * urlstr_shareapp resource on the SV.getsid() host. The result comes back asynchronously through
 * the Handler. It uses the same arg1 codes as ShareWordsRequest: 99999985 with the response text,
 * or 99999983 on error. A handler shared by both requests therefore cannot tell which one replied.
 */
package app.net2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.SharedAppVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class SharedAppRequest implements urlConnectState {

    Handler handler;
    Context context;

    public SharedAppRequest(final Context context, final Handler handler, SharedAppVo SharedAppVo) {
        this.handler = handler;
        this.context = context;
        // Created with the context before the host is read from SV.getsid().
        new SV(context);
        OkHttpUtils
                .post()
                .url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.urlstr_shareapp))
                .addParams("json_form", new Gson().toJson(SharedAppVo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        msg.arg1 = 99999985;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        // The error path carries only the numeric code in obj; the exception text
                        // goes to standard output alone.
                        Message msg = new Message();
                        msg.arg1 = 99999983;
                        msg.obj = 99999983;
                        handler.sendMessage(msg);
                    }

                });

    }
}
