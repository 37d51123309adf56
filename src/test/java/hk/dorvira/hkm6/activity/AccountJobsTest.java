/*
 * Tests the account screens against the replacement server that the base class starts:
 * registering, logging in, resetting a password and the profile page. Each test builds the real
 * activities with Robolectric and reads the six-digit code out of the latest dialog's message. It
 * then runs the main looper until the screen finishes or the expected text appears. The app keeps
 * the signed-in account in the shared "user_id" and "password" preferences, so tests set user_id
 * to "0" before an action and read it afterwards to see whether a sign-in happened. Every test
 * starts with register.
 */
package hk.dorvira.hkm6.activity;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs on the forum host: register with the mailed code, log in, see my page. */
public class AccountJobsTest extends InstalledAppTestBase {

    /**
     * The same singleton the activities write to, so values the app stores are read back here
     * directly.
     */
    private final SharedPreferencesUtil prefs = SharedPreferencesUtil.getInstance();

    /**
     * Gives "" when there is no dialog or it has no standard message view, so waitFor conditions
     * can call it before any dialog exists.
     */
    private static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    /** Registers through LoginRegisterActivity, with the code the server "mails"; returns the user id. */
    private String register(String email, String nick, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // text is entered.
        LoginRegisterActivity screen = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_email_et)).setText(email);
        // The code comes back from the server on the main looper and is shown in a dialog, which
        // is why the next line waits for six digits in its message.
        screen.findViewById(R.id.change_verify_code_bt).performClick();
        waitFor(() -> dialogText().matches(".*\\d{6}.*"));
        // The first run of six digits is taken as the code: a message holding "123456" gives group
        // 1 "123456".
        Matcher code = Pattern.compile("(\\d{6})").matcher(dialogText());
        assertTrue(code.find());
        ((EditText) screen.findViewById(R.id.login_nicheng_et)).setText(nick);
        ((EditText) screen.findViewById(R.id.verify_code_et)).setText(code.group(1));
        ((EditText) screen.findViewById(R.id.password1_et)).setText(password);
        ((EditText) screen.findViewById(R.id.password2_et)).setText(password);
        // Cleared before submitting so that the value read after the screen closes can only have
        // been written by this registration.
        prefs.putString("user_id", "0");
        screen.findViewById(R.id.register_commit_bt).performClick();
        // The screen finishes itself on success; if it never does, waitFor fails after 1500 polls
        // of 20 ms, about 30 seconds.
        waitFor(screen::isFinishing);
        return prefs.getString("user_id", "0");
    }

    @Test
    public void registerWithTheMailedCodeSignsInAndOpensMyPage() throws Exception {
        // Two started activities are read off the queue and checked with contains, so their launch
        // order does not matter.
        assertNotEquals("0", register("reg@example.com", "阿明", "secret1"));
        assertEquals("secret1", prefs.getString("password", ""));
        // The application context is cast to Application to reach its shadow, which records every
        // started activity.
        ShadowApplication app = shadowOf((Application) context);
        List<String> opened = Arrays.asList(app.getNextStartedActivity().getComponent().getClassName(),
                app.getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.contains(MainActivity.class.getName()));
        assertTrue(opened.contains(PersionInfoStationActivity.class.getName()));
    }

    @Test
    public void logInWithEmailAndPassword() throws Exception {
        // Registration signs the user in, so user_id is cleared again to test the log-in screen
        // from a signed-out state.
        String userId = register("login@example.com", "小華", "secret2");
        prefs.putString("user_id", "0");
        LoginMainActivity screen = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.login_email)).setText("login@example.com");
        ((EditText) screen.findViewById(R.id.login_password)).setText("wrong1");
        // The dialog from before the click is kept so the wait below accepts only a new dialog,
        // not one left over from register.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.login_commit_bt).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && dialogText().length() > 0);
        // After the wrong password the screen stays open and user_id stays "0"; nothing is stored.
        assertFalse(screen.isFinishing());
        assertEquals("0", prefs.getString("user_id", "0"));

        ((EditText) screen.findViewById(R.id.login_password)).setText("secret2");
        // Retrying on the same screen with the right password must finish it and store the
        // registered id and password.
        screen.findViewById(R.id.login_commit_bt).performClick();
        waitFor(screen::isFinishing);
        assertEquals(userId, prefs.getString("user_id", "0"));
        assertEquals("secret2", prefs.getString("password", ""));
    }

    @Test
    public void resetAForgottenPasswordWithTheMailedCode() throws Exception {
        String userId = register("forgot@example.com", "阿忘", "secret4");
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // The forgotten-password link starts the reset screen; the recorded intent is passed to
        // AppDriver.start and the result is cast to that screen.
        login.findViewById(R.id.zhaohuimima_tv).performClick();
        LoginResetPasswordActivity screen = (LoginResetPasswordActivity) AppDriver.start(shadowOf(login).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.login_email_et)).setText("forgot@example.com");
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.change_verify_code_bt).performClick();
        // Requiring a new dialog matters here: register already left a dialog with six digits,
        // which would satisfy the text check at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && dialogText().matches(".*\\d{6}.*"));
        Matcher code = Pattern.compile("(\\d{6})").matcher(dialogText());
        assertTrue(code.find());
        ((EditText) screen.findViewById(R.id.verify_code_et)).setText(code.group(1));
        ((EditText) screen.findViewById(R.id.password1_et)).setText("remade5");
        ((EditText) screen.findViewById(R.id.password2_et)).setText("remade6");
        screen.findViewById(R.id.reset_password_commit_bt).performClick();
        // The passwords "remade5" and "remade6" differ, so the app refuses the submit and shows
        // its mismatch message without contacting the server.
        waitFor(() -> dialogText().contains("不一致"));
        // the refused password leaves the mailed code usable for the corrected retry
        ((EditText) screen.findViewById(R.id.password2_et)).setText("remade5");
        // The toast count is taken just before the corrected submit, so the later check counts
        // only toasts shown by this reset.
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.reset_password_commit_bt).performClick();
        waitFor(screen::isFinishing);
        // the reset is confirmed once
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        // signed in with the new password: the log-in screen closes, my page opens
        assertTrue(login.isFinishing());
        // My page is started from the reset screen, not from the log-in screen it closed.
        assertEquals(PersionInfoStationActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(userId, prefs.getString("user_id", "0"));
        // Asks the server directly, through the forum API, to confirm that it accepts the new
        // password.
        assertEquals(userId, forum("{action:'login',email:'forgot@example.com',password:'remade5'}").get("user_id").getAsString());
    }

    @Test
    public void myPageShowsMyProfileFromTheServer() throws Exception {
        // A freshly registered user, so the follower field is expected to read "0".
        register("me@example.com", "大文", "secret3");
        PersionInfoStationActivity screen = Robolectric.buildActivity(PersionInfoStationActivity.class).setup().get();
        TextView name = screen.findViewById(R.id.widget_persion_base_info_view_name_tv);
        // contentEquals compares with the CharSequence that getText returns, and the name appears
        // only once the server's reply has been handled.
        waitFor(() -> "大文".contentEquals(name.getText()));
        assertEquals("0", ((TextView) screen.findViewById(R.id.widget_persion_base_info_view_fensi_tv)).getText().toString());
    }
}
