/*
 * Sends one form POST as soon as it is constructed: vo is serialized by Gson into the json_form
 * field and sent with language, charset and connection headers to the forum host read from SV.
 * Subclasses fix only the vo type and the two arg1 codes. The caller's Handler tells replies apart
 * by arg1 and reads the text from obj.
 */
package task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

/**
 * Posts one call (vo as json_form) to the forum host's topic path. The reply reaches the handler as
 * arg1 replyCode with the JSON text, or errorCode on a failed call.
 */
public class ForumTopicTask implements urlConnectState {
    Handler handler;
    Context context;

    /**
     * Protected, so only subclasses choose the codes; nothing beyond construction is needed to
     * start the request.
     */
    protected ForumTopicTask(Context context, final Handler handler, Object vo, final int replyCode, final int errorCode) {
        this.handler = handler;
        this.context = context;
        // Created before the static SV.getForumSid read below.
        new SV(context);
        OkHttpUtils
                .post()
                .url("http://" + SV.getForumSid() + "/" + context.getResources().getString(R.string.url_forum_topic))
                .addParams("json_form", new Gson().toJson(vo))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Message msg = new Message();
                        msg.arg1 = replyCode;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        // A failure still reaches the handler, with the exception's text in obj
                        // instead of a reply body.
                        Message msg = new Message();
                        msg.arg1 = errorCode;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }
                });
    }
}
