package hk.dorvira.hkm6.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Draw pushes (socket or FCM) into notifications and the saved results, after the install. */
public class DrawingCommonTest extends InstalledAppTestBase {

    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

    @After
    public void stopPush() {
        DrawingPushController.stopAll(context);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private DXAX_POJO saved() {
        return new Gson().fromJson(sp.getString("DXAX"), DXAX_POJO.class);
    }

    /** A push of the game's next draw with its first ball out, as the socket or FCM brings it. */
    private Map<String, String> push(String game, long seq) {
        Hkm6ResultPushObj obj = new Hkm6ResultPushObj();
        obj.seq = String.valueOf(seq);
        obj.status = "DRAWING";
        obj.draw_kei = "26/999";
        obj.unsort_result = Arrays.asList(12, 0, 0, 0, 0, 0, 0);
        obj.sort_result = obj.unsort_result;
        Map<String, String> map = new HashMap<>();
        map.put("data_type", "tt_drawing_result");
        map.put("my_title", game + " ball");
        map.put("my_body", "12");
        map.put("game", game);
        map.put("my_json", new Gson().toJson(obj));
        return map;
    }

    @Test
    public void onlyANewerSeqIsApplied() {
        long seq = Long.parseLong(sp.getString("seq", ""));
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("MARK6", seq));
        assertTrue(notifications().isEmpty());
        assertEquals(String.valueOf(seq), sp.getString("seq", ""));

        new DrawingCommon("[TEST]").scheduleJobTW(context, push("MARK6", seq + 1));
        assertEquals("MARK6 ball", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(String.valueOf(seq + 1), sp.getString("seq", ""));
        assertEquals("26/999", saved().lhc_result.draw_kei);
    }

    @Test
    public void regionAndPushChoiceFilterPushes() {
        long seq = Long.parseLong(sp.getString("seq", ""));
        sp.putString("activity_system_setting_diquwanfa", "1");
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("DA_LE_TOU", seq + 1));
        assertEquals(String.valueOf(seq), sp.getString("seq", ""));

        sp.putString("activity_system_setting_diquwanfa", "0");
        boolean[] games = caipiaoTypeTuiSongSettingBean.getCaipiaoDefualSelect_2();
        games[Arrays.asList(caipiaoTypeTuiSongSettingBean.getCaipiaoType_2()).indexOf("caipiaosetting_daletou")] = false;
        caipiaoTypeTuiSongSettingBean.setCaipiaoDefualSelect_2(games);
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("DA_LE_TOU", seq + 1));
        assertTrue(notifications().isEmpty());
        assertEquals("26/999", saved().tw_lot_result.get("DA_LE_TOU").draw_kei);
    }

    @Test
    public void serverDrawReachesTheAppOverThePushSocket() throws Exception {
        DrawingPushController.startWatching(context);
        Thread.sleep(1500);
        JsonObject result = admin("action=start&game=MARK6");
        for (int i = 0; i < 7; i++) {
            result = admin("action=ball&game=MARK6");
        }
        String seq = result.get("seq").getAsString();
        waitFor(() -> seq.equals(sp.getString("seq", "")));
        assertEquals("FINISHED", saved().lhc_result.status);
        assertEquals(result.get("unsort_result").toString(), new Gson().toJson(saved().lhc_result.unsort_result));
        assertEquals(context.getString(R.string.push_draw_finish_title, context.getString(R.string.activity_system_setting_mark6_title),
                result.get("draw_kei").getAsString()), notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    /** Moves a draw on the server, as its admin request does; returns the game's result after. */
    private static JsonObject admin(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/admin").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
