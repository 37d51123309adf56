/*
 * Turns drawing events from a socket into queued push notifications. startWatching starts the
 * keep-alive sender, registers a listener in DrawingListenerHub and returns that listener. For
 * each event, the listener builds a Hkm6ResultPushObj, checks it with hasDrawSettings, and passes
 * a string map to DrawingCommon.scheduleJobTW. stopAll clears the hub's listeners and stops both
 * the keep-alive and HeartBreakService. resetAndStart zeroes the shared static RetryCounter.count
 * before starting the keep-alive again.
 */
package hk.dorvira.hkm6.socket.drawing;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import drawdata.DrawData;
import drawdata.DrawEvent;
import app.drawdata.ResultPushBuilder;
import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.server.DrawingCommon;
import hk.dorvira.hkm6.server.HeartBreakService;
import hk.dorvira.hkm6.util.DrawingPushMessageUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 開獎結果 推送控制器
 *
 */
public abstract class DrawingPushController {

    /**
     * Returns true only when draw_date_week, draw_kei and draw_date are all non-null and a saved
     * DXAX JSON exists whose setting map holds both next_drawing_wx and next_drawing_animal. If
     * any of these is missing the result is false, and the caller queues no notification.
     */
    private static boolean hasDrawSettings(Hkm6ResultPushObj obj) {
        try {
            if (obj.draw_date_week == null) {
                return false;
            }
            if (obj.draw_kei == null) {
                return false;
            }
            if (obj.draw_date == null) {
                return false;
            }
            //檢查開獎設定
            if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
                return false;
            }
            String saved_DXAX = SharedPreferencesUtil.getInstance().getString(
                    "DXAX", "{}");

            // Malformed saved JSON throws JsonSyntaxException, which is caught below and treated
            // as having no settings.
            DXAX_POJO user_DXAX_ = new Gson().fromJson(saved_DXAX, DXAX_POJO.class);

            if (!user_DXAX_.setting.containsKey("next_drawing_wx")) {
                return false;
            }
            if (!user_DXAX_.setting.containsKey("next_drawing_animal")) {
                return false;
            }

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return  false;
        }

        return true;
    }

    /**
     * 清空計數, 重新開始
     */
    public static void resetAndStart(Context context) {
        // RetryCounter.count is static shared state, so every reader sees it as zero from here on.
        // It is cleared before startKeepAlive runs, with the same arguments startWatching uses.
        RetryCounter.count = 0;

        KeepAliveSender.startKeepAlive(context, "" , 1);
    }



    /**
     * Removes every listener from the hub first, then stops the keep-alive and the service.
     * Listeners that startWatching returned earlier are no longer held by the hub.
     */
    public static void stopAll(Context context) {
        //關閉監聽
        DrawingListenerHub.clearListeners();
        KeepAliveSender.stopKeepAlive(context);

        context.stopService(new Intent(context, HeartBreakService.class));
    }



    /**
     * Each call starts the keep-alive and registers one more listener. Two calls leave two
     * listeners in the hub until stopAll clears them.
     */
    public static DrawingResultListener startWatching(Context context) {

        KeepAliveSender.startKeepAlive(context, "", 1);

        DrawingResultListener listener = new DrawingResultListener() {
            @Override
            public void onResult(DrawEvent event) {
                super.onResult(event);
                try {

                    // The cast assumes the event carries DrawData. A ClassCastException lands in
                    // the catch below, and the event is dropped with only a log line.
                    DrawData data = (DrawData) event.getData();

                    Hkm6ResultPushObj obj = new ResultPushBuilder().buildPushObj(data);

                    // When the settings check fails, no job is queued, whatever the timeToDraw
                    // value.
                    if (!hasDrawSettings(obj)) {
                        return;
                    }

                    // timeToDraw picks the message: 5 gives the start notice, 0 gives the
                    // ball-result title, -1 gives the finish notice, and any other value gives an
                    // empty title and body. Every branch sends the game and the whole push object
                    // as JSON in my_json.
                    DrawingCommon drawingCommon = new DrawingCommon("[WS]");

                    //通知 開始開獎
                    if (data.getTimeToDraw() == 5) {
                        // Title and body are both built from the game name and the push object.
                        String my_title = DrawingPushMessageUtil.getPushDrawStartTitle(context, data.getGame(), obj);
                        String my_body = DrawingPushMessageUtil.getPushDrawStartMsg(context, data.getGame(), obj);
                        Map<String, String> map = new HashMap<>();
                        map.put("data_type", "tt_drawing_result");
                        map.put("my_title", my_title);
                        map.put("my_body", my_body);
                        map.put("game", data.getGame());
                        map.put("my_json", new Gson().toJson(obj));

                        //入隊列 排隊發送
                        drawingCommon.scheduleJobTW(context, map);
                    } else if (data.getTimeToDraw() == 0) {
                        //開獎結果
                        String my_title = DrawingPushMessageUtil.getPushBallNumTitle(context, data.getGame(), obj.unsort_result);
                        // The title built from unsort_result is also used as the body.
                        Map<String, String> map = new HashMap<>();
                        map.put("data_type", "tt_drawing_result");
                        map.put("my_title", my_title);
                        map.put("my_body", my_title);
                        map.put("game", data.getGame());
                        map.put("my_json", new Gson().toJson(obj));
                        drawingCommon.scheduleJobTW(context, map);
                    } else if (data.getTimeToDraw() == -1) {
                        //開獎結束的通知
                        String my_title = DrawingPushMessageUtil.getPushDrawFinishTitle(context, data.getGame(), obj);
                        String my_body = DrawingPushMessageUtil.getPushDrawFinishMsg(context, data.getGame(), obj);
                        Map<String, String> map = new HashMap<>();
                        // Only the -1 case sends tt_finished_result; every other case sends
                        // tt_drawing_result.
                        map.put("data_type", "tt_finished_result");
                        map.put("my_title", my_title);
                        map.put("my_body", my_body);
                        map.put("game", data.getGame());
                        map.put("my_json", new Gson().toJson(obj));
                        drawingCommon.scheduleJobTW(context, map);
                    } else {
                        //其他消息
                        Map<String, String> map = new HashMap<>();
                        // Any other value, for example 3, still queues a job so the JSON payload
                        // reaches scheduleJobTW, only with an empty title and body.
                        map.put("data_type", "tt_drawing_result");
                        map.put("my_title", "");
                        map.put("my_body", "");
                        map.put("game", data.getGame());
                        map.put("my_json", new Gson().toJson(obj));
                        drawingCommon.scheduleJobTW(context, map);
                    }

                } catch (Exception e) {

                    // Any failure while building or queuing is logged and swallowed, so one bad
                    // event does not escape onResult.
                    KLog.e("onMessageReceived error", e);
                }
            }

            @Override
            public void onStateChanged(boolean connected) {
                super.onStateChanged(connected);
            }
        };
        //保存監聽
        DrawingListenerHub.addListener(listener);
        // The returned object is the same instance that was added to the hub.
        return listener;
    }

}
