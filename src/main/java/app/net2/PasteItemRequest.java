/*
 * Posts a "paste" action to the calculate-tool endpoint as soon as the object is constructed, and
 * reports the outcome through the caller's Handler. The host comes from SV.getsid(), and the path
 * from a string resource. The body is a single json_form form parameter holding the Gson
 * serialisation of GetPasteItemInfoVo. Results arrive asynchronously: the response text or the
 * exception text goes into msg.obj, and msg.arg1 tells the handler which case it is.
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
import hk.dorvira.hkm6.model.GetPasteItemInfoVo;
import hk.dorvira.hkm6.model.RequestBaseJosnFormVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class PasteItemRequest implements urlConnectState {
    Handler handler;
    Context context;

    public PasteItemRequest(final Context context, final Handler handler, String pasteItem) {
        this.handler = handler;
        this.context = context;
        RequestBaseJosnFormVo obj = new RequestBaseJosnFormVo();
        final GetPasteItemInfoVo paste = new GetPasteItemInfoVo(context);
        paste.setAction("paste");
        paste.setPaste_item(pasteItem);
        obj.setJson_form(paste);
        // Constructed with the context before SV.getsid() is read for the host.
        new SV(context);
        // Runs asynchronously; the constructor returns before either callback fires.
        OkHttpUtils
                .post()
                .url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_calculate_tool))
                .addParams("json_form", new Gson().toJson(paste))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        // Sends the raw response string with arg1 99999999; parsing it is left to
                        // the handler.
                        Message msg = new Message();
                        msg.arg1 = 99999999;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        // Sends the exception's text with arg1 99999997, so the handler can tell
                        // failure apart from a response.
                        Message msg = new Message();
                        msg.arg1 = 99999997;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }

                });
    }
}
