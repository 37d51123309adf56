/*
 * Each test builds a visible MainActivity, works the Home toolbar and Me tab rows by clicking
 * their views and running the main looper, and checks the intents started, the clipboard, toasts
 * and saved preferences. Helpers empty the started-activity queue before each click, so the intent
 * read afterwards comes from that click. install registers a made-up app in Robolectric's package
 * manager so that one exact view intent resolves to it. Steps that depend on the server wait with
 * waitFor, and the drawing push is stopped after each test.
 */
package app.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zhy.http.okhttp.OkHttpUtils;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.activity.SystemSettingActivity;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.io.IOException;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static hk.dorvira.hkm6.AppDriver.click;
import static hk.dorvira.hkm6.AppDriver.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 63 and 64: sharing the app (Home toolbar and Me tab), and the Me tab's update and rating rows. */
public class AboutFragmentTest extends InstalledAppTestBase {

    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void start() {
        // Stored before the activity is built, so the value is present when MainActivity starts.
        sp.putString("activity_system_setting_diquwanfa", "0");
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
    }

    @After
    public void stopPush() {
        DrawingPushController.stopAll(context);
    }

    private void meTab() {
        main.findViewById(R.id.MyInfoButtonLy).performClick();
        // Runs the posted work so the tab switch has finished before the next step looks up views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The empty-bodied loop discards every intent already started, so the one returned comes only
     * from this click; it is null when the click starts nothing.
     */
    private Intent tap(int id) {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lets the activity that resolves this intent be the one for its app. */
    private void install(String packageName, String uri) {
        // The ResolveInfo names packageName's activity and application and is tied to the exact
        // ACTION_VIEW intent for uri, so only that intent resolves to it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.packageName = packageName;
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    private Intent shared(int button) throws Exception {
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(button).performClick();
        // The share text comes from the server, so the chooser can start only after a reply; peek
        // waits without taking the intent from the queue.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertFalse(send.getStringExtra(Intent.EXTRA_TITLE).isEmpty());
        return send;
    }

    @Test
    public void shareCopiesTheServersTextAndOffersItToOtherApps() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = shared(R.id.toolbarRightBt).getStringExtra(Intent.EXTRA_TEXT);
        // The same text must be both on the clipboard and in the send intent.
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(text.isEmpty());

        // Emptying the clipboard makes the next check prove that the Me tab copies the text again,
        // rather than finding the toolbar's copy.
        clipboard.clearPrimaryClip();
        meTab();
        assertEquals(text, shared(R.id.shareLayout).getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // without the server the Me tab says so
        OkHttpClient online = OkHttpUtils.getInstance().getOkHttpClient();
        // Every call now fails with IOException before reaching the network, so the share attempt
        // has to end in the error toast.
        OkHttpUtils.initClient(online.newBuilder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        try {
            main.findViewById(R.id.shareLayout).performClick();
            waitFor(() -> main.getString(R.string.error_message).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Reinstalled in finally so later steps reach the server again even if the wait fails.
            OkHttpUtils.initClient(online);
        }

        // and once the user has left before the share fails, nothing is shown
        AppDriver.failAfterLeaving(() -> main.findViewById(R.id.shareLayout).performClick(),
                () -> controller.pause().stop().destroy());
    }

    @Test
    public void settingsRowOpensTheSettings() {
        meTab();
        assertEquals(SystemSettingActivity.class.getName(), tap(R.id.settingsLayout).getComponent().getClassName());
    }

    @Test
    public void rateOpensThePlayStoreElseItsWebPageAndClearsTheDot() {
        meTab();
        // The badge is expected to show before the rating row has been used.
        assertEquals(View.VISIBLE, main.findViewById(R.id.fiveStarBadge).getVisibility());
        Intent web = tap(R.id.fiveStarLayout);
        assertEquals("https://play.google.com/store/apps/details?id=hk.dorvira.hkm6", web.getDataString());
        assertEquals("Y", sp.getString("has_five_star", "N"));
        // A pause and resume brings the activity back to the foreground before the badge, now
        // expected hidden, is checked.
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.fiveStarBadge).getVisibility());

        // Once a store app resolves the market intent, the rating row must target that package
        // instead of the web page.
        install("com.android.vending", "market://details?id=hk.dorvira.hkm6");
        Intent store = tap(R.id.fiveStarLayout);
        assertEquals("market://details?id=hk.dorvira.hkm6", store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
    }

    @Test
    public void updateOpensTheMarketElseTheWebPage() throws Exception {
        // The update details are saved from a server reply, so the test waits for has_update to
        // become "Y" first.
        waitFor(() -> "Y".equals(sp.getString("has_update", "N")));
        JSONObject update = new JSONObject(sp.getString("has_update_jsonObject", "{}"));
        meTab();
        // With neither the link nor the market intent resolvable, confirming starts nothing.
        assertNull(updateClick());
        install("org.example.browser", update.getString("url"));
        assertEquals(update.getString("url"), updateClick().getDataString());
        // Once the market intent resolves as well, it is chosen over the web link.
        install("com.android.vending", update.getString("market"));
        assertEquals(update.getString("market"), updateClick().getDataString());
    }

    /**
     * Confirms the update dialog with its positive button and returns the activity intent that
     * confirmation started, or null.
     */
    private Intent updateClick() {
        tap(R.id.updateLayout);
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        return shadowOf(main).getNextStartedActivity();
    }
}
