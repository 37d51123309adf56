/*
 * Tests how draw and text pushes become notifications, spoken balls and saved results once the app
 * is installed. Most tests build a push map and hand it straight to DrawingCommon.scheduleJobTW.
 * They then read the notifications, the "seq" preference and the DXAX JSON that holds the saved
 * results. Other tests drive a local server's admin endpoint and wait for its pushes to arrive
 * over the push socket started by DrawingPushController. After each test the socket is stopped
 * again. Several tests start a draw and then, in finally, draw seven balls so the server ends each
 * test with no draw in progress.
 */
package hk.dorvira.hkm6.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.bean.speaker.HkLiuHeCaiSound;
import hk.dorvira.hkm6.bean.speaker.SpeakerServiceIntent;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.model.SaveSelectBallInfoTwVo;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.receiver.CIMPushManagerReceiver;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.socket.drawing.KeepAliveSender;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.util.mockserverside.ServletInputBase;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Draw pushes (socket or FCM) into notifications and the saved results, after the install. */
public class DrawingCommonTest extends InstalledAppTestBase {

    /**
     * Shared preferences singleton; the tests read and write the region, sound and seq keys here.
     */
    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

    @After
    public void stopPush() {
        // Stops any push socket a test opened, so it cannot deliver into the next test.
        DrawingPushController.stopAll(context);
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Saved results are stored as one Gson JSON string under "DXAX".
     */
    private DXAX_POJO saved() {
        return new Gson().fromJson(sp.getString("DXAX"), DXAX_POJO.class);
    }

    /** A push of the game's next draw with its first ball out, as the socket or FCM brings it. */
    private Map<String, String> push(String game, long seq) {
        // The default ball list has 12 as the first ball and the other six still zero.
        return push(game, seq, 12, 0, 0, 0, 0, 0, 0);
    }

    /** The same with the given balls in draw order (0: not drawn yet). */
    private Map<String, String> push(String game, long seq, Integer... balls) {
        Hkm6ResultPushObj obj = new Hkm6ResultPushObj();
        // The seq decides whether the push is applied; only a value above the stored seq counts as
        // newer, as the first test shows.
        obj.seq = String.valueOf(seq);
        obj.status = "DRAWING";
        obj.draw_kei = "26/999";
        obj.unsort_result = Arrays.asList(balls);
        // Sorted and unsorted lists share one list object; these tests read only unsort_result or
        // draw_kei.
        obj.sort_result = obj.unsort_result;
        Map<String, String> map = new HashMap<>();
        map.put("data_type", "tt_drawing_result");
        map.put("my_title", game + " ball");
        map.put("my_body", "12");
        map.put("game", game);
        // The draw itself travels as Gson JSON in my_json, beside the plain-text title and body.
        map.put("my_json", new Gson().toJson(obj));
        return map;
    }

    @Test
    public void onlyANewerSeqIsApplied() {
        // The stored seq is taken as the baseline; a push carrying this same seq must be ignored.
        long seq = Long.parseLong(sp.getString("seq", ""));
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("MARK6", seq));
        assertTrue(notifications().isEmpty());
        // An ignored push leaves the stored seq exactly as it was.
        assertEquals(String.valueOf(seq), sp.getString("seq", ""));

        // A push with seq one higher is applied: it is notified, the seq advances, and the result
        // is saved.
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("MARK6", seq + 1));
        assertEquals("MARK6 ball", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(String.valueOf(seq + 1), sp.getString("seq", ""));
        assertEquals("26/999", saved().lhc_result.draw_kei);
    }

    @Test
    public void regionAndPushChoiceFilterPushes() {
        long seq = Long.parseLong(sp.getString("seq", ""));
        sp.putString("activity_system_setting_diquwanfa", "1");
        // With region "1" a DA_LE_TOU push is dropped entirely, so the seq does not move.
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("DA_LE_TOU", seq + 1));
        assertEquals(String.valueOf(seq), sp.getString("seq", ""));

        sp.putString("activity_system_setting_diquwanfa", "0");
        boolean[] games = caipiaoTypeTuiSongSettingBean.getCaipiaoDefualSelect_2();
        // Clears the default push choice at the position where the type list holds
        // "caipiaosetting_daletou".
        games[Arrays.asList(caipiaoTypeTuiSongSettingBean.getCaipiaoType_2()).indexOf("caipiaosetting_daletou")] = false;
        caipiaoTypeTuiSongSettingBean.setCaipiaoDefualSelect_2(games);
        // The same seq+1 can be reused here because the dropped push above never advanced the
        // stored seq.
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("DA_LE_TOU", seq + 1));
        assertTrue(notifications().isEmpty());
        // With that game's push turned off there is no notification, yet the result is still saved
        // under tw_lot_result.
        assertEquals("26/999", saved().tw_lot_result.get("DA_LE_TOU").draw_kei);
    }

    @Test
    public void aTextMessageIsShownInTheGuangdongRegionToo() {
        // Region "1" filters out some draw pushes, but text_msg must still reach the user.
        sp.putString("activity_system_setting_diquwanfa", "1");
        Map<String, String> map = new HashMap<>();
        map.put("data_type", "text_msg");
        map.put("my_title", "公告");
        map.put("my_body", "新版本已推出");
        new DrawingCommon("[TEST]").scheduleJobTW(context, map);
        assertEquals("新版本已推出", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void serverDrawReachesTheAppOverThePushSocket() throws Exception {
        DrawingPushController.startWatching(context);
        // Gives the push socket time to connect before the server starts pushing, so the early
        // balls are not sent before the socket is listening.
        Thread.sleep(1500);
        JsonObject result = admin("action=start&game=MARK6");
        for (int i = 0; i < 7; i++) {
            // After the seventh ball the result holds the finished draw and the seq of its last
            // push.
            result = admin("action=ball&game=MARK6");
        }
        String seq = result.get("seq").getAsString();
        // The pushes arrive on another thread, so the test polls until the stored seq reaches the
        // server's final seq.
        waitFor(() -> seq.equals(sp.getString("seq", "")));
        assertEquals("FINISHED", saved().lhc_result.status);
        // Both sides are compared as compact JSON text, e.g. "[1,2,3,4,5,6,7]".
        assertEquals(result.get("unsort_result").toString(), new Gson().toJson(saved().lhc_result.unsort_result));
        assertEquals(context.getString(R.string.push_draw_finish_title, context.getString(R.string.activity_system_setting_mark6_title),
                result.get("draw_kei").getAsString()), notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void eachBallIsReadOutWhenDrawSoundIsOn() {
        // Turns on draw sound so each applied ball push starts SpeakerService.
        sp.putBoolean("activity_system_setting_tishifasheng", true);
        long seq = Long.parseLong(sp.getString("seq", ""));
        // With balls 12 and 30 out, only the newest ball, 30 at position 2, is handed over to be
        // read.
        new DrawingCommon("[TEST]").scheduleJobTW(context, push("MARK6", seq + 1, 12, 30, 0, 0, 0, 0, 0));
        HkLiuHeCaiSound ball = spoken();
        assertEquals(Collections.singletonList(30), ball.getPinghao_list());
        assertEquals(2, ball.getHaoma_index_list());

        new DrawingCommon("[TEST]").scheduleJobTW(context, push("MARK6", seq + 2, 12, 30, 1, 2, 3, 4, 40));
        // Once all seven balls are out, the seventh ball, 40, goes into the special-number list.
        assertEquals(Collections.singletonList(40), spoken().getTebiehaoma_list());
    }

    /** The sound of the ball that the push handed to SpeakerService. */
    private static HkLiuHeCaiSound spoken() {
        // Takes the next queued service start; the intent is only recorded and the service itself
        // does not run.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SpeakerService.class.getName(), start.getComponent().getClassName());
        return ((SpeakerServiceIntent) start.getSerializableExtra("SpeakerServiceIntent")).getBaseSound();
    }

    /** Saves a Mark Six ticket for the next draw, as the Tools tab's pick screens do; returns its store's key. */
    private String saveMarkSixTicket(String numbers) throws Exception {
        // Opens the next draw on the server so that next_kei points at it.
        admin("action=open&game=MARK6");
        // Refreshes the snapshot so the key built below uses the new next_kei.
        fetchSnapshot();
        SaveSelectBallInfoTwVo.Input_item ticket = new SaveSelectBallInfoTwVo(context).getInput_item();
        ticket.setGame_name("MARK6");
        ticket.setType("MINJIAN");
        ticket.setInput_type("HKHAO");
        ticket.setInput(numbers);
        // An empty draw_kei is what this ticket is saved with.
        ticket.setDraw_kei("");
        ticket.setOpt_2("Y");
        assertTrue(new ServletInput().add(ticket));
        // Builds the store key from game, type and next draw kei; it must match the key
        // ServletInput used when saving.
        return ServletInputBase.convert2key("MARK6", "MINJIAN", snapshot().lhc_result.next_kei);
    }

    private Hkm6Input stored(String key) {
        // Each key holds a JSON array of tickets, and this reads its first entry.
        return new Gson().fromJson(sp.getString(key), Hkm6Input[].class)[0];
    }

    @Test
    public void aFinishedDrawPushChecksTheSavedTicketsAndTellsOfTheWin() throws Exception {
        String key = saveMarkSixTicket("1,2,3");
        DrawingPushController.startWatching(context);
        Thread.sleep(1500);
        // Draws 1 to 7, so all three of the ticket's numbers 1, 2 and 3 are among the drawn balls.
        admin("action=draw&game=MARK6&numbers=1,2,3,4,5,6,7");
        waitFor(() -> "FINISHED".equals(saved().lhc_result.status));

        assertEquals("Y", stored(key).getIsBingo());
        // With those three numbers matched, the test expects the stored value 3.
        assertEquals(3, stored(key).getOptPrizeZhu2());
        assertEquals(context.getString(R.string.banding_term_of_avail), notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void theHomeTabRedrawsFromTheDrawPush() throws Exception {
        admin("action=open&game=MARK6");
        // The test runs with region "0" so the home tab of that region is the one shown.
        sp.putString("activity_system_setting_diquwanfa", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView home = main.findViewById(R.id.home_page_rv);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        // Waits until the first load has finished, so a late refresh cannot overwrite the redraw
        // that the push triggers.
        waitFor(() -> home.getAdapter() != null && !refresh.isRefreshing());
        Thread.sleep(1500);

        // Starting a draw pushes its draw_kei, and the first home row must switch to it.
        String kei = admin("action=start&game=MARK6").get("draw_kei").getAsString();
        try {
            waitFor(() -> homeTitle(home).startsWith(kei));
        } finally {
            for (int i = 0; i < 7; i++) {
                admin("action=ball&game=MARK6");
            }
        }
    }

    @Test
    public void aNetworkChangeBringsADroppedPushConnectionBack() throws Exception {
        DrawingPushController.startWatching(context);
        Thread.sleep(1500);
        KeepAliveSender.stopKeepAlive(context);
        // After stopping the keep-alive, a connectivity broadcast is delivered by hand to the push
        // receiver.
        new CIMPushManagerReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Gives the connection time to come back before the server pushes.
        Thread.sleep(1500);

        String seq = admin("action=start&game=MARK6").get("seq").getAsString();
        try {
            // The pushed seq must still arrive, which shows the connection was restored.
            waitFor(() -> seq.equals(sp.getString("seq", "")));
        } finally {
            for (int i = 0; i < 7; i++) {
                admin("action=ball&game=MARK6");
            }
        }
    }

    private static String homeTitle(RecyclerView home) {
        // Measures and lays out the list at a fixed size so its first row exists as a child to
        // read.
        home.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 480, 4000);
        return ((TextView) home.getChildAt(0).findViewById(R.id.homePage_title)).getText().toString();
    }

    /** Moves a draw on the server, as its admin request does; returns the game's result after. */
    private static JsonObject admin(String form) throws Exception {
        // Posts the form body to the local server's admin endpoint; each call moves the named
        // game's draw one step.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/admin").openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Only the "result" object of the reply is returned, which is the game's result after
            // the step.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("result");
        }
    }
}
