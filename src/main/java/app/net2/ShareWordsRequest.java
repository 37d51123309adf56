/*
 * Posts a caller-built BuildShareWordsVo to the same calculate-tool endpoint as soon as the object
 * is constructed. The object is sent as Gson JSON in the json_form parameter. The result goes back
 * through the Handler, tagged in arg1. The JSON is also printed to standard output before the
 * request is sent.
 */
package app.net2;

import hk.dorvira.hkm6.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.BuildShareWordsVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class ShareWordsRequest implements urlConnectState {

    Handler handler;
    Context context;

    public ShareWordsRequest(final Context context, final Handler handler, BuildShareWordsVo QueryMyRecordListVo) {
        this.handler = handler;
        this.context = context;
        System.out.println("new Gson().toJson(QueryMyRecordListVo)" + new Gson().toJson(QueryMyRecordListVo));
        new SV(context);
        // Asynchronous: the callbacks deliver the result later on the handler.
        OkHttpUtils
                .post()
                .url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_calculate_tool))
                .addParams("json_form", new Gson().toJson(QueryMyRecordListVo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        // Delivers the raw response string with arg1 99999985.
                        Message msg = new Message();
                        msg.arg1 = 99999985;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        // Unlike PasteItemRequest, obj here is the integer code 99999983 rather
                        // than the error text, so the handler gets no exception details.
                        Message msg = new Message();
                        msg.arg1 = 99999983;
                        msg.obj = 99999983;
                        handler.sendMessage(msg);
                    }

                });

    }
}
