/*
 * Opens the settings screen and works its rows by their title strings. Each test checks that a
 * change lands in SharedPreferencesUtil under its key and, where relevant, in the row's shown
 * value, a dialog or a started intent. The tall "h2000dp" screen lets the RecyclerView lay out
 * every row at once, which row() relies on because it searches only attached children. Tests that
 * depend on the region preset "activity_system_setting_diquwanfa" before open(), since the set of
 * rows shown depends on it.
 */
package hk.dorvira.hkm6.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.suke.widget.SwitchButton;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.systemSetting.caipiaoTypeTuiSongSettingBean;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static hk.dorvira.hkm6.AppDriver.click;
import static hk.dorvira.hkm6.AppDriver.dialog;
import static hk.dorvira.hkm6.AppDriver.visibleText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 62: the settings screen's switch, choice, region and contact rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SystemSettingActivityTest {

    /**
     * The app's preference wrapper, read back after each action to see what the screen saved.
     */
    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

    private static SystemSettingActivity open() {
        // visible() attaches the window so clicks and dialogs behave as on a device. The idle then
        // runs whatever the screen posted to the main looper.
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return settings;
    }

    /** The row with this title, or null. */
    private static View row(SystemSettingActivity settings, int title) {
        // Only rows currently laid out are searched, so a row that is not attached counts as
        // absent.
        RecyclerView rows = settings.findViewById(R.id.recyclerView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView rowTitle = rows.getChildAt(i).findViewById(R.id.setting_item_title);
            // contentEquals compares the resource text with the row's CharSequence, so styled text
            // still matches. Rows with no title view are skipped.
            if (rowTitle != null && settings.getString(title).contentEquals(rowTitle.getText())) {
                return rows.getChildAt(i);
            }
        }
        // Null means no laid-out row has this title; the last test uses it to detect a hidden row.
        return null;
    }

    private static void tap(SystemSettingActivity settings, int title) {
        // Clicks the row's main area rather than the row view itself. A title with no row throws
        // NullPointerException here.
        row(settings, title).findViewById(R.id.normal_main_view).performClick();
        // Runs the click's posted work, so the choice list or dialog exists before the caller
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of the choice list (DialogPlus) the row opened. */
    private static void choose(SystemSettingActivity settings, int index) {
        ListView list = settings.findViewById(R.id.dialogplus_list);
        // Clicks position index, passing the child at that index as the view and the index as the
        // id. It only works while that entry is laid out.
        list.performItemClick(list.getChildAt(index), index, index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playButtonSwitchIsSaved() {
        SystemSettingActivity settings = open();
        ((SwitchButton) row(settings, R.string.s_14).findViewById(R.id.switch_button)).toggle(false);
        // One toggle is expected to store true, so in a fresh test the preference starts unset or
        // false.
        assertTrue(sp.getBoolean("activity_system_setting_xianshibofanganniu", false));
    }

    @Test
    public void reminderTimeChoiceIsSavedAndShown() {
        SystemSettingActivity settings = open();
        tap(settings, R.string.s_20);
        choose(settings, 2);
        // The chosen position is stored as a decimal string: index 2 is saved as "2".
        assertEquals("2", sp.getString("activity_system_setting_jiaozhuritishi", ""));
        String shown = ((TextView) row(settings, R.string.s_20).findViewById(R.id.setting_item_value)).getText().toString();
        // The row then shows entry 2 of R.array.xiaoIconSetting, the same index that was stored.
        assertEquals(settings.getResources().getStringArray(R.array.xiaoIconSetting)[2], shown);
    }

    @Test
    public void pushGamesRowKeepsTheTickedGames() {
        sp.putString("activity_system_setting_diquwanfa", "0");
        // Resets the push game choices to their defaults, so the ticks in the dialog are known
        // before the tap.
        caipiaoTypeTuiSongSettingBean.settingDefualApplication_2();
        SystemSettingActivity settings = open();
        tap(settings, R.string.s_05);
        AlertDialog games = dialog();
        // The position is found by the game's key in getCaipiaoType_2(), so the test keeps working
        // if that array is reordered.
        int daLeTou = java.util.Arrays.asList(caipiaoTypeTuiSongSettingBean.getCaipiaoType_2()).indexOf("caipiaosetting_daletou");
        // Clicking a multi-choice item flips its tick, and the positive button then commits the
        // list.
        shadowOf(games.getListView()).performItemClick(daLeTou);
        click(games, AlertDialog.BUTTON_POSITIVE);
        // Only the unticked game loses permission; LIU_HE_CHAI, left as it was, stays allowed.
        assertFalse(caipiaoTypeTuiSongSettingBean.CheckCaiPiaoPermission_2("DA_LE_TOU"));
        assertTrue(caipiaoTypeTuiSongSettingBean.CheckCaiPiaoPermission_2("LIU_HE_CHAI"));
    }

    @Test
    public void regionChangeAsksThenSavesAndRestarts() {
        // The region starts at "0", so entry 0 repeats the current region and entry 1 changes it.
        sp.putString("activity_system_setting_diquwanfa", "0");
        SystemSettingActivity settings = open();
        // the region already set asks nothing
        tap(settings, R.string.s_55);
        choose(settings, 0);
        // Choosing the region already set opens no confirm dialog.
        assertNull(dialog());

        tap(settings, R.string.s_55);
        choose(settings, 1);
        assertTrue(visibleText(dialog().getWindow().getDecorView()).contains(settings.getString(R.string.systemSetting_restartCD)));
        // Declining keeps "0" and starts no activity.
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals("0", sp.getString("activity_system_setting_diquwanfa", ""));
        assertNull(shadowOf(settings).getNextStartedActivity());

        tap(settings, R.string.s_55);
        choose(settings, 1);
        // Confirming saves "1" and restarts at NaviPageActivity with FLAG_ACTIVITY_CLEAR_TOP,
        // which clears the activities above it.
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", sp.getString("activity_system_setting_diquwanfa", ""));
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(NaviPageActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void contactRowWritesAMailToSupport() {
        SystemSettingActivity settings = open();
        tap(settings, R.string.s_29);
        // The contact row starts a chooser, not a mail app directly; the mail intent travels
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // The recipient list holds exactly one address, the senduserlike string.
        assertArrayEquals(new String[]{settings.getString(R.string.senduserlike)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void numberGapRowIsOnlyForTaiwan() {
        sp.putString("activity_system_setting_diquwanfa", "1");
        // Each open() builds a new screen. With region "1" the s_11 row is not laid out; after
        // switching to "0" the second screen has it.
        assertNull(row(open(), R.string.s_11));
        sp.putString("activity_system_setting_diquwanfa", "0");
        assertTrue(row(open(), R.string.s_11) != null);
    }
}
