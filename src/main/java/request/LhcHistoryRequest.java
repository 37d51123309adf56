/*
 * Fetches history data, keeps the latest good reply in shared preferences and forwards every reply
 * to a Handler. The constructor posts the serialized RequestBaseVo as json_form. The success
 * callback checks status_code before caching under lhc_history. It mirrors LhcFixtureRequest
 * except for the URL resource, the storage key and the log prefix, and it uses the same arg1
 * codes.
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
import hk.dorvira.hkm6.model.RequestBaseJosnFormVo;
import hk.dorvira.hkm6.model.RequestBaseVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import okhttp3.Call;

import org.json.JSONObject;

public class LhcHistoryRequest implements urlConnectState {
    Handler handler;
    Context context;

    public LhcHistoryRequest(final Context context, final Handler handler) {
        this.handler = handler;
        this.context = context;
        RequestBaseJosnFormVo activity1 = new RequestBaseJosnFormVo();
        RequestBaseVo entity = new RequestBaseVo(context);
        activity1.setJson_form(entity);
        Gson gson = new Gson();
        new SV(context);
        OkHttpUtils.post().url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.url_lhc_history))
                .addParams("json_form", gson.toJson(entity))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection",
                        "close").build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    // Parsing fails for non-JSON bodies such as an HTML error page. The exception
                    // is caught below, so a bad body skips only the caching step and is still
                    // forwarded.
                    JSONObject jsonObject = new JSONObject(response);
                    String status_code = jsonObject.getString("status_code");
                    // Only the exact string "0" counts as success. Any other status keeps the
                    // previously cached history, so readers of lhc_history see the last good
                    // reply.
                    if (status_code.equals("0")) {
                        SharedPreferencesUtil.getInstance().putString("lhc_history", response);
                    }
                } catch (Exception e) {
                    System.out.println("Exception HIS" + e.toString());
                }
                // The raw body goes to the handler with the success code even when status_code
                // signalled a failure, so the receiver has to check it again.
                Message message = new Message();
                message.arg1 = 99999999;
                message.obj = response;
                handler.sendMessage(message);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                System.out.println("Exception:" + e.toString());
                Message message = new Message();
                // No obj is attached on failure; only arg1 identifies the error.
                message.arg1 = 99999997;
                handler.sendMessage(message);
            }
        });
    }


}
