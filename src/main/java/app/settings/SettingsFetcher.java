/*
 * Fetches app settings by posting a RequestBaseVo as the json_form field to a URL chosen by
 * Acs.env_production. If that request fails at the transport level, it retries once against a
 * backup URL. Both attempts follow the same rules: status_code "0" calls saveSettings and sends
 * arg1 99999999 with the body to the Handler, while any other status, a parse error or a transport
 * failure of the backup sends arg1 99999987. The request starts in the constructor, so the handler
 * must be ready before construction.
 */
package app.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.utils.Acs;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.RequestBaseJosnFormVo;
import hk.dorvira.hkm6.model.RequestBaseVo;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.LoaclVersionUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsFetcher implements urlConnectState {
    Handler handler;
    Context context;

    public SettingsFetcher(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;

        // 1.首先构造 json
        RequestBaseJosnFormVo jsonForm = new RequestBaseJosnFormVo();
        // rbv is captured by the callbacks and serialized again for the backup request, so both
        // attempts carry the same form.
        RequestBaseVo rbv = new RequestBaseVo(context);
        jsonForm.setJson_form(rbv);
        // 拼接地址
        String url_str = Acs.env_production ? context.getResources().getString(R.string.hkm6_json_form_url) : context.getResources().getString(R.string.hkm6_json_form_url_stage);
        String action = context.getResources().getString(R.string.hkm6_dxer);

        // The base URL and action are joined without adding any separator.
        String json_urlStr = url_str + action;
        // 开始发送请求
        OkHttpUtils.post().url(json_urlStr).addParams("json_form", new Gson().toJson(rbv))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .addParams("p1", "p")
                .addParams("p2", "p")
                .addParams("p3", "p")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Only a transport error on the primary request triggers the backup; a primary
                // response with a non-zero status does not.
                System.out.println("Exception:" + e.toString());
                // 主地址失败时改用备用地址
                String url_str = Acs.env_production ? context.getResources().getString(R.string.hkm6_backup_json_form_url) : context.getResources().getString(R.string.hkm6_backup_json_form_url_stage);
                // The backup request repeats the primary's params and headers, with only the base
                // URL changed.
                OkHttpUtils.post().url(url_str + context.getResources().getString(R.string.hkm6_dxer)).addParams("json_form", new Gson().toJson(rbv))
                        .addHeader("Accept-Language", LanguageUtil.getCountryName())
                        .addHeader("Accept-Charset", "UTF-8")
                        .addHeader("Connection", "close")
                        .addParams("p1", "p")
                        .addParams("p2", "p")
                        .addParams("p3", "p")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            // A missing status_code or a non-string value throws here and is
                            // reported as 99999987 by the catch below.
                            String statusCode = (String) new JSONObject(s).get("status_code");
                            if (statusCode.equals("0")) {
                                saveSettings(s);

                                Message msg = new Message();
                                msg.arg1 = 99999999;
                                msg.obj = s;
                                handler.sendMessage(msg);
                                // Returning prevents the failure message that follows from also
                                // being sent.
                                return;
                            }
                            Message msg = new Message();
                            msg.arg1 = 99999987;
                            msg.obj = s;
                            handler.sendMessage(msg);
                        } catch (Exception v) {
                            System.out.println("Exception--> DEXE onResponse");
                            Message msg = new Message();
                            msg.arg1 = 99999987;
                            msg.obj = s;
                            handler.sendMessage(msg);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        System.out.println("Exception3:" + e.toString());
                        Message msg = new Message();
                        msg.arg1 = 99999987;
                        // On this path obj carries the exception text rather than a response body.
                        msg.obj = e.toString();
                        handler.sendMessage(msg);
                    }
                });
            }


            @Override
            public void onResponse(String s, int i) {

                try {
                    // The same rules as the backup's success path apply, so the handler sees one
                    // message per fetch whichever URL answered.
                    String statusCode = (String) new JSONObject(s).get("status_code");
                    if (statusCode.equals("0")) {
                        saveSettings(s);
                        Message msg = new Message();
                        msg.arg1 = 99999999;
                        msg.obj = s;
                        handler.sendMessage(msg);
                        return;
                    }
                    Message msg = new Message();
                    msg.arg1 = 99999987;
                    msg.obj = s;
                    handler.sendMessage(msg);
                } catch (Exception v) {
                    KLog.e("Exception--> DEXE onResponse", v);
                    Message msg = new Message();
                    msg.arg1 = 99999987;
                    msg.obj = s;
                    handler.sendMessage(msg);
                }

            }
        });
    }

    //处理缓存
    public void saveSettings(String mString) {
        // DataVersion and DXAX are written before the try, so they are stored even when a field
        // below is missing. Field writes stop at the first missing key; for example, a body
        // without install_id stores hk_drawing_domain but none of the later fields.
        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
        sp.putString("DataVersion", LoaclVersionUtil.getLoaclVersion(context) + "");
        sp.putString("DXAX", mString);
        try {
            sp.putString("hk_drawing_domain", new JSONObject(mString).getJSONObject("setting").getString("hk_drawing_domain"));
            sp.putString("hkm6_install_id", new JSONObject(mString).getString("install_id"));
            // The setting object is stored as its JSON text, not as separate keys.
            sp.putString("hkm6_install_SV", new JSONObject(mString).getString("setting"));
            sp.putString("hkm6_forum_SV", new JSONObject(mString).getJSONObject("setting").getString("forum_domain"));
            sp.putString("hkm6_install_country_code", new JSONObject(mString).getString("country_code"));
            sp.putString("hkm6_install_last_time_date", new JSONObject(mString).getString("last_connect_date"));
            sp.putString("timestamp", new JSONObject(mString).getJSONObject("lhc_result").getString("timestamp"));
            sp.putString("seq", new JSONObject(mString).getJSONObject("lhc_result").getString("seq"));

            // 图片尺寸限制及图片缩放之后的上限
            sp.putString("post_image_long_max", new JSONObject(mString).getJSONObject("setting").getString("post_image_long_max"));
            sp.putString("post_image_size_max_m", new JSONObject(mString).getJSONObject("setting").getString("post_image_size_max_m"));
            sp.putString("avator_image_size_max_m", new JSONObject(mString).getJSONObject("setting").getString("avator_image_size_max_m"));
            sp.putString("avator_image_long_max", new JSONObject(mString).getJSONObject("setting").getString("avator_image_long_max"));

        } catch (JSONException e) {
            KLog.e("save data error", e);
        }
    }

}
