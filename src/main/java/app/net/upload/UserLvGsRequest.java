/*
 * Sends a user level request to the forum server from the constructor and hands the result back as
 * a Message on the given Handler. The value object becomes JSON through Gson and travels as the
 * json_form form field, with language, charset and connection headers attached. Success and
 * failure arrive on separate callbacks that post the response body or the exception text.
 */
package app.net.upload;

import hk.dorvira.hkm6.R;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.UserLvGsVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;

import okhttp3.Call;

public class UserLvGsRequest
      implements urlConnectState {

     Context context;
     Handler handler;

    public UserLvGsRequest(final Context context, final Handler  handler, UserLvGsVo user_lv_gs_vo){
        this.handler = handler;
        this . context = context;
        new SV(context);
        String forumSID = SV.getForumSid();
        // The path comes from the same url_forum_user_list resource that UserListRequest uses, so
        // only the JSON body and the result codes set the two requests apart.
        String urlString = new StringBuilder().append("http://").append(forumSID).append("/").append(context.getResources().getString(R.string.url_forum_user_list)).toString();
        Gson gson = new Gson();
        String json_form = gson.toJson(user_lv_gs_vo);

        // The request runs asynchronously, so nothing is known when the constructor returns and
        // the Handler message is the only way the result reaches the caller.
        OkHttpUtils.post()
                .url(urlString)
                .addParams("json_form", json_form)
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // result code read by the handler
                        Message msg = new Message();
                        // 99999942 signals a response and 99999940 an error, and the handler must
                        // check for these exact codes.
                        msg.arg1 = 99999942;
                        msg.obj = response;
                        handler.sendMessage(msg);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        System.out.println("Exception:" + e.toString());
                        Message msg = new Message();
                        msg.arg1 = 99999940;
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }
                });
    }
}
