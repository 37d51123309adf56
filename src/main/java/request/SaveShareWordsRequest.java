/*
 * Posts a caller-supplied SaveShareWordsVo and reports the result to a Handler. It targets the
 * same resource URL as CalculateToolRequest, with the same headers and arg1 codes. The request
 * starts inside the constructor and finishes in the callback, which sends one Message. On error
 * that Message's obj holds the exception text rather than a numeric code.
 */
package request;

import hk.dorvira.hkm6.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.model.SaveShareWordsVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class SaveShareWordsRequest {
    /**
     * Because this field is static, each construction replaces the one Context shared by all
     * instances instead of keeping a value per request.
     */
    static Context appContext;
    Handler handler;

    public SaveShareWordsRequest(final Context context, final Handler handler, SaveShareWordsVo entity) {
        this.handler = handler;
        SaveShareWordsRequest.appContext = context;
        Gson gson = new Gson();
        new SV(context);
        // The entity is serialized exactly as passed, so any fields the server expects must be set
        // before construction.
        OkHttpUtils.post().url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_calculate_tool))
                .addParams("json_form", gson.toJson(entity))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection",
                        "close").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Message message = new Message();
                message.arg1 = 99999999;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("Exception:" + e.toString());
                Message message = new Message();
                message.arg1 = 99999997;
                // Receivers get the exception's toString() text here, so on this error path obj is
                // a String and not an Integer code as in BaseRequest.
                message.obj = e.toString();
                handler.sendMessage(message);
            }
        });
    }

}
