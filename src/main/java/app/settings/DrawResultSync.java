/*
 * Posts a request carrying the stored last_show value to a host read from SV, and when the
 * response has status_code "0" caches the body and selected fields in SharedPreferencesUtil, then
 * checks locally stored entry lists against the new draw results. The constructor does all the
 * work: it restarts DrawingPushController, sends the request, and reports to the given Handler
 * once per request. checkAllGames walks DrawingCommon.AUTO_CHECK_GAME_NAME_LIST, checkGameResult
 * picks the result object and storage keys for each game, and checkDrawKeys handles games whose
 * entries sit under three keys. A stored list is rewritten only when ResultAutoCheck reports a
 * change to it.
 */
package app.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.UsLottoItem;
import hk.braderix.utils.CollectionUtils;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.urlConnectState;
import hk.dorvira.hkm6.model.DXERequestBaseVo;
import hk.dorvira.hkm6.model.RequestBaseJosnFormVo;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.server.DrawingCommon;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.LanguageUtil;
import hk.dorvira.hkm6.util.LoaclVersionUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInputBase;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;
import hk.dorvira.hkm6.util.mockserverside.WebConstants;
import hk.dorvira.hkm6.util.mockserverside.utils.ResultAutoCheck;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DrawResultSync implements urlConnectState {
    /**
     * Used from the asynchronous callback; it must be able to receive messages when the response
     * arrives.
     */
    Handler handler;
    Context context;

    /**
     * Construction starts the network request at once, so building an instance is the same as
     * starting a sync.
     */
    public DrawResultSync(Context context, Handler handler) {
        this.handler = handler;
        this.context = context;
        // Restarted on every construction, before the request is sent.
        DrawingPushController.resetAndStart(context);

        RequestBaseJosnFormVo jsonForm = new RequestBaseJosnFormVo();

        // 内容
        DXERequestBaseVo rv = new DXERequestBaseVo(context);
        // Defaults to an empty string when nothing is stored; after a successful sync it holds the
        // last_show value saved from the previous response.
        String last_show = SharedPreferencesUtil.getInstance().getString("last_show", "");
        rv.setLast_show(last_show);
        jsonForm.setJson_form(rv);

        // 拼接地址
        new SV(context);
        // The host comes from SV.getsid() after SV is constructed with this context, and the path
        // comes from the hkm6_dxer2 string resource.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url("http://" + SV.getsid() + "/" + context.getResources().getString(R.string.hkm6_dxer2));
        // The form body holds rv serialized as JSON under json_form, plus three fixed params;
        // "Connection: close" asks the server not to keep the connection open.
        postFormBuilder.addParams("json_form", new Gson().toJson(rv))
                .addHeader("Accept-Language", LanguageUtil.getCountryName())
                .addHeader("Accept-Charset", "UTF-8")
                .addHeader("Connection", "close")
                .addParams("p1", "p")
                .addParams("p2", "p")
                .addParams("p3", "p")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // A transport failure sends arg1 99999997 with no obj, so the handler gets no body
                // on this path.
                Message msg = new Message();
                msg.arg1 = 99999997;
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(String s, int i) {
                // Any failure in this block is swallowed, including a missing status_code or a
                // non-string value that fails the cast, and control falls through to the message
                // below.
                try {
                    String statusCode = (String) new JSONObject(s).get("status_code");
                    if (statusCode.equals("0")) {
                        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
                        // Records the local version alongside the cached body.
                        sp.putString("DataVersion", LoaclVersionUtil.getLoaclVersion(context) + "");
                        sp.putString("DXAX", s);
                        // Fields are written in order and the first missing key throws, so earlier
                        // keys are already updated while later ones keep their old values. For
                        // example, a body lacking setting.forum_domain still updates
                        // hk_drawing_domain but not the image limits or last_show.
                        try {
                            sp.putString("hkm6_install_last_time_date", new JSONObject(s).getString("last_connect_date"));
                            sp.putString("timestamp", new JSONObject(s).getJSONObject("lhc_result").getString("timestamp"));
                            sp.putString("seq", new JSONObject(s).getJSONObject("lhc_result").getString("seq"));

                            // The whole setting object is stored as its JSON text.
                            sp.putString("hkm6_install_SV", new JSONObject(s).getString("setting"));
                            sp.putString("hk_drawing_domain", new JSONObject(s).getJSONObject("setting").getString("hk_drawing_domain"));

                            sp.putString("hkm6_forum_SV", new JSONObject(s).getJSONObject("setting").getString("forum_domain"));
                            // 图片尺寸限制及图片缩放之后的上限
                            sp.putString("post_image_long_max", new JSONObject(s).getJSONObject("setting").getString("post_image_long_max"));
                            sp.putString("post_image_size_max_m", new JSONObject(s).getJSONObject("setting").getString("post_image_size_max_m"));
                            sp.putString("avator_image_size_max_m", new JSONObject(s).getJSONObject("setting").getString("avator_image_size_max_m"));
                            sp.putString("avator_image_long_max", new JSONObject(s).getJSONObject("setting").getString("avator_image_long_max"));

                            // This is the value sent back as last_show on the next sync.
                            sp.putString("last_show", new JSONObject(s).getString("last_show"));

                            // Removed only when every field above parsed successfully.
                            sp.remove("system_domains");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Runs even if the field parsing above failed; it parses the body again
                        // into DXAX_POJO.
                        checkAllGames(s);
                    }
                } catch (Exception v) {
                }

                // Sent on every response path, whatever the status_code and even after a parse
                // failure, so the handler must inspect obj itself.
                Message msg = new Message();
                msg.arg1 = 99999999;
                msg.obj = s;
                handler.sendMessage(msg);

            }
        });
    }

    /**
     * Shared by the check methods for reading and writing stored entry lists.
     */
    Gson gson = new Gson();
    ResultAutoCheck resultChecker = new ResultAutoCheck();

    /**
     * MARK6 uses pojo.lhc_result with one MINJIAN key, FANTASY_5 uses pojo.ttl_result with one
     * MINJIAN key, and any other name looks up pojo.tw_lot_result. Results whose status equals
     * DRAW_STATUS_DRAWING are skipped. A null result or a missing map entry throws
     * NullPointerException, which checkAllGames catches for that game.
     */
    private void checkGameResult(String gameName, DXAX_POJO pojo) {

        if ("MARK6".equals(gameName)) {
            DrawInfoItem dl = pojo.lhc_result;
            if (WebConstants.DRAW_STATUS_DRAWING.equals(dl.status) == false) {
                // The key combines the game name, a fixed tag and draw_kei, so every draw has its
                // own stored list.
                String key = ServletInputBase.convert2key(gameName, "MINJIAN", dl.draw_kei);
                if (SharedPreferencesUtil.getInstance().exists(key)) {
                    String json = SharedPreferencesUtil.getInstance().getString(key);
                    Type ptype = new TypeToken<List<Hkm6Input>>() {
                    }.getType();
                    List<Hkm6Input> packages = gson.fromJson(json, ptype);
                    // A null or empty list makes this branch delete the key instead of checking
                    // it.
                    if (CollectionUtils.isEmpty(packages)) {
                        SharedPreferencesUtil.getInstance().remove(key);
                    } else {
                        // The list is written back only when the checker returns true, so the
                        // checker is expected to update packages in place.
                        boolean modified = resultChecker.mark6_autoCheck(dl, packages, false);
                        if (modified) {
                            json = gson.toJson(packages);
                            SharedPreferencesUtil.getInstance().putString(key, json);
                        }
                    }
                }
            }

        } else if ("FANTASY_5".equals(gameName)) {
            UsLottoItem keno = pojo.ttl_result;
            if (WebConstants.DRAW_STATUS_DRAWING.equals(keno.status) == false) {
                String key = ServletInputBase.convert2key(gameName, "MINJIAN", keno.draw_kei);
                if (SharedPreferencesUtil.getInstance().exists(key)) {
                    String json = SharedPreferencesUtil.getInstance().getString(key);
                    Type ptype = new TypeToken<List<Hkm6Input>>() {
                    }.getType();
                    List<Hkm6Input> packages = gson.fromJson(json, ptype);
                    if (CollectionUtils.isEmpty(packages)) {
                        SharedPreferencesUtil.getInstance().remove(key);
                    } else {
                        boolean modified = resultChecker.ttl_autoCheck(keno, packages, false);
                        if (modified) {
                            json = gson.toJson(packages);
                            SharedPreferencesUtil.getInstance().putString(key, json);
                        }
                    }
                }
            }

        } else {
            // Any game name in the list other than the two above must be present in this map.
            LotteryInfoDLTItem dl = pojo.tw_lot_result.get(gameName);
            if (WebConstants.DRAW_STATUS_DRAWING.equals(dl.status) == false) {
                // Three game names also check a second key of their own and a key under another
                // game name. For example, JIN_QI_539 with draw_kei d checks its MINJIAN and
                // GUANGFANG keys for d and the LI_HE_CHAI_39 GUANGFANG key for d, all against the
                // same result dl.
                if ("JIN_QI_539".equals(gameName)) {
                    String key = ServletInputBase.convert2key(gameName, "MINJIAN", dl.draw_kei);
                    String key1 = ServletInputBase.convert2key(gameName, "GUANGFANG", dl.draw_kei);
                    String key2 = ServletInputBase.convert2key("LI_HE_CHAI_39", "GUANGFANG", dl.draw_kei);
                    checkDrawKeys(dl, key, key1, key2);
                } else if ("DA_LE_TOU".equals(gameName)) {
                    String key = ServletInputBase.convert2key(gameName, "MINJIAN", dl.draw_kei);
                    String key1 = ServletInputBase.convert2key(gameName, "GUANGFANG", dl.draw_kei);
                    String key2 = ServletInputBase.convert2key("LI_HE_CHAI_49", "GUANGFANG", dl.draw_kei);
                    checkDrawKeys(dl, key, key1, key2);
                } else if ("WEI_LI_CHAI".equals(gameName)) {
                    String key = ServletInputBase.convert2key(gameName, "MINJIAN", dl.draw_kei);
                    String key1 = ServletInputBase.convert2key(gameName, "GUANGFANG", dl.draw_kei);
                    String key2 = ServletInputBase.convert2key("LI_HE_CHAI_38", "GUANGFANG", dl.draw_kei);
                    checkDrawKeys(dl, key, key1, key2);
                } else {
                    // Games with no special case check only their GUANGFANG key.
                    String key = ServletInputBase.convert2key(gameName, "GUANGFANG", dl.draw_kei);
                    if (SharedPreferencesUtil.getInstance().exists(key)) {
                        String json = SharedPreferencesUtil.getInstance().getString(key);
                        Type ptype = new TypeToken<List<Hkm6Input>>() {
                        }.getType();
                        List<Hkm6Input> packages = gson.fromJson(json, ptype);
                        if (CollectionUtils.isEmpty(packages)) {
                            SharedPreferencesUtil.getInstance().remove(key);
                        } else {
                            boolean modified = resultChecker.autoCheck(dl, packages, false);
                            if (modified) {
                                json = gson.toJson(packages);
                                SharedPreferencesUtil.getInstance().putString(key, json);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false without reading any list when none of the three keys exists. Otherwise each
     * key is read, cleared if its list is empty, or checked and rewritten if the checker reports a
     * change. The result is true when any of the three lists changed.
     */
    private boolean checkDrawKeys(LotteryInfoDLTItem dl, String key, String key1, String key2) {
        if (SharedPreferencesUtil.getInstance().exists(key) || SharedPreferencesUtil.getInstance().exists(key1) || SharedPreferencesUtil.getInstance().exists(key2)) {
            // procceed
        } else {
            return false;
        }

        boolean result, result1, result2;
        result = result1 = result2 = false;

        Type ptype = new TypeToken<List<Hkm6Input>>() {
        }.getType();

        // All three keys are read here regardless of which one passed the existence check above.
        String json = SharedPreferencesUtil.getInstance().getString(key);
        List<Hkm6Input> packages = gson.fromJson(json, ptype);
        if (CollectionUtils.isEmpty(packages)) {
            SharedPreferencesUtil.getInstance().remove(key);
        } else {
            result = resultChecker.autoCheck(dl, packages, false);
            if (result) {
                json = gson.toJson(packages);
                SharedPreferencesUtil.getInstance().putString(key, json);
            }
        }

        String json1 = SharedPreferencesUtil.getInstance().getString(key1);
        List<Hkm6Input> packages1 = gson.fromJson(json1, ptype);
        if (CollectionUtils.isEmpty(packages1)) {
            SharedPreferencesUtil.getInstance().remove(key1);
        } else {
            result1 = resultChecker.autoCheck(dl, packages1, false);
            if (result1) {
                json1 = gson.toJson(packages1);
                SharedPreferencesUtil.getInstance().putString(key1, json1);
            }
        }

        String json2 = SharedPreferencesUtil.getInstance().getString(key2);
        List<Hkm6Input> packages2 = gson.fromJson(json2, ptype);
        if (CollectionUtils.isEmpty(packages2)) {
            SharedPreferencesUtil.getInstance().remove(key2);
        } else {
            result2 = resultChecker.autoCheck(dl, packages2, false);
            if (result2) {
                json2 = gson.toJson(packages2);
                SharedPreferencesUtil.getInstance().putString(key2, json2);
            }
        }


        // Each of the three checks has already run, so short-circuiting here skips no work.
        return result || result1 || result2;

    }

    /**
     * Parses the full response body again and checks each listed game in order.
     */
    private void checkAllGames(String json) {

        // Any enabled value of this setting skips the whole check, and no stored lists are
        // touched.
        if(isDiquWanfaEnabled()){
            return;
        }

        DXAX_POJO pojo = gson.fromJson(json, DXAX_POJO.class);
        // Guards against a body that Gson maps to null.
        if(pojo == null){
            return;
        }
        List<String> gameNames = DrawingCommon.AUTO_CHECK_GAME_NAME_LIST;
        for (int i = 0; i < gameNames.size(); i++) {
            String name = gameNames.get(i);
            try {
                // The catch is per game, so one failing game does not stop the checks for the
                // remaining names.
                checkGameResult(name, pojo);
            } catch (Exception e) {
                KLog.e("_check error " + name, e, this);
            }
        }
    }

    public  boolean isDiquWanfaEnabled(){
        // Any stored value other than "0" counts as enabled; a missing value defaults to "0",
        // which means disabled.
        return ! SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa","0").equals("0");
    }

}
