/*
 * Exercises the signed-in user's page and the screens its rows open: avatar upload through camera
 * and crop, nickname, gender, email and password changes, the level and title rankings, and
 * logging out. Each test signs in, acts on the screens through Robolectric, then checks the
 * outcome through a forum call, the profile helper or SharedPreferences. Rows are found by their
 * visible title with tapRow. Emailed verification codes are read from the dialog the screen shows,
 * through mailedCode.
 */
package hk.dorvira.hkm6.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My page (PersionInfoStationActivity) and the screens its rows open: jobs 56-61. */
public class PersionInfoStationActivityTest extends InstalledAppTestBase {

    /**
     * User id returned by signIn in myPage; the password test compares a fresh login's user_id
     * with it.
     */
    private String me;

    /**
     * Signs in with the given email and the nickname 我自己, then builds the page and waits for its
     * list to get an adapter, since no row holder can be found before that.
     */
    private PersionInfoStationActivity myPage(String email) throws Exception {
        me = signIn(email, "我自己");
        PersionInfoStationActivity page = Robolectric.buildActivity(PersionInfoStationActivity.class).setup().get();
        waitFor(() -> page.<RecyclerView>findViewById(R.id.persion_rv).getAdapter() != null);
        return page;
    }

    /** Taps the row of my page that shows this title, and returns the screen it opens (or null). */
    private static Activity tapRow(PersionInfoStationActivity page, String title) {
        // Each position is scrolled to and the looper idled first so its holder is bound before it
        // is looked up. The match is on the start of the row's text, so the first row whose text
        // begins with the title wins. Null comes back when the click starts no activity, as with
        // the gender row that opens a dialog.
        RecyclerView rows = page.findViewById(R.id.persion_rv);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            if (AppDriver.visibleText(row).startsWith(title)) {
                row.findViewById(R.id.persion_list_item_ly).performClick();
                Intent next = shadowOf(page).getNextStartedActivity();
                return next == null ? null : AppDriver.start(next);
            }
        }
        // Reached only when no row's visible text starts with the title.
        throw new AssertionError("no row " + title);
    }

    private static String profile(String field) throws Exception {
        // Reads the stored user id (default "0"), asks the forum's user_info action for it, and
        // returns one field of user_profile as a string.
        String id = SharedPreferencesUtil.getInstance().getString("user_id", "0");
        return forum("{action:'user_info',target_user_id:'" + id + "'}").getAsJsonObject("user_profile").get(field).getAsString();
    }

    /** The code the server "mailed", shown in the screen's dialog. */
    private static String mailedCode() throws Exception {
        // The matcher starts on an empty string and is reset onto the dialog text at each poll.
        // waitFor stops on the poll whose find succeeded, so group(1) below still reads the six
        // digits of that match.
        Matcher code = Pattern.compile("(\\d{6})").matcher("");
        waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown.isShowing() && code.reset(AppDriver.visibleText(shown.getWindow().getDecorView())).find();
        });
        // Dismissed so that a later wait on the latest dialog does not see this one still showing.
        ShadowDialog.getLatestDialog().dismiss();
        return code.group(1);
    }

    /** The file behind a content: Uri that the app shares with the camera or the crop screen (its cache). */
    private Path shared(Uri uri) {
        // Uses the external cache when there is one, else the internal cache; the file name is the
        // Uri's last path segment.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(dir, uri.getLastPathSegment()).toPath();
    }

    @Test
    public void changeMyAvatarWithTheCamera() throws Exception {
        PersionInfoStationActivity page = myPage("avatar@example.com");
        // Camera permission is granted first so that choosing item 1 of the avatar dialog can lead
        // to the capture intent checked below.
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        page.findViewById(R.id.xiugaitouxiang).performClick();
        AppDriver.dialog().getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Plays the camera's part: the test picture is written to the file behind EXTRA_OUTPUT
        // before the OK result is delivered.
        Files.copy(Paths.get(TopicDetailActivityTest.picture().getPath()), shared(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(page).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(page).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Plays the crop screen's part by copying its input file to its output file, so the
        // cropped image is the same picture.
        Files.copy(shared(crop.intent.getData()), shared(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)));
        shadowOf(page).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // Success shows as the toast; the server profile must then hold a small avatar path under
        // /img/.
        waitFor(() -> "頭像上傳成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(profile("avatar_small").startsWith("/img/"));
    }

    @Test
    public void editNicknameAndGender() throws Exception {
        PersionInfoStationActivity page = myPage("nick@example.com");
        Activity change = tapRow(page, "暱稱");
        EditText value = change.findViewById(R.id.change_et);
        // The nickname screen opens filled with the nickname given at sign-in.
        assertEquals("我自己", value.getText().toString());
        value.setText("新暱稱");
        change.findViewById(R.id.toolbar_right_tv).performClick();
        // The screen finishing marks the save as done; the profile is read only after it.
        waitFor(change::isFinishing);
        assertEquals("新暱稱", profile("nick_name"));

        // The gender row opens a dialog instead of a screen, so tapRow gives null; list item 2 is
        // shown as 女 and stored on the server as F.
        assertEquals(null, tapRow(page, "性別"));
        AppDriver.dialog().getListView().performItemClick(null, 2, 2);
        waitFor(() -> AppDriver.visibleText(page.findViewById(R.id.persion_rv)).contains("女"));
        assertEquals("F", profile("gender"));
    }

    @Test
    public void changeMyEmailWithACode() throws Exception {
        PersionInfoStationActivity page = myPage("old@example.com");
        Activity change = tapRow(page, "電郵");
        ((EditText) change.findViewById(R.id.login_email_et)).setText("new@example.com");
        // Requests a code for the new address; mailedCode reads it from the dialog and dismisses
        // that dialog.
        change.findViewById(R.id.change_verify_code_bt).performClick();
        String code = mailedCode();
        ((EditText) change.findViewById(R.id.password1_et)).setText("secret9");
        ((EditText) change.findViewById(R.id.verify_code_et)).setText(code.equals("000000") ? "111111" : "000000");
        // The first attempt uses a code that cannot equal the real one: 111111 when the real code
        // is 000000, else 000000. The server must reject it and leave the email as it was.
        change.findViewById(R.id.email_change_bt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && AppDriver.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("驗證碼不正確"));
        assertEquals("old@example.com", profile("email"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) change.findViewById(R.id.verify_code_et)).setText(code);
        // The retry on the same screen, after the error dialog is dismissed, uses the real code;
        // only this one changes the email.
        change.findViewById(R.id.email_change_bt).performClick();
        waitFor(change::isFinishing);
        assertEquals("new@example.com", profile("email"));
    }

    @Test
    public void changeMyPasswordWithACode() throws Exception {
        PersionInfoStationActivity page = myPage("pass@example.com");
        Activity change = tapRow(page, "修改密碼");
        // The screen shows the signed-in account's email.
        assertEquals("pass@example.com", ((TextView) change.findViewById(R.id.show_mail_tv)).getText().toString());
        change.findViewById(R.id.change_verify_code_bt).performClick();
        ((EditText) change.findViewById(R.id.verify_code_et)).setText(mailedCode());
        ((EditText) change.findViewById(R.id.password1_et)).setText("newpass1");
        ((EditText) change.findViewById(R.id.password2_et)).setText("newpass1");
        change.findViewById(R.id.password_xiugaimima_bt).performClick();
        waitFor(change::isFinishing);
        // A successful change stores the new password in preferences, and a forum login with it
        // must return the same user id as the sign-in.
        assertEquals("newpass1", SharedPreferencesUtil.getInstance().getString("password", ""));
        assertEquals(me, forum("{action:'login',email:'pass@example.com',password:'newpass1'}").get("user_id").getAsString());
    }

    @Test
    public void levelAndTitleRankingsShowMyPoints() throws Exception {
        String star = signIn("rank@example.com", "我自己");
        String fan = signIn("rankfan@example.com", "粉絲");
        // The fan follows the star and the star posts one topic, so the star has one follower and
        // one topic before the page loads.
        forum("{action:'add_follow',user_id:'" + fan + "',password:'secret9',target_user_id:'" + star + "'}");
        forum("{action:'topic_new',user_id:'" + star + "',password:'secret9',region:'tw',title:'t',content:'c'}");
        // user_id is set to the star's id so the page shows that account and not the fan's.
        SharedPreferencesUtil.getInstance().putString("user_id", star);
        PersionInfoStationActivity page = Robolectric.buildActivity(PersionInfoStationActivity.class).setup().get();
        // Waiting for the fan count to read 1 makes sure the page holds the server's data before
        // the level and title screens are opened from it.
        waitFor(() -> "1".contentEquals(page.<TextView>findViewById(R.id.widget_persion_base_info_view_fensi_tv).getText()));
        page.findViewById(R.id.widget_persion_base_info_view_dengji_tv).performClick();
        Activity level = AppDriver.start(shadowOf(page).getNextStartedActivity());
        waitFor(() -> AppDriver.visibleText(level.findViewById(R.id.persionLvInfoView)).contains("6/10"));
        assertTrue(AppDriver.visibleText(level.getWindow().getDecorView()).contains("新手"));

        page.findViewById(R.id.widget_persion_base_info_view_touxian_tv).performClick();
        Activity title = AppDriver.start(shadowOf(page).getNextStartedActivity());
        waitFor(() -> AppDriver.visibleText(title.findViewById(R.id.persionTouxianInfoView)).contains("1/5"));
        assertTrue(AppDriver.visibleText(title.getWindow().getDecorView()).contains("人氣"));
    }

    @Test
    public void logOut() throws Exception {
        PersionInfoStationActivity page = myPage("bye@example.com");
        RecyclerView rows = page.findViewById(R.id.persion_rv);
        // The log-out button is on the last row, so the list is scrolled there and the test waits
        // until that row is bound.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitFor(() -> page.findViewById(R.id.login_out_bt) != null);
        page.findViewById(R.id.login_out_bt).performClick();
        // Confirming the dialog logs out: the page finishes, user_id goes back to "0", and the
        // stored password no longer equals the one used at sign-in.
        AppDriver.click(AppDriver.dialog(), DialogInterface.BUTTON_POSITIVE);
        waitFor(page::isFinishing);
        assertEquals("0", SharedPreferencesUtil.getInstance().getString("user_id", ""));
        assertNotEquals("secret9", SharedPreferencesUtil.getInstance().getString("password", ""));
    }
}
