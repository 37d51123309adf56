package hk.dorvira.hkm6.util;

import android.content.Context;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.RequestBaseVo;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 版本更新檢查: asks the draw host whether a newer version is out (the request carries the app's
 * version, RequestBaseVo) and keeps the answer for the Me tab: has_update ("Y"/"N") and
 * has_update_jsonObject, the reply {body, title, has_update, force_update, url, market} that
 * AboutFragment shows in its update dialog.
 */
public class UpdateManager {

    private final Context context;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void checkUpdate() {
        new SV(context);
        OkHttpUtils.post()
                .url("http://" + SV.getsid() + "/" + context.getString(R.string.url_check_update))
                .addParams("json_form", new Gson().toJson(new RequestBaseVo(context)))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject reply = new JSONObject(response);
                            if ("0".equals(reply.getString("status_code"))) {
                                SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
                                sp.putString("has_update", reply.getString("has_update"));
                                sp.putString("has_update_jsonObject", response);
                            }
                        } catch (JSONException e) {
                            KLog.e("checkUpdate reply", e);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        KLog.e("checkUpdate", e);
                    }
                });
    }
}
