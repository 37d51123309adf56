/*
 * Turns push payloads, given as a map of strings, into what the user sees and hears. scheduleJobTW
 * routes each push by data_type: draw results, countdown alerts, plain text messages and forum
 * messages. A draw result is parsed from JSON into Hkm6ResultPushObj, then filtered by the region
 * setting and by a stored sequence number. It then drives a notification, a spoken announcement
 * through SpeakerService, a merge into the cached "DXAX" JSON in SharedPreferences, a
 * RefreshPageDataEven, and for finished draws a re-check of saved tickets. scheduleJobTW sets the
 * title, body, type, seq and game fields, and the helpers it calls read them afterwards; the
 * settings flags are read once when the instance is built.
 */
package hk.dorvira.hkm6.server;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.braderix.m6.obj.PushMsgObj;
import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.UsLottoItem;
import hk.braderix.utils.CollectionUtils;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.bean.homepage.RefreshNotificationReceiverEven;
import hk.dorvira.hkm6.bean.homepage.RefreshPageDataEven;
import hk.dorvira.hkm6.bean.speaker.HkLiuHeCaiSound;
import hk.dorvira.hkm6.bean.speaker.SpeakerServiceIntent;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.constant.ballImage_white;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.receiver.NotificationReceiver;
import hk.dorvira.hkm6.util.PrimaryProduce;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInputBase;
import hk.dorvira.hkm6.util.mockserverside.WebConstants;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;
import hk.dorvira.hkm6.util.mockserverside.utils.ResultAutoCheck;
import hk.dorvira.hkm6.widget.dragRecyclerview.utils.VibratorUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import common.ArrayJoiner;

import org.greenrobot.eventbus.EventBus;

/**
 * Each instance is built with a label (from) and holds the state of the push being handled; the
 * draw helpers rely on scheduleJobTW having set my_title, my_body, data_type, geme_type, game_name
 * and seq before they run.
 */
public class DrawingCommon {
    private static final String TAG = "DrawingCommon";
    /**
     * Title and body of the current push; the notifications built by scheduleJobTW's paths show
     * these two strings, so they must be set before those notify calls.
     */
    String my_title = "";
    String my_body = "";
    /**
     * Push category that drives the dispatch in scheduleJobTW and is also tested in Is_Yue_Gang.
     */
    String data_type = "";
    String stream_m3u8 = "";
    String live = "";
    String drawing_live = "";
    /**
     * Sequence number from the draw payload; starts at "0" and is compared as a long against the
     * stored "seq" preference so only newer draws are acted on.
     */
    String seq = "0";
    /**
     * Mapped game code: equals the pushed "game" value except that MARK6 becomes LIU_HE_CHAI; the
     * notification, sound, storage and refresh steps all match on this form.
     */
    String geme_type = "";
    /**
     * Raw pushed game name, kept unmapped (MARK6 stays MARK6) because autoCheck and its storage
     * keys use the raw names; it is null until the first draw push, and autoCheck then does
     * nothing.
     */
    String game_name;
    String draw_date_time = "";
    /**
     * Caller label prefixed to the sequence log lines, so the source of a push can be told apart
     * in the log.
     */
    String from;
    /**
     * Singleton fetched once at construction; the settings field initializers further down use it,
     * so it must stay declared above them.
     */
    SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance();
    /**
     * Channel id passed to every NotificationCompat.Builder in this class.
     */
    String channelId = "default";

    private ResultAutoCheck resultAutoCheck;
    private Gson gson;

    /**
     * Raw game names whose saved tickets autoCheck can evaluate; any other name makes autoCheck
     * return without doing anything.
     */
    private static String[] AUTO_CHECK_GAME_NAME_ARR = {"MARK6", "FANTASY_5", "JIN_QI_539", "WEI_LI_CHAI", "DA_LE_TOU", "STAR_3", "STAR_4", "WIN_WIN"};
    /**
     * Arrays.asList gives a fixed-size view backed by the array, and contains(null) is false for
     * it, which is why autoCheck does nothing before any draw push has set game_name.
     */
    public static List<String> AUTO_CHECK_GAME_NAME_LIST = Arrays.asList(AUTO_CHECK_GAME_NAME_ARR);



    /**
     * Builds the checker and Gson once per instance; the settings fields declared further down
     * have already been initialized from the preference values when this body runs.
     */
    public DrawingCommon(String from) {
        resultAutoCheck = new ResultAutoCheck();
        gson = new Gson();
        this.from = from;
    }

    /**
     * Re-evaluates the user's saved tickets for game_name against the cached "DXAX" result and can
     * notify. Each branch picks the result item for the game and skips it while its status is
     * DRAWING. It builds a storage key with convert2key and loads the ticket list stored as JSON
     * under it. An empty list drops the key; otherwise the list is written back and a notification
     * goes out when the checker reports a change. With do_notification false the stored lists are
     * still updated, only silently.
     */
    public void autoCheck(Context ctx, boolean do_notification){
        if(AUTO_CHECK_GAME_NAME_LIST.contains(game_name)) {
            // Defaults to "{}" so a missing cache still parses to an object instead of failing the
            // parse.
            String dxax_json = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
            DXAX_POJO dxaxPojo = gson.fromJson(dxax_json, DXAX_POJO.class);
            if (dxaxPojo != null) {
                if ("MARK6".equals(game_name)) {
                    DrawInfoItem item = dxaxPojo.lhc_result;
                    // Tickets are only checked once the draw is no longer in progress, so a
                    // partial result never marks a ticket.
                    if (!WebConstants.DRAW_STATUS_DRAWING.equals(item.status)) {
                        // MARK6 tickets are only looked up under the MINJIAN key for the current
                        // draw number (draw_kei).
                        String key = ServletInputBase.convert2key(game_name, "MINJIAN", item.draw_kei);
                        if (SharedPreferencesUtil.getInstance().exists(key)) {
                            String json = SharedPreferencesUtil.getInstance().getString(key);
                            // A TypeToken subclass is needed because ArrayList.class alone loses
                            // the element type, and Gson would then not build Hkm6Input objects.
                            Type type = new TypeToken<ArrayList<Hkm6Input>>() {
                            }.getType();
                            List<Hkm6Input> list = gson.fromJson(json, type);
                            // An empty list leaves nothing to check, so its key is removed instead
                            // of being kept for later checks.
                            if (CollectionUtils.isEmpty(list)) {
                                SharedPreferencesUtil.getInstance().remove(key);
                            } else {
                                // The list is re-serialized right after the check, so whatever the
                                // checker changed inside it is what gets stored under the same
                                // key.
                                boolean isChange = resultAutoCheck.mark6_autoCheck(item, list, false);
                                if (isChange) {
                                    String change_json = gson.toJson(list);
                                    SharedPreferencesUtil.getInstance().putString(key, change_json);

                                    // The notification title names the lottery, and the body is
                                    // the same shared string for every game in this method.
                                    String lotto_type = ctx.getString(R.string.activity_system_setting_mark6_title);
                                    String message = ctx.getString(R.string.banding_term_of_avail);
                                    if (do_notification) {
                                        sendNotification(ctx, lotto_type, message);
                                    }
                                }
                            }
                        }
                    }
                }else if("FANTASY_5".equals(game_name)){
                    // FANTASY_5 reads the separate ttl_result item, the same place SavaData2DB
                    // writes that game, and also uses the MINJIAN key.
                    UsLottoItem item = dxaxPojo.ttl_result;
                    if (!WebConstants.DRAW_STATUS_DRAWING.equals(item.status)) {
                        String key = ServletInputBase.convert2key(game_name, "MINJIAN", item.draw_kei);
                        if (SharedPreferencesUtil.getInstance().exists(key)) {
                            String json = SharedPreferencesUtil.getInstance().getString(key);
                            Type type = new TypeToken<ArrayList<Hkm6Input>>() {
                            }.getType();
                            List<Hkm6Input> list = gson.fromJson(json, type);
                            if (CollectionUtils.isEmpty(list)) {
                                SharedPreferencesUtil.getInstance().remove(key);
                            } else {
                                boolean isChange = resultAutoCheck.ttl_autoCheck(item, list, false);
                                if (isChange) {
                                    String change_json = gson.toJson(list);
                                    SharedPreferencesUtil.getInstance().putString(key, change_json);

                                    String lotto_type = ctx.getString(R.string.activity_system_setting_ttl_title);
                                    String message = ctx.getString(R.string.banding_term_of_avail);
                                    if (do_notification) {
                                        sendNotification(ctx, lotto_type, message);
                                    }
                                }
                            }
                        }
                    }
                }else{
                    // The remaining games live in the tw_lot_result map keyed by the raw game
                    // name, the same key MakeTWDB updates.
                    LotteryInfoDLTItem item = dxaxPojo.tw_lot_result.get(game_name);
                    if (!WebConstants.DRAW_STATUS_DRAWING.equals(item.status)) {
                        // These three games may hold tickets under three keys for the same
                        // draw_kei: MINJIAN and GUANGFANG for the game itself, plus a GUANGFANG
                        // key for a paired LI_HE_CHAI_* code (39 for JIN_QI_539, 49 for DA_LE_TOU,
                        // 38 for WEI_LI_CHAI).
                        if("JIN_QI_539".equals(game_name)){
                            boolean isChange = _checkTwLottoHasMinor(item,
                                    ServletInputBase.convert2key(game_name, "MINJIAN", item.draw_kei),
                                    ServletInputBase.convert2key(game_name, "GUANGFANG", item.draw_kei),
                                    ServletInputBase.convert2key("LI_HE_CHAI_39", "GUANGFANG", item.draw_kei)
                            );
                            if (isChange) {
                                String lotto_type = ctx.getString(R.string.activity_system_setting_jinqicai_title);
                                String message = ctx.getString(R.string.banding_term_of_avail);
                                if (do_notification) {
                                    sendNotification(ctx, lotto_type, message);
                                }
                            }
                        }else if ("DA_LE_TOU".equals(game_name)){
                            boolean isChange = _checkTwLottoHasMinor(item,
                                    ServletInputBase.convert2key(game_name, "MINJIAN", item.draw_kei),
                                    ServletInputBase.convert2key(game_name, "GUANGFANG", item.draw_kei),
                                    ServletInputBase.convert2key("LI_HE_CHAI_49", "GUANGFANG", item.draw_kei)
                            );
                            if (isChange) {
                                String lotto_type = ctx.getString(R.string.activity_system_setting_taicaiduletou_title);
                                String message = ctx.getString(R.string.banding_term_of_avail);
                                if (do_notification) {
                                    sendNotification(ctx, lotto_type, message);
                                }
                            }
                        }else if ("WEI_LI_CHAI".equals(game_name)){
                            boolean isChange = _checkTwLottoHasMinor(item,
                                    ServletInputBase.convert2key(game_name, "MINJIAN", item.draw_kei),
                                    ServletInputBase.convert2key(game_name, "GUANGFANG", item.draw_kei),
                                    ServletInputBase.convert2key("LI_HE_CHAI_38", "GUANGFANG", item.draw_kei)
                            );
                            if (isChange) {
                                String lotto_type = ctx.getString(R.string.activity_system_setting_taicaiweilicai_title);
                                String message = ctx.getString(R.string.banding_term_of_avail);
                                if (do_notification) {
                                    sendNotification(ctx, lotto_type, message);
                                }
                            }
                        }else{
                            // STAR_3, STAR_4 and WIN_WIN are only looked up under a GUANGFANG key.
                            String key = ServletInputBase.convert2key(game_name, "GUANGFANG", item.draw_kei);
                            if (SharedPreferencesUtil.getInstance().exists(key)) {
                                String json = SharedPreferencesUtil.getInstance().getString(key);
                                Type type = new TypeToken<ArrayList<Hkm6Input>>() {
                                }.getType();
                                List<Hkm6Input> list = gson.fromJson(json, type);
                                if (CollectionUtils.isEmpty(list)) {
                                    SharedPreferencesUtil.getInstance().remove(key);
                                } else {
                                    boolean isChange = resultAutoCheck.autoCheck(item, list, false);
                                    if (isChange) {
                                        String change_json = gson.toJson(list);
                                        SharedPreferencesUtil.getInstance().putString(key, change_json);

                                        String message = ctx.getString(R.string.banding_term_of_avail);

                                        // The title stays null for a name not matched below, and
                                        // the isEmpty check then skips the notification; with the
                                        // current name list, all three names that reach here get a
                                        // title.
                                        String lotto_type = null;
                                        if ("STAR_3".equals(game_name)) {
                                            lotto_type = ctx.getString(R.string.activity_system_setting_taicaixingcai3_title);
                                        }else if ("STAR_4".equals(game_name)) {
                                            lotto_type = ctx.getString(R.string.activity_system_setting_taicaixingcai4_title);
                                        }else if ("WIN_WIN".equals(game_name)) {
                                            lotto_type = ctx.getString(R.string.activity_system_setting_taicaiweiweicai_title);
                                        }

                                        if(!ArrayJoiner.isEmpty(lotto_type)) {
                                            if (do_notification) {
                                                sendNotification(ctx, lotto_type, message);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks up to three ticket lists of the same draw and reports whether any of them changed.
     * Each existing list is handled like the single-key branches of autoCheck: an empty list
     * removes its key, and a changed list is written back. Example: if only the GUANGFANG list
     * changes, isChange2 is true and the method returns true, so the caller sends one notification
     * for the game rather than one per key.
     */
    private boolean _checkTwLottoHasMinor(LotteryInfoDLTItem item, String key_minjian, String key_guangfang, String key_eightranking) {
        boolean isChange1 = false;
        boolean isChange2 = false;
        boolean isChange3 = false;
        // The early return needs all three keys to be absent; as soon as one exists, all three
        // blocks below run.
        if(!(SharedPreferencesUtil.getInstance().exists(key_minjian)||
                SharedPreferencesUtil.getInstance().exists(key_guangfang)||
                SharedPreferencesUtil.getInstance().exists(key_eightranking))
        ){
            return false;
        }

        // One TypeToken is built here and shared by the three blocks.
        Type type = new TypeToken<ArrayList<Hkm6Input>>() {
        }.getType();

        {
            String json = SharedPreferencesUtil.getInstance().getString(key_minjian);
            List<Hkm6Input> list = gson.fromJson(json, type);
            if (CollectionUtils.isEmpty(list)) {
                SharedPreferencesUtil.getInstance().remove(key_minjian);
            } else {
                isChange1 = resultAutoCheck.autoCheck(item, list, false);
                if (isChange1) {
                    String change_json = gson.toJson(list);
                    SharedPreferencesUtil.getInstance().putString(key_minjian, change_json);
                }
            }
        }

        {
            String json = SharedPreferencesUtil.getInstance().getString(key_guangfang);
            List<Hkm6Input> list = gson.fromJson(json, type);
            if (CollectionUtils.isEmpty(list)) {
                SharedPreferencesUtil.getInstance().remove(key_guangfang);
            } else {
                isChange2 = resultAutoCheck.autoCheck(item, list, false);
                if (isChange2) {
                    String change_json = gson.toJson(list);
                    SharedPreferencesUtil.getInstance().putString(key_guangfang, change_json);
                }
            }
        }

        {
            String json = SharedPreferencesUtil.getInstance().getString(key_eightranking);
            List<Hkm6Input> list = gson.fromJson(json, type);
            if (CollectionUtils.isEmpty(list)) {
                SharedPreferencesUtil.getInstance().remove(key_eightranking);
            } else {
                isChange3 = resultAutoCheck.autoCheck(item, list, false);
                if (isChange3) {
                    String change_json = gson.toJson(list);
                    SharedPreferencesUtil.getInstance().putString(key_eightranking, change_json);
                }
            }
        }
        // All three blocks have run before this OR, so every list is checked and stored even when
        // an earlier one already changed.
        return isChange1 || isChange2 || isChange3;
    }

    /**
     * Result of scanning a draw's unsorted numbers: the latest drawn ball, its index and whether
     * it sits in the final slot. The defaults (ball 0, position -1) mean no ball has been drawn
     * yet, and callers test position -1 for that case.
     */
    class ballInfo {
        int ball_num = 0;
        boolean is_special_ball;
        int positon = -1;

        public int getBall_num() {
            return ball_num;
        }

        public int getPositon() {
            return positon;
        }

        public boolean is_special_ball() {
            return is_special_ball;
        }

        public void setBall_num(int ball_num) {
            this.ball_num = ball_num;
        }

        public void setIs_special_ball(boolean is_special_ball) {
            this.is_special_ball = is_special_ball;
        }

        public void setPositon(int positon) {
            this.positon = positon;
        }
    }

    /**
     * Delegates the per-game push switch to caipiaoTypeTuiSongSettingBean; it gates both the draw
     * notification and the draw sound and receives the mapped code, e.g. LIU_HE_CHAI rather than
     * MARK6.
     */
    private boolean CheckPermission(String geme_type) {
        return caipiaoTypeTuiSongSettingBean.CheckCaiPiaoPermission_2(geme_type);
    }

    /**
     * These settings are read once when the instance is created, so a later change in the settings
     * screen only reaches instances built after it.
     */
    boolean activity_system_setting_taicaijiaozhuzhongtishi = sharedPreferencesUtil.getBoolean("activity_system_setting_taicaijiaozhuzhongtishi", false);
    boolean activity_system_setting_liuhecaijiaozhuzhongtishi = sharedPreferencesUtil.getBoolean("activity_system_setting_liuhecaijiaozhuzhongtishi", false);
    /**
     * Index, held as a string, into the activity_system_setting_jiaozhuritishi string array; a
     * countdown alert is shown only when that entry equals the pushed draw_date_time.
     */
    String activity_system_setting_jiaozhuritishi = sharedPreferencesUtil.getString("activity_system_setting_jiaozhuritishi", "0");
    boolean activity_system_setting_huifuwodetishi = sharedPreferencesUtil.getBoolean("activity_system_setting_huifuwodetishi", false);
    boolean activity_system_setting_wodeguanzhutishi = sharedPreferencesUtil.getBoolean("activity_system_setting_wodeguanzhutishi", false);
    boolean activity_system_setting_wuyaomoshi = sharedPreferencesUtil.getBoolean("activity_system_setting_wuyaomoshi", false);

    /**
     * When activity_system_setting_wuyaomoshi is true, text, countdown, draw and forum
     * notifications and draw sounds are skipped; the ticket notifications sent from autoCheck do
     * not consult it.
     */
    private boolean CheckPermissionWuYAO() {
        return activity_system_setting_wuyaomoshi;
    }

    /**
     * Returns true when a draw push should be dropped because of the region setting
     * "activity_system_setting_diquwanfa". A null data_type is tested first and returns true.
     * Otherwise setting "0" keeps every game, "1" drops every game except LIU_HE_CHAI, and any
     * other value keeps every game. Example: setting "1" with game_type WEI_LI_CHAI returns true,
     * and scheduleJobTW returns early.
     */
    private boolean Is_Yue_Gang(String game_type) {
        String YueGang_setting = SharedPreferencesUtil.getInstance().getString("activity_system_setting_diquwanfa", "0");
        boolean is_venues = false;
        if (data_type == null) {
            //无论如何都要收,不过滤
            is_venues = true;
        } else if (YueGang_setting.equals("0")) {
            is_venues = false;
        } else if (YueGang_setting.equals("1")) {
            if (game_type.equals("LIU_HE_CHAI") == false) {
                is_venues = true;

            }
        }
        return is_venues;
    }

    /**
     * Entry point for one push. data must carry my_title, my_body and data_type, and draw pushes
     * also need game and my_json; each is read with toString(). Only the two draw types fall
     * through to the notify, sound, save, refresh and check sequence at the bottom. Every other
     * known type is handled and returned inside its own branch, and unknown types are ignored.
     */
    public void scheduleJobTW(Context context, Map<String, String> data) {
        my_title = data.get("my_title").toString();
        my_body = data.get("my_body").toString();
        data_type = data.get("data_type").toString();
        Hkm6ResultPushObj hkm6ResultPushObj = null;
        // Collects live-stream values for MARK6 only; SavaData2DB merges them into the cached
        // result's setting map.
        Map<String, String> settin_map = new HashMap<>();

        // The game names and seq are only taken for the two draw types; for other types they keep
        // whatever the previous push handled by this instance set.
        if (data_type.equals("tt_drawing_result") || data_type.equals("tt_finished_result")) {
            geme_type = data.get("game").toString();
            game_name = data.get("game").toString();
            // geme_type becomes LIU_HE_CHAI while game_name keeps MARK6, because the display,
            // sound and storage code match the mapped code and autoCheck matches the raw one.
            if (geme_type.equals("MARK6")) {
                geme_type = "LIU_HE_CHAI";
                // Each live entry is optional and copied only when the push carries it.
                Object live_setting = data.get("live");
                if (null != live_setting) {
                    settin_map.put("live", live_setting.toString());
                }
                Object drawing_live = data.get("drawing_live");
                if (null != drawing_live) {
                    settin_map.put("drawing_live", drawing_live.toString());
                }
                Object stream_m3u8 = data.get("stream_m3u8");
                if (null != stream_m3u8) {
                    settin_map.put("stream_m3u8", stream_m3u8.toString());
                }
            }
            Gson gs = new Gson();
            String my_json = data.get("my_json").toString();
            hkm6ResultPushObj = gs.fromJson(my_json, Hkm6ResultPushObj.class);
            // seq from the payload is compared with the stored one twice: once below to decide
            // whether to act, and again in SavaData2DB before it is overwritten.
            seq = hkm6ResultPushObj.seq;
        }

        //影港推送过滤器  用于屏蔽 影港 彩票
        if ((data_type.equals("tt_drawing_result") || data_type.equals("tt_finished_result")) && Is_Yue_Gang(geme_type)) {
            // Returning here drops the draw push entirely: no notification, sound, storage,
            // refresh or ticket check.
            return;
        }


        if (data_type.equals("tt_drawing_result") || data_type.equals("tt_finished_result")) {
            // The stored seq defaults to "0", so the first draw push with any positive seq counts
            // as new. Example: seq "1024" against stored "1023" passes; "1023" against "1023" is
            // treated as old and returns. Both strings are parsed with Long.valueOf.
            String seq_new = sharedPreferencesUtil.getString("seq", "0");
            if (!ArrayJoiner.isEmpty(seq) && Long.valueOf(seq) > Long.valueOf(seq_new)) {
                KLog.d(from + " check seq data is new " + seq + " vs " + seq_new);
            }else {
                KLog.d(from + " check seq data is old " + seq + " vs " + seq_new);
                return;
            }
        } else if (data_type.equals("text_msg")) {
            //发送 消息通知
            if (CheckPermissionWuYAO() == false && !my_title.equals("") && data_type.equals("text_msg")) {
                // Text messages only need a non-empty title and the wuyaomoshi flag off; no
                // per-game switch applies to them.
                sendNotification(context, my_title, my_body);
            }
            return;
        } else if (data_type.equals("tt_draw_date_alert")) {
            //发送 开奖倒数通知
            if (CheckPermissionWuYAO() == false) {
                // Countdown pushes carry draw_date_time, a string that must exactly match the
                // entry the user picked.
                draw_date_time = data.get("draw_date_time").toString();
                String[] mString = context.getResources().getStringArray(R.array.activity_system_setting_jiaozhuritishi);
                // An empty stored choice is treated as index 0.
                if (activity_system_setting_jiaozhuritishi.equals("")) {
                    activity_system_setting_jiaozhuritishi = "0";
                }

                String x = null;
                try {
                    // A non-numeric or out-of-range stored index also falls back to the first
                    // entry. Example: stored "2" picks mString[2], while stored "9" on a
                    // three-entry array throws and picks mString[0].
                    x = mString[Integer.valueOf(activity_system_setting_jiaozhuritishi)];
                } catch (Exception ex) {
                    x=mString[0];
                }
                if (!x.equals(draw_date_time)) {
                    KLog.e("消息數據 與本機設置時間不符合" + draw_date_time + x);
                    return;
                }

                if (!my_title.equals("")) {
                    sendNotification(context, my_title, my_body);
                }
            }
            return;
        } else if (data_type.equals("tt_sys_msg") || data_type.equals("tt_reply_msg") || data_type.equals("tt_follow_msg")) {
            //论坛 系统 消息: 存入消息中心, 再按设置通知
            PushMsgObj pushMsgObj = new Gson().fromJson(data.get("my_json"), PushMsgObj.class);
            // One fresh primary key is used both for the stored row and as an extra in the
            // notification intent, so the two refer to the same message.
            String primaryProduce_id = PrimaryProduce.produce();
            // The message is stored and the refresh event posted before the settings check, so it
            // reaches the message center even when its notification is turned off.
            SaveNotification2DB(pushMsgObj, data_type, new Date(), data.get("user_id"), primaryProduce_id);
            EventBus.getDefault().post(new RefreshNotificationReceiverEven());
            // Reply and follow notifications each have their own switch; system messages have none
            // here and are only held back by the wuyaomoshi flag.
            if ((data_type.equals("tt_reply_msg") && !activity_system_setting_huifuwodetishi)
                    || (data_type.equals("tt_follow_msg") && !activity_system_setting_wodeguanzhutishi)) {
                return;
            }
            SendNotificationInfomation(context, data_type, pushMsgObj, primaryProduce_id);
            return;
        } else {
            return;
        }

        // The latest drawn ball is computed once and shared by the notification and the sound
        // steps.
        ballInfo BinfoInfoItem1 = getCurBallInfo(hkm6ResultPushObj.unsort_result);
//发送通知
        try {
            // Each step has its own try block, so a failure in one is logged and the following
            // steps still run.
            sendNotificationBeforCheck(context, hkm6ResultPushObj, BinfoInfoItem1);
        } catch (Exception e) {
            KLog.e("sendNotificationBeforCheck error", e);
        }
//播放声音
        try {
            PlaySoundBeforeCheck(context, hkm6ResultPushObj, BinfoInfoItem1, geme_type);
        } catch (Exception e) {
            KLog.e("PlaySoundBeforeCheck error", e);
        }

//保存数据
        try {
            // Stores the new seq and merges the result into the cached DXAX JSON, so later pushes
            // with the same or a lower seq are rejected by the check above.
            SavaData2DB(geme_type, hkm6ResultPushObj, settin_map);
        } catch (Exception e) {
            KLog.e("SavaData2DB error", e);
        }

//刷新UI
        try {
            // Posted after the save step, so when the save succeeded the cache already holds this
            // draw by the time listeners receive the event.
            ResfreshPage(geme_type);
        } catch (Exception e) {
            KLog.e("ResfreshPage error", e);
        }

//中奖 不中奖处理
        if(data_type.equals("tt_finished_result")) {
            try {
                // This runs last because autoCheck reads the "DXAX" cache, which SavaData2DB has
                // just updated with this draw. If it ran earlier, tickets would be checked against
                // the previous result. Any exception here is logged.
                autoCheck(context, true);
            } catch (Exception e) {
                KLog.e("autoCheck error", e);
            }
        }
    }


    /**
     * Scans the unsorted result, where 0 marks a ball not drawn yet, and keeps the last non-zero
     * entry; a non-zero value in the final slot is flagged as the special ball. Examples: [5, 12,
     * 0, 0, 0, 0, 0] gives ball 12 at position 1, not special; seven non-zero values give the
     * seventh at position 6, special; all zeros leave ball 0 and position -1.
     */
    private ballInfo getCurBallInfo(List<Integer> unsort_result) {
        ballInfo ballInfoItem1 = new ballInfo();
        for (int i = 0; i < unsort_result.size(); i++) {
            if (unsort_result.get(i) != 0) {
                ballInfoItem1.setBall_num(unsort_result.get(i));
                ballInfoItem1.setIs_special_ball(false);
                ballInfoItem1.setPositon(i);
            }
            // The final slot is looked at a second time only to set the special flag; the break
            // ends a loop that is already at its last index.
            if (i == unsort_result.size() - 1) {
                if (unsort_result.get(i) != 0) {
                    ballInfoItem1.setBall_num(unsort_result.get(i));
                    ballInfoItem1.setIs_special_ball(true);
                    ballInfoItem1.setPositon(i);
                    break;
                }
            }
        }
        return ballInfoItem1;
    }

    /**
     * Builds a ball-image notification while a draw is in progress, and only when the title is
     * non-empty. LIU_HE_CHAI uses ssq_ballImage_2 for the large image, and six other listed games
     * use red or yellow images. STAR_3, STAR_4 and any other game post nothing here. Every image
     * array is indexed by the ball number, e.g. ball 12 picks entry 12, and the small icon is the
     * white image of the same number.
     */
    private void sendNotificationBallInfo(final Context ctx, final String game_type, Hkm6ResultPushObj m5ResultPushObj) {
        if (my_title != null && !my_title.equals("")) {
            if (game_type.equals("LIU_HE_CHAI")) {
                //应该取 以实际开奖的球为准
                List<Integer> tmp_result = m5ResultPushObj.unsort_result;
                ballInfo ballInfoItem1 = getCurBallInfo(tmp_result);
                int large_image = 0;
                int small_image = 0;
                if (ballInfoItem1.is_special_ball()) {
                    large_image = ssq_ballImage.ssq_ballImage_2[ballInfoItem1.getBall_num()];
                    small_image = ballImage_white.ballImage_write_image[ballInfoItem1.getBall_num()];
                } else {
                    large_image = ssq_ballImage.ssq_ballImage_2[ballInfoItem1.getBall_num()];
                    small_image = ballImage_white.ballImage_write_image[ballInfoItem1.getBall_num()];
                }

                sendNotification(ctx, my_title, my_body, large_image, small_image);
            } else if (
                    game_type.equals("DA_LE_TOU")
                            || game_type.equals("WEI_LI_CHAI")
                            || game_type.equals("JIN_QI_539")
                            || game_type.equals("WIN_WIN")
                            || game_type.equals("FANTASY_5")
                            || game_type.equals("DA_FU_CHAI_NEW")
                    ) {
                List<Integer> tmp_result = m5ResultPushObj.unsort_result;
                ballInfo ballInfoItem1 = getCurBallInfo(tmp_result);
                int large_image = 0;
                int small_image = 0;
                // For the special ball, JIN_QI_539, WIN_WIN and FANTASY_5 take the yellow image
                // and the other three games take red; regular balls are always yellow.
                if (ballInfoItem1.is_special_ball()) {
                    large_image = red_ballImage.red_ballImage_2[ballInfoItem1.getBall_num()];
                    if (game_type.equals("JIN_QI_539") || game_type.equals("WIN_WIN") || game_type.equals("FANTASY_5")) {
                        large_image = yellow_ballImage.yellow_ballImage_2[ballInfoItem1.getBall_num()];
                    }
                    small_image = ballImage_white.ballImage_write_image[ballInfoItem1.getBall_num()];
                } else {
                    large_image = yellow_ballImage.yellow_ballImage_2[ballInfoItem1.getBall_num()];
                    small_image = ballImage_white.ballImage_write_image[ballInfoItem1.getBall_num()];
                }

                sendNotification(ctx, my_title, my_body, large_image, small_image);
            } else if (game_type.equals("STAR_3")) {

            } else if (game_type.equals("STAR_4")) {

            }
        }
    }


    /**
     * Chooses the notification form for a draw push: a plain notification when the draw is
     * FINISHED, or DRAWING with no ball yet (position -1); otherwise the ball-image form. Both
     * forms need the wuyaomoshi flag off and the per-game switch to allow geme_type.
     */
    private void sendNotificationBeforCheck(final Context ctx, Hkm6ResultPushObj m5ResultPushObj, ballInfo ballInfoItem1) {
        if (CheckPermissionWuYAO() == false && CheckPermission(geme_type)) {
            if (m5ResultPushObj.status.equals("FINISHED") || (m5ResultPushObj.status.equals("DRAWING") && ballInfoItem1.getPositon() == -1)) {
                if (!my_title.equals("")) {
                    sendNotification(ctx, my_title, my_body);
                }
            } else {
                // Reached for DRAWING with at least one ball, and also for any status that is
                // neither FINISHED nor DRAWING.
                sendNotificationBallInfo(ctx, geme_type, m5ResultPushObj);
            }
        }
    }

    /**
     * Copies the forum message fields into a new MessageRemote row marked unread and hands it to
     * save(); the receive time is taken here with new Date(), next to the create_time the caller
     * passes.
     */
    private void SaveNotification2DB(PushMsgObj pushMsgObj, String Type, Date create_time, String user_id, String primaryProduce_id) {
        MessageRemote one = new MessageRemote();
        one.setMessage_id(primaryProduce_id);//主键
        one.setTopic_id(pushMsgObj.topic_id);//id
        one.setReceive_time(new Date());//接收时间
        one.setContent(pushMsgObj.content);//内容
        one.setTitle(pushMsgObj.title);//标题
        one.setIs_read(false);//是否读过
        one.setAvatar(pushMsgObj.avatar);
        one.setNick_name(pushMsgObj.nick_name);
        one.setPost_id(pushMsgObj.post_id);
        one.setUrl(pushMsgObj.url);
        one.setType(Type);//类型
        one.setCreate_time(create_time);
        one.setUser_id(user_id);
        one.save();
    }


    /**
     * Posts a forum notification whose tap sends a broadcast carrying the given intent. The id is
     * both the PendingIntent request code and the notification id, so each message type keeps one
     * slot: a new reply replaces the previous reply notification but not a system or follow one.
     */
    private void sendNotificationBroadcast(Context ctx, String texttilte, String textbody, Intent intent, int id) {
        // Same three-value vibration pattern as the other notification helpers; it is only used
        // when the vibration setting is on.
        long[] pattern = {0, 1000, 1000};// 震动

        // Apps targeting Android 12 or later must state mutability, which FLAG_IMMUTABLE does.
        // FLAG_ONE_SHOT lets the intent be sent only once. Each slot (id) has its own request code,
        // and FLAG_UPDATE_CURRENT gives a newer message in the slot its own extras.
        PendingIntent contentIntent = PendingIntent.getBroadcast(ctx, id,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId)
                .setContentTitle(texttilte)
                .setContentText(textbody)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.neibuqudaolog);
        Bitmap s_LargeBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);
        builder.setLargeIcon(s_LargeBitmap);

        // Vibration goes through VibratorUtil only when activity_system_setting_tishizhendong is
        // true; the builder itself sets no vibration.
        boolean is_broadcast = sharedPreferencesUtil.getBoolean("activity_system_setting_tishizhendong", false);
        if (is_broadcast) {
            VibratorUtil.Vibrate(ctx, pattern, false);
        }
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, builder.build());
    }

    /**
     * Picks the slot id from the message type (1 system, 2 reply, 3 follow, 0 for anything else).
     * It then packs url, topic_id, post_id and the stored row's key as extras for
     * NotificationReceiver.
     */
    private void SendNotificationInfomation(Context context, String data_type, PushMsgObj pushMsgObj, String primaryProduce_id) {
        if (CheckPermissionWuYAO() == true) {
            return;
        }
        int id = 0;

        if (data_type.equals("tt_sys_msg")) {
            id = 1;
        } else if (data_type.equals("tt_reply_msg")) {
            id = 2;
        } else if (data_type.equals("tt_follow_msg")) {
            id = 3;
        }

        Intent notifyIntent = new Intent(context, NotificationReceiver.class);
        notifyIntent.putExtra("url", pushMsgObj.url);
        notifyIntent.putExtra("topic_id", pushMsgObj.topic_id);
        notifyIntent.putExtra("post_id", pushMsgObj.post_id);
        notifyIntent.putExtra("primaryProduce_id", primaryProduce_id);
        sendNotificationBroadcast(context, my_title, my_body, notifyIntent, id);

    }



    /**
     * Sound only plays while a draw is in progress with at least one ball: status DRAWING and
     * position not -1. It also needs the wuyaomoshi flag off, the per-game switch on, and
     * activity_system_setting_tishifasheng true. FINISHED draws and pushes before the first ball
     * stay silent.
     */
    private void PlaySoundBeforeCheck(Context ctx, Hkm6ResultPushObj m5ResultPushObj, ballInfo ballInfoItem1, String geme_type) {
        if (CheckPermissionWuYAO() == false && CheckPermission(geme_type)) {
            if (sharedPreferencesUtil.getBoolean("activity_system_setting_tishifasheng", false)) {
                if (!m5ResultPushObj.status.equals("FINISHED") && m5ResultPushObj.status.equals("DRAWING") && ballInfoItem1.getPositon() != -1) {
                    PlaySound(ctx, geme_type, m5ResultPushObj);
                }
            }
        }
    }

    /**
     * Builds an HkLiuHeCaiSound for the latest ball and sends it to SpeakerService. Positions
     * become 1-based indexes, and only the first ball also carries the game code through
     * setCaipai_type. The special ball goes into a separate list: tebiehaoma for LIU_HE_CHAI,
     * dierqu for WEI_LI_CHAI, DA_LE_TOU and DA_FU_CHAI_NEW. Games not matched by any branch play
     * nothing.
     */
    private void PlaySound(Context ctx, String geme_type, Hkm6ResultPushObj m5ResultPushObj) {
        if (geme_type.equals("LIU_HE_CHAI")) {
            HkLiuHeCaiSound hkLiuHeCaiSound = new HkLiuHeCaiSound();
            ballInfo ballInfoItem1 = getCurBallInfo(m5ResultPushObj.unsort_result);
            hkLiuHeCaiSound.setStar_kong(1);
            if (ballInfoItem1.is_special_ball()) {
                List<Integer> dierqu_nunberList = new ArrayList<>();
                dierqu_nunberList.add(ballInfoItem1.getBall_num());
                hkLiuHeCaiSound.setTebiehaoma_list(dierqu_nunberList);
            } else {

                List<Integer> Diyiqu_nunberList = new ArrayList<>();
                Diyiqu_nunberList.add(ballInfoItem1.getBall_num());
                // Example: unsort_result [7, 0, 0, 0, 0, 0, 0] gives position 0, so index 1 is set
                // and the game code is attached; a second ball at position 1 gives index 2 and no
                // game code.
                hkLiuHeCaiSound.setHaoma_index_list(ballInfoItem1.getPositon() + 1);
                hkLiuHeCaiSound.setPinghao_list(Diyiqu_nunberList);
                if (ballInfoItem1.getPositon() == 0) {
                    hkLiuHeCaiSound.setCaipai_type(geme_type);
                }

            }
            PostToSpeakerService(ctx, hkLiuHeCaiSound);
        } else if (geme_type.equals("WEI_LI_CHAI")) {
            HkLiuHeCaiSound hkLiuHeCaiSound = new HkLiuHeCaiSound();
            ballInfo ballInfoItem1 = getCurBallInfo(m5ResultPushObj.unsort_result);
            hkLiuHeCaiSound.setStar_kong(1);
            if (ballInfoItem1.is_special_ball()) {
                List<Integer> dierqu_nunberList = new ArrayList<>();
                dierqu_nunberList.add(ballInfoItem1.getBall_num());
                hkLiuHeCaiSound.setDierqu_List(dierqu_nunberList);
            } else {

                List<Integer> Diyiqu_nunberList = new ArrayList<>();
                Diyiqu_nunberList.add(ballInfoItem1.getBall_num());
                hkLiuHeCaiSound.setDiyiqu_haoma_index_list(ballInfoItem1.getPositon() + 1);
                hkLiuHeCaiSound.setDiyiqu_List(Diyiqu_nunberList);
                hkLiuHeCaiSound.setDiyiqu(false);
                if (ballInfoItem1.getPositon() == 0) {
                    hkLiuHeCaiSound.setCaipai_type(geme_type);
                    hkLiuHeCaiSound.setDiyiqu(true);
                }
            }
            PostToSpeakerService(ctx, hkLiuHeCaiSound);
        } else if (geme_type.equals("DA_LE_TOU") || geme_type.equals("DA_FU_CHAI_NEW")) {
            HkLiuHeCaiSound hkLiuHeCaiSound = new HkLiuHeCaiSound();
            ballInfo ballInfoItem1 = getCurBallInfo(m5ResultPushObj.unsort_result);
            hkLiuHeCaiSound.setStar_kong(1);
            if (ballInfoItem1.is_special_ball()) {
                List<Integer> dierqu_nunberList = new ArrayList<>();
                dierqu_nunberList.add(ballInfoItem1.getBall_num());
                hkLiuHeCaiSound.setDierqu_List(dierqu_nunberList);
                hkLiuHeCaiSound.setDierqu(1);
            } else {

                List<Integer> Diyiqu_nunberList = new ArrayList<>();
                Diyiqu_nunberList.add(ballInfoItem1.getBall_num());
                hkLiuHeCaiSound.setDiyiqu_haoma_index_list(ballInfoItem1.getPositon() + 1);
                hkLiuHeCaiSound.setDiyiqu_List(Diyiqu_nunberList);
                hkLiuHeCaiSound.setDiyiqu(false);
                if (ballInfoItem1.getPositon() == 0) {
                    hkLiuHeCaiSound.setCaipai_type(geme_type);
                    hkLiuHeCaiSound.setDiyiqu(false);
                }
            }
            PostToSpeakerService(ctx, hkLiuHeCaiSound);
        } else if (geme_type.equals("JIN_QI_539")) {
            // JIN_QI_539 has no special-ball branch: every ball, including one in the final slot,
            // is reported as a first-area number.
            HkLiuHeCaiSound hkLiuHeCaiSound = new HkLiuHeCaiSound();
            ballInfo ballInfoItem1 = getCurBallInfo(m5ResultPushObj.unsort_result);
            hkLiuHeCaiSound.setStar_kong(1);
            {

                List<Integer> Diyiqu_nunberList = new ArrayList<>();
                Diyiqu_nunberList.add(ballInfoItem1.getBall_num());
                hkLiuHeCaiSound.setDiyiqu_haoma_index_list(ballInfoItem1.getPositon() + 1);
                hkLiuHeCaiSound.setDiyiqu_List(Diyiqu_nunberList);
                hkLiuHeCaiSound.setDiyiqu(false);
                if (ballInfoItem1.getPositon() == 0) {
                    hkLiuHeCaiSound.setCaipai_type(geme_type);
                    hkLiuHeCaiSound.setDiyiqu(false);
                }
            }

            PostToSpeakerService(ctx, hkLiuHeCaiSound);
        } else if (geme_type.equals("STAR_3xx") || geme_type.equals("STAR_4xx")) {
            HkLiuHeCaiSound hkLiuHeCaiSound = new HkLiuHeCaiSound();
            ballInfo ballInfoItem1 = getCurBallInfo(m5ResultPushObj.unsort_result);
            hkLiuHeCaiSound.setStar_kong(1);
            List<Integer> Diyiqu_nunberList = new ArrayList<>();
            Diyiqu_nunberList.add(ballInfoItem1.getBall_num());
            hkLiuHeCaiSound.setHaoma_index_list(ballInfoItem1.getPositon() + 1);
            hkLiuHeCaiSound.setPinghao_list(Diyiqu_nunberList);
            if (ballInfoItem1.getPositon() == 0) {
                hkLiuHeCaiSound.setCaipai_type(geme_type);
            }
            PostToSpeakerService(ctx, hkLiuHeCaiSound);
        }
    }

    /**
     * Wraps the sound in a SpeakerServiceIntent together with the geme_type field rather than a
     * parameter, and starts SpeakerService with it under the "SpeakerServiceIntent" extra.
     */
    private void PostToSpeakerService(Context ctx, HkLiuHeCaiSound hkLiuHeCaiSound) {

        Intent speakerServiceIntent = new Intent(ctx, SpeakerService.class);
        speakerServiceIntent.putExtra("SpeakerServiceIntent", new SpeakerServiceIntent(hkLiuHeCaiSound,
                geme_type));
        ctx.startService(speakerServiceIntent);
    }

    /**
     * FANTASY_5 is posted as TTL; every other game is posted under its mapped code, e.g.
     * LIU_HE_CHAI for MARK6.
     */
    private void ResfreshPage(String geme_type) {
        try {
            if (geme_type.equals("FANTASY_5")) {
                geme_type = "TTL";
            }
        } catch (Exception ex) {
            KLog.e("ResfreshPage error", ex);
        }
        EventBus.getDefault().post(new RefreshPageDataEven(geme_type));
    }

    /**
     * Merges one draw into the cached "DXAX" JSON, but only when its seq is greater than the
     * stored one. The stored timestamp and seq are updated before the cache is read, so the draw
     * counts as seen even when "DXAX" is absent and the method returns early. Otherwise the cache
     * is parsed, one game entry is overwritten by the matching Make*DB method, and the whole
     * object is written back under the same key.
     */
    private void SavaData2DB(String geme_type, Hkm6ResultPushObj m5ResultPushObj, Map<String, String> settin_map) {
        String seq_new = sharedPreferencesUtil.getString("seq", "0");
        if (!seq.equals("") && Long.valueOf(seq) > Long.valueOf(seq_new)) {
            sharedPreferencesUtil.putString("timestamp", m5ResultPushObj.timestamp);
            sharedPreferencesUtil.putString("seq", seq);
            //更新
            String dxaxDataStr = sharedPreferencesUtil.getString("DXAX");
            if (dxaxDataStr == null) {
                return;
            }

            Gson gson = new Gson();
            DXAX_POJO pojo = gson.fromJson(dxaxDataStr, DXAX_POJO.class);
            // LIU_HE_CHAI also merges the live settings gathered in scheduleJobTW, replacing keys
            // already present in the cached setting map.
            if (geme_type.equals("LIU_HE_CHAI")) {
                pojo.setting.putAll(settin_map);
                MakeMARK6DB(pojo, m5ResultPushObj);
            } else if (geme_type.equals("FANTASY_5")) {  //TTL 是特殊 游戏
                MakeTTLDB(geme_type, pojo, m5ResultPushObj);
            } else  {
                // Every other game is updated in the tw_lot_result map under its own code;
                // MakeTWDB changes the existing entry in place, so the entry for that code must
                // already be in the cache.
                MakeTWDB(geme_type, pojo, m5ResultPushObj);
            }

            sharedPreferencesUtil.putString("DXAX",
                    gson.toJson(pojo));
        } else {
            KLog.d(" //该数据已经过期不作处理");
        }
    }

    /**
     * Overwrites the cached entry field by field instead of replacing it, so fields the push does
     * not carry keep their cached values; this game family also takes the jiacai lists and
     * snow_ball.
     */
    private void MakeTWDB(String game_type, DXAX_POJO pojo, Hkm6ResultPushObj m5ResultPushObj) {
        Custom_LotteryInfoDLTItem oldItem = pojo.tw_lot_result.get(game_type);
        oldItem.draw_date_week = m5ResultPushObj.draw_date_week;
        oldItem.score = m5ResultPushObj.score;
        oldItem.status = m5ResultPushObj.status;
        oldItem.draw_kei = m5ResultPushObj.draw_kei;
        oldItem.draw_date = m5ResultPushObj.draw_date;
        oldItem.last_update = m5ResultPushObj.last_update;
        oldItem.sort_result = m5ResultPushObj.sort_result;
        oldItem.unsort_result = m5ResultPushObj.unsort_result;
        oldItem.sort_jia_cai_result = m5ResultPushObj.sort_jiacai;
        oldItem.unsort_jia_cai_result = m5ResultPushObj.unsort_jiacai;
        oldItem.time2draw_sec = m5ResultPushObj.time2draw_sec;
        oldItem.time2draw = m5ResultPushObj.time2draw;
        oldItem.is_new = m5ResultPushObj.is_new;
        oldItem.timestamp = m5ResultPushObj.timestamp;
        oldItem.snow_ball = m5ResultPushObj.snow_ball;
    }

    /**
     * Same in-place update for the single ttl_result entry, limited to the common draw fields.
     */
    private void MakeTTLDB(String game_type, DXAX_POJO pojo, Hkm6ResultPushObj m5ResultPushObj) {
        UsLottoItem oldItem = pojo.ttl_result;
        oldItem.draw_date_week = m5ResultPushObj.draw_date_week;
        oldItem.score = m5ResultPushObj.score;
        oldItem.status = m5ResultPushObj.status;
        oldItem.draw_kei = m5ResultPushObj.draw_kei;
        oldItem.draw_date = m5ResultPushObj.draw_date;
        oldItem.last_update = m5ResultPushObj.last_update;
        oldItem.sort_result = m5ResultPushObj.sort_result;
        oldItem.unsort_result = m5ResultPushObj.unsort_result;
        oldItem.time2draw_sec = m5ResultPushObj.time2draw_sec;
        oldItem.time2draw = m5ResultPushObj.time2draw;
        oldItem.is_new = m5ResultPushObj.is_new;
        oldItem.timestamp = m5ResultPushObj.timestamp;
    }

    /**
     * In-place update of the lhc_result entry; besides the common fields it copies animal, the wx
     * and xiao lists, the tw lists and te3wei, while the setting map is merged by the caller.
     */
    private void MakeMARK6DB(DXAX_POJO pojo, Hkm6ResultPushObj m5ResultPushObj) {
        DrawInfoItem oldItem = pojo.lhc_result;
        oldItem.draw_date_week = m5ResultPushObj.draw_date_week;
        oldItem.score = m5ResultPushObj.score;
        oldItem.status = m5ResultPushObj.status;
        oldItem.draw_kei = m5ResultPushObj.draw_kei;
        oldItem.draw_date = m5ResultPushObj.draw_date;
        oldItem.animal = m5ResultPushObj.animal;
        oldItem.last_update = m5ResultPushObj.last_update;
        oldItem.sort_result = m5ResultPushObj.sort_result;
        oldItem.unsort_result = m5ResultPushObj.unsort_result;
        oldItem.unsort_wx = m5ResultPushObj.unsort_wx;//未排序五行
        oldItem.sort_wx = m5ResultPushObj.sort_wx;//排序五行
        oldItem.sort_xiao = m5ResultPushObj.sort_xiao;//排序生肖
        oldItem.unsort_xiao = m5ResultPushObj.unsort_xiao;//未排序生肖
        oldItem.sort_tw = m5ResultPushObj.sort_tw;
        oldItem.unsort_tw = m5ResultPushObj.unsort_tw;
        oldItem.te3wei = m5ResultPushObj.te3wei;
        oldItem.time2draw_sec = m5ResultPushObj.time2draw_sec;
        oldItem.time2draw = m5ResultPushObj.time2draw;
        oldItem.is_new = m5ResultPushObj.is_new;
        oldItem.timestamp = m5ResultPushObj.timestamp;
    }

    /**
     * Ball-image variant: the large icon is decoded from the given drawable and the small icon
     * uses the white ball resource. Like the plain variant it uses notification id 0 and request
     * code 0, so each new one replaces the one before, and a tap opens MainActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void sendNotification(Context ctx, String title, String body, int large_iamge, int small_image) {
        boolean is_broadcast = SharedPreferencesUtil.getInstance().getBoolean("activity_system_setting_tishizhendong", false);
        long[] pattern = {0, 1000, 1000};// 震动
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        Bitmap ballBitmap = BitmapFactory.decodeResource(ctx.getResources(), large_iamge);
        notificationBuilder.setSmallIcon(small_image);
        notificationBuilder.setLargeIcon(ballBitmap);
        if (is_broadcast) {
            VibratorUtil.Vibrate(ctx, pattern, false);
        }
        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Plain variant used for text, countdown, finished-draw and ticket-check notifications; it
     * shows the app icons instead of a ball.
     */
    private void sendNotification(Context ctx, String title, String body) {
        boolean is_broadcast = SharedPreferencesUtil.getInstance().getBoolean("activity_system_setting_tishizhendong", false);
        long[] pattern = {0, 1000, 1000};// 震动
        Intent intent = new Intent(ctx, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ctx, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        Bitmap s_LargeBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);
        notificationBuilder.setSmallIcon(R.drawable.neibuqudaolog);
        notificationBuilder.setLargeIcon(s_LargeBitmap);
        if (is_broadcast) {
            VibratorUtil.Vibrate(ctx, pattern, false);
        }
        NotificationManager notificationManager =
                (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Variant that opens a caller-supplied intent; it also posts with id 0, so it shares one slot
     * with the other two sendNotification methods.
     */
    private void sendNotification(Context ctx, String title, String body, Intent intent) {
        long[] pattern = {0, 1000, 1000};// 震动

        PendingIntent contentIntent = PendingIntent.getActivity(ctx, 0,
                intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, channelId)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(contentIntent);
        builder.setSmallIcon(R.drawable.neibuqudaolog);
        Bitmap s_LargeBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.ic_launcher);
        builder.setLargeIcon(s_LargeBitmap);

        boolean is_broadcast = sharedPreferencesUtil.getBoolean("activity_system_setting_tishizhendong", false);
        if (is_broadcast) {
            VibratorUtil.Vibrate(ctx, pattern, false);
        }
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, builder.build());
    }
}
