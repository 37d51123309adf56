/*
 * Drives the app's push handling end to end under Robolectric. Each test feeds a message through
 * receive, then checks three things: the notifications posted to the shadow NotificationManager,
 * the unread badges on the notification centre's cards, and where tapping a notification leads.
 * The helpers read a card by its adapter row. The tap helper fires a notification's content intent
 * and drains the main looper before reading the started intents. LitePal's DataSupport rows
 * confirm the read and deleted states, and the push controller's stopAll is called after every
 * test.
 */
package hk.dorvira.hkm6.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static hk.dorvira.hkm6.server.MainActivityInfoFirebaseMessagingServiceTest.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 38 and 39: forum and system pushes fill the notification centre; a tapped one opens its message. */
public class NotificationCenterActivityTest extends InstalledAppTestBase {

    /**
     * Runs after every test, calling the push controller's stopAll with the test context before
     * the next test starts.
     */
    @After
    public void stopPush() {
        DrawingPushController.stopAll(context);
    }

    /**
     * Lists the notifications the app has posted, as recorded by Robolectric's shadow manager;
     * index 0 is the first entry of that list.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** The card's row of the centre (0 replies, 1 follows, 2 system). */
    private static View card(Activity centre, int row) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // throws if the centre has not bound the requested card.
        return ((RecyclerView) centre.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(row).itemView;
    }

    private static String count(Activity centre, int row) {
        TextView count = card(centre, row).findViewById(R.id.notification_num_tv);
        // Gives the badge text only while the badge is visible and an empty string when it is
        // hidden, so a card with no unread messages never compares equal to "1".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /**
     * Taps the notification: its broadcast reaches NotificationReceiver, which starts MainActivity
     * with the message's screen on top. Returns the screen on top.
     */
    private static Intent tap(Notification notification) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        notification.contentIntent.send();
        // Sending the PendingIntent only queues the broadcast; idling the main looper lets the
        // receiver run and start its activities before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Started intents are taken from Robolectric's queue in order: the first is returned as
        // the screen on top and the next must be MainActivity. Both are consumed, so a later call
        // sees only intents started after this one.
        Intent top = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        return top;
    }

    /**
     * A system push has user_id "0". It lights the badge on MainActivity and adds one unread to
     * the system card, row 2. It is listed with its content, and its notification opens the text
     * screen and marks the stored row read.
     */
    @Test
    public void aSystemPushIsCountedListedAndOpenedFromItsNotification() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        receive("data_type", "tt_sys_msg", "my_title", "系統通知", "my_body", "服務時間調整", "user_id", "0",
                "my_json", "{\"title\":\"服務時間調整\",\"content\":\"本週日暫停服務\",\"url\":\"\",\"topic_id\":\"\"}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.newMessage).getVisibility());

        Activity centre = AppDriver.start(new Intent(context, NotificationCenterActivity.class));
        assertEquals("1", count(centre, 2));
        card(centre, 2).findViewById(R.id.item_ly).performClick();
        // Clicking the system card starts the list screen; it is run so its visible text can be
        // searched for the message content.
        Activity list = AppDriver.start(shadowOf(centre).getNextStartedActivity());
        AppDriver.await(() -> AppDriver.visibleText(list.getWindow().getDecorView()).contains("本週日暫停服務"));

        Intent message = tap(notifications().get(0));
        assertEquals(ShowNotificationTextContentActivity.class.getName(), message.getComponent().getClassName());
        // primaryProduce_id carries the stored message_id, which links the opened screen to its
        // database row; opening through the notification has already set is_read.
        String id = message.getStringExtra("primaryProduce_id");
        assertTrue(DataSupport.where("message_id = ?", id).find(MessageRemote.class).get(0).is_read());
        Activity shown = AppDriver.start(message);
        assertEquals("本週日暫停服務", ((TextView) shown.findViewById(R.id.content)).getText().toString());

        // Deleting goes through the list's edit mode: the toolbar action, selecting the row, the
        // delete button, then the dialog's positive button. Afterwards no row with that message_id
        // may be left.
        list.findViewById(R.id.toolbar_right_tv).performClick();
        list.findViewById(R.id.select_item).performClick();
        list.findViewById(R.id.delete).performClick();
        AppDriver.click(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, DataSupport.where("message_id = ?", id).count(MessageRemote.class));
    }

    /**
     * Both pushes are addressed to user 7, the id just stored, so both are kept and counted on
     * cards 0 and 1. With the reply setting off, only the follow push posts a notification, so
     * notifications().get(0) is the follow one.
     */
    @Test
    public void replyAndFollowPushesAreKeptForTheUserAndNotifyOnlyWhenTheirSettingIsOn() throws Exception {
        SharedPreferencesUtil.getInstance().putString("user_id", "7");
        SharedPreferencesUtil.getInstance().putBoolean("activity_system_setting_huifuwodetishi", false);
        receive("data_type", "tt_reply_msg", "my_title", "新回覆", "my_body", "阿明回覆了你", "user_id", "7",
                "my_json", "{\"title\":\"週末攪珠\",\"content\":\"同意\",\"topic_id\":\"31\",\"post_id\":\"5\",\"nick_name\":\"阿明\",\"url\":\"\"}");
        assertTrue(notifications().isEmpty());
        receive("data_type", "tt_follow_msg", "my_title", "新帖子", "my_body", "阿明發了新帖", "user_id", "7",
                "my_json", "{\"title\":\"下期心水\",\"topic_id\":\"32\",\"nick_name\":\"阿明\",\"url\":\"\"}");
        assertEquals("新帖子", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        Activity centre = AppDriver.start(new Intent(context, NotificationCenterActivity.class));
        assertEquals("1", count(centre, 0));
        assertEquals("1", count(centre, 1));

        // The follow notification opens the topic screen with topid set to the push JSON's
        // topic_id, 32.
        Intent topic = tap(notifications().get(0));
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("32", topic.getStringExtra("topid"));
    }

    /**
     * With the reply setting on, all three pushes notify. The later system push takes over the
     * earlier one's slot, so that slot must open the newest system message while the older one
     * stays unread.
     */
    @Test
    public void eachNotificationSlotOpensTheNewestMessageItShows() throws Exception {
        SharedPreferencesUtil.getInstance().putString("user_id", "7");
        SharedPreferencesUtil.getInstance().putBoolean("activity_system_setting_huifuwodetishi", true);
        receive("data_type", "tt_sys_msg", "my_title", "系統通知", "my_body", "舊通知", "user_id", "0",
                "my_json", "{\"title\":\"舊通知\",\"content\":\"舊\",\"url\":\"\",\"topic_id\":\"\"}");
        receive("data_type", "tt_reply_msg", "my_title", "新回覆", "my_body", "阿明回覆了你", "user_id", "7",
                "my_json", "{\"title\":\"週末攪珠\",\"content\":\"同意\",\"topic_id\":\"41\",\"post_id\":\"5\",\"url\":\"\"}");
        receive("data_type", "tt_sys_msg", "my_title", "系統通知", "my_body", "新通知", "user_id", "0",
                "my_json", "{\"title\":\"新通知\",\"content\":\"新\",\"url\":\"\",\"topic_id\":\"\"}");
        // getNotification looks a notification up by id; the assertions below tie id 2 to the
        // reply and id 1 to the system messages.
        ShadowNotificationManager manager = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

        // Tapping the reply slot opens topic 41 and marks the stored reply for topic_id 41 read.
        assertEquals("41", tap(manager.getNotification(2)).getStringExtra("topid"));
        assertTrue(DataSupport.where("topic_id = ?", "41").find(MessageRemote.class).get(0).is_read());
        String id = tap(manager.getNotification(1)).getStringExtra("primaryProduce_id");
        assertEquals("新", DataSupport.where("message_id = ?", id).find(MessageRemote.class).get(0).getContent());
        assertFalse(DataSupport.where("content = ?", "舊").find(MessageRemote.class).get(0).is_read());
    }
}
