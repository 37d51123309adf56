/*
 * Tests how data pushes from FCM are handled: a draw ball, a draw-day reminder, a text message,
 * and mute mode. The receive helper builds a RemoteMessage from key/value pairs. It then creates
 * the service through Robolectric, so onCreate runs first, and calls onMessageReceived directly.
 * The tests check the notifications, any service started, and the saved snapshot. ballPush always
 * uses a seq one above the stored seq, so its result counts as newer and is saved.
 */
package hk.dorvira.hkm6.server;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import hk.braderix.m6.obj.Hkm6ResultPushObj;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 33, 36 and the mute of 35: data pushes from FCM, handed to the service as the system does. */
public class MainActivityInfoFirebaseMessagingServiceTest extends InstalledAppTestBase {

    /**
     * Preferences singleton, holding the seq and the reminder, mute and sound settings.
     */
    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

    /** Delivers one data push (key, value, key, value...) to a service the system has just created. */
    public static void receive(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("hkm6@fcm.googleapis.com");
        // Arguments are read in pairs, so an odd count makes data[i + 1] run past the end of the
        // array.
        for (int i = 0; i < data.length; i += 2) {
            message.addData(data[i], data[i + 1]);
        }
        Robolectric.buildService(MainActivityInfoFirebaseMessagingService.class).create().get().onMessageReceived(message.build());
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Mark Six's next draw with its second ball out. */
    private String ballPush() {
        Hkm6ResultPushObj obj = new Hkm6ResultPushObj();
        // One above the stored seq, so the push counts as newer and is applied.
        obj.seq = String.valueOf(Long.parseLong(sp.getString("seq", "")) + 1);
        obj.status = "DRAWING";
        obj.draw_kei = "26/998";
        // The second ball, 12, has just come out; the remaining five are still zero.
        obj.unsort_result = Arrays.asList(5, 12, 0, 0, 0, 0, 0);
        obj.sort_result = obj.unsort_result;
        return new Gson().toJson(obj);
    }

    @Test
    public void aDrawPushShowsTheBallAndKeepsTheSavedResultCurrent() {
        receive("data_type", "tt_drawing_result", "game", "MARK6", "my_title", "六合彩 第2個號碼：12", "my_body", "12",
                "my_json", ballPush(), "live", "Y");

        Notification shown = notifications().get(0);
        assertEquals("六合彩 第2個號碼：12", shown.extras.getString(Notification.EXTRA_TITLE));
        // The small icon is the white ball image at index 12, the ball this push announces.
        assertEquals(hk.dorvira.hkm6.constant.ballImage_white.ballImage_write_image[12], shown.getSmallIcon().getResId());
        DXAX_POJO saved = snapshot();
        assertEquals(Arrays.asList(5, 12, 0, 0, 0, 0, 0), saved.lhc_result.unsort_result);
        // The push's "live" value is also saved into the setting map.
        assertEquals("Y", saved.setting.get("live"));
    }

    @Test
    public void theDrawDayReminderShowsOnlyAtTheChosenTimeAndTextMessagesAlways() {
        String[] times = context.getResources().getStringArray(R.array.activity_system_setting_jiaozhuritishi);
        // The reminder is chosen by its index in the array, here "2".
        sp.putString("activity_system_setting_jiaozhuritishi", "2");
        receive("data_type", "tt_draw_date_alert", "my_title", "今晚攪珠", "my_body", "21:30", "draw_date_time", times[3]);
        // A draw_date_time equal to times[3] does not match the chosen index 2, so nothing is
        // shown.
        assertTrue(notifications().isEmpty());

        // A draw_date_time equal to times[2] matches the chosen index, so the reminder is shown.
        receive("data_type", "tt_draw_date_alert", "my_title", "今晚攪珠", "my_body", "21:30", "draw_date_time", times[2]);
        assertEquals("今晚攪珠", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        receive("data_type", "text_msg", "my_title", "公告", "my_body", "新版本已推出");
        assertEquals("新版本已推出", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void muteModeSilencesEveryPushButTheResultIsStillSaved() {
        sp.putBoolean("activity_system_setting_wuyaomoshi", true);
        sp.putBoolean("activity_system_setting_tishifasheng", true);
        receive("data_type", "text_msg", "my_title", "公告", "my_body", "新版本已推出");
        receive("data_type", "tt_draw_date_alert", "my_title", "今晚攪珠", "my_body", "21:30",
                "draw_date_time", context.getResources().getStringArray(R.array.activity_system_setting_jiaozhuritishi)[13]);
        receive("data_type", "tt_drawing_result", "game", "MARK6", "my_title", "六合彩 第2個號碼：12", "my_body", "12", "my_json", ballPush());

        assertTrue(notifications().isEmpty());
        // Although draw sound is on, mute stops the ball from being read, so no service is
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        // The ball push's result is saved even though nothing was shown.
        assertEquals("26/998", snapshot().lhc_result.draw_kei);
    }
}
