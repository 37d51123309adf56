/*
 * Tests the app's start and first run from the launcher, without the installed-app base class.
 * AppDriver starts the replacement server once for the class, and after each test the drawing push
 * is stopped. installed launches the app and waits for the install id, which the first sync
 * stores. The tests then answer the region and push-game dialogs and check the preferences and
 * fragments that follow. AppDriver's await, click, dialog and visibleText carry out the waits,
 * button taps and text checks.
 */
package hk.dorvira.hkm6.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.fragment.HomePageFragment;
import hk.dorvira.hkm6.fragment.HomePageYueGangFragment;
import hk.dorvira.hkm6.fragment.YueGangUtilFragment;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.server.HeartBreakService;
import hk.dorvira.hkm6.server.SpeakerService;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.IOException;
import java.security.Permission;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static hk.dorvira.hkm6.AppDriver.await;
import static hk.dorvira.hkm6.AppDriver.click;
import static hk.dorvira.hkm6.AppDriver.dialog;
import static hk.dorvira.hkm6.AppDriver.visibleText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and first run (jobs 1-6), from the launcher against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = ApplicationProvider.getApplicationContext();
    /**
     * The app's own preference store, read to see what installing and syncing wrote.
     */
    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void stopPush() {
        DrawingPushController.stopAll(app);
    }

    private MainActivity installed() {
        MainActivity main = (MainActivity) AppDriver.launch();
        // hkm6_install_id appears only after the install call succeeds.
        await(() -> sp.exists("hkm6_install_id"));
        return main;
    }

    /**
     * Gives the first fragment that is added and not hidden, or null when there is none.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void firstStartInstallsThenLaterStartsSync() {
        MainActivity main = installed();
        // A first start stores the review date, a snapshot holding lhc_result and the drawing
        // host, but not last_show.
        assertTrue(sp.exists("show_review_date"));
        assertTrue(sp.getString("DXAX", "").contains("lhc_result"));
        assertEquals("127.0.0.1:18081", sp.getString("hk_drawing_domain", ""));
        assertFalse(sp.exists("last_show"));
        // The positive button of the region dialog keeps the home tab, and the Mark Six period
        // from the snapshot must be visible on it.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.HomePageButton.isSelected());
        assertTrue(shown(main) instanceof HomePageFragment);
        String markSix = new Gson().fromJson(sp.getString("DXAX"), DXAX_POJO.class).lhc_result.draw_kei;
        assertTrue(visibleText(main.getWindow().getDecorView()).contains(markSix + "期"));

        AppDriver.launch();
        // Only a later start writes last_show, so its presence marks the second start's sync.
        await(() -> sp.exists("last_show"));
    }

    @Test
    public void failedInstallOffersRetry() {
        OkHttpClient online = OkHttpUtils.getInstance().getOkHttpClient();
        // Every request now fails with an IOException, so the install cannot finish and a failure
        // dialog offers a retry.
        OkHttpUtils.initClient(online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        AppDriver.launch();
        await(() -> dialog() != null && visibleText(dialog().getWindow().getDecorView())
                .contains(app.getString(R.string.settings_fetch_failed_msg)));
        assertFalse(sp.exists("hkm6_install_id"));

        // The working client is restored before retrying, so the retry installs.
        OkHttpUtils.initClient(online);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        await(() -> sp.exists("hkm6_install_id"));
    }

    @Test
    public void regionChoiceSetsHomeTabAndPushGames() {
        MainActivity main = installed();
        // The negative button stores region "1", switches to the YueGang home fragment and offers
        // a push list with one game.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", sp.getString("activity_system_setting_diquwanfa", ""));
        assertTrue(shown(main) instanceof HomePageYueGangFragment);
        assertEquals(1, dialog().getListView().getCount());
        click(dialog(), AlertDialog.BUTTON_POSITIVE);

        // The tools tab follows the region too; idling the looper lets the fragment change take
        // effect.
        main.findViewById(R.id.UtilButtonLy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof YueGangUtilFragment);
    }

    @Test
    public void pushGameChoiceIsSaved() {
        installed();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        AlertDialog push = dialog();
        ListView games = push.getListView();
        assertEquals(7, games.getCount());
        // The list position comes from the same array the app builds the list from, so it holds if
        // the order changes.
        int daLeTou = java.util.Arrays.asList(caipiaoTypeTuiSongSettingBean.getCaipiaoType_2()).indexOf("caipiaosetting_daletou");
        shadowOf(games).performItemClick(daLeTou);
        click(push, AlertDialog.BUTTON_POSITIVE);
        // The tap turns DA_LE_TOU off; after saving, its push check is false while LIU_HE_CHAI
        // stays on.
        assertFalse(caipiaoTypeTuiSongSettingBean.CheckCaiPiaoPermission_2("DA_LE_TOU"));
        assertTrue(caipiaoTypeTuiSongSettingBean.CheckCaiPiaoPermission_2("LIU_HE_CHAI"));
    }

    @Test
    public void asksNotificationPermissionAndChecksPlayServices() {
        MainActivity main = installed();
        // The last permission request holds exactly POST_NOTIFICATIONS.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS},
                shadowOf(main).getLastRequestedPermission().requestedPermissions);
        boolean playDialog = false;
        // Any shown dialog whose text includes the version-update title counts as the Play
        // services dialog.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            playDialog |= visibleText(d.getWindow().getDecorView()).contains(app.getString(R.string.versionUpdateTitle));
        }
        assertTrue(playDialog);
    }

    @Test
    public void updateCheckFeedsTheMeTab() {
        MainActivity main = installed();
        // has_update is set to "Y" by the update check; the Me tab then shows the badge and the
        // update dialog.
        await(() -> "Y".equals(sp.getString("has_update", "N")));
        main.findViewById(R.id.MyInfoButtonLy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.updateBadge).isShown());
        main.findViewById(R.id.updateLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(visibleText(dialog().getWindow().getDecorView()).startsWith("版本更新 1.1.0"));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity main = installed();
        // the house ad that pops up after the sync takes Back until it is closed
        await(() -> shadowOf((android.app.Application) app).getLatestPopupWindow() != null);
        shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView().findViewById(R.id.close_icon).performClick();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first Back only shows the toast and leaves the activity open.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // System.exit would end the test JVM, so checkExit throws with the status instead.
        // checkPermission is empty so every other check passes, and the old manager is restored in
        // finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException e) {
            // "exit 0" shows the second Back called System.exit with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertTrue(main.isFinishing());
        // Exiting stops SpeakerService and then HeartBreakService, in that order.
        Intent stopped = shadowOf(main).getNextStoppedService();
        assertEquals(SpeakerService.class.getName(), stopped.getComponent().getClassName());
        assertEquals(HeartBreakService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
    }
}
