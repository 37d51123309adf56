/*
 * Tests when MainActivity shows its interstitial and review prompt, and when a detail screen
 * replaces its interstitial. Each test sets the region preference to "0" first. Afterwards it
 * stops the drawing push and sends "open" for MARK6 to the server's admin path. Timing is
 * controlled through preferences: show_review_date as a yyyy-MM-dd day relative to today, and
 * admob_first_time as epoch milliseconds. The private fields reviewManager, interstitialShown and
 * interstitialAd are set and read through reflection.
 */
package hk.dorvira.hkm6.activity;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.review.testing.FakeReviewManager;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.socket.drawing.DrawingPushController;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 65 and 67: MainActivity's interstitial waits 30 minutes from the first sync, and the review
 * prompt follows it once a Mark Six draw has finished; the detail pages show one on return from
 * the live stream.
 */
public class InterstitialAndReviewTest extends InstalledAppTestBase {

    private final SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

    @Before
    public void taiwan() {
        sp.putString("activity_system_setting_diquwanfa", "0");
    }

    @After
    public void openBetting() throws Exception {
        // The push is stopped and the server's MARK6 game reopened, since finishMarkSix leaves the
        // draw finished for the next test.
        DrawingPushController.stopAll(context);
        admin("open", "MARK6");
    }

    /**
     * Today plus the given days in the stored format: -1 is yesterday, 14 is two weeks ahead.
     * Locale.US keeps the digits ASCII.
     */
    private static String inDays(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /** Draws a whole Mark Six draw on the server, whose status is then FINISHED. */
    private static void finishMarkSix() throws Exception {
        // Seven "ball" calls draw a full Mark Six draw.
        for (int i = 0; i < 7; i++) admin("ball", "MARK6");
    }

    /** Opens the app with the Play review API's fake in place of the store's. */
    private ActivityController<MainActivity> openMain() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Replaces the store's review manager right after setup, so later review requests go to
        // the Play testing fake.
        ReflectionHelpers.setField(controller.get(), "reviewManager", new FakeReviewManager(controller.get()));
        // admob_first_time is written by the first sync, so its presence shows the sync has
        // finished.
        waitFor(() -> sp.exists("admob_first_time"));
        return controller;
    }

    private static void pullToRefresh(MainActivity main) throws Exception {
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        refresh.setRefreshing(true);
        // setRefreshing alone does not call the listener, so the private mListener is fetched and
        // called as a user's pull would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // Runs work posted after the refresh ended, such as the ad and review checks.
        ShadowLooper.idleMainLooper();
    }

    private static boolean interstitialShown(MainActivity main) {
        return ReflectionHelpers.getField(main, "interstitialShown");
    }

    @Test
    public void interstitialAfterThirtyMinutesThenReviewAfterAFinishedDraw() throws Exception {
        sp.putString("show_review_date", inDays(-1));
        finishMarkSix();
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        // the first sync stamps admob_first_time from the server: too recent for an interstitial,
        // and no review comes before an interstitial
        assertFalse(interstitialShown(main));
        pullToRefresh(main);
        // The date is unchanged, so no review was asked, even though yesterday's date was due and
        // a draw had finished.
        assertEquals(inDays(-1), sp.getString("show_review_date", ""));

        // 31 minutes back passes the 30-minute wait; pause and resume make the activity check
        // again.
        sp.putLong("admob_first_time", System.currentTimeMillis() - 31 * 60 * 1000L);
        controller.pause().resume();
        assertTrue(interstitialShown(main));
        pullToRefresh(main);
        // The review request moves show_review_date 14 days ahead.
        waitFor(() -> inDays(14).equals(sp.getString("show_review_date", "")));
    }

    @Test
    public void reviewWaitsForItsDateAndAsksOncePerStart() throws Exception {
        // A review date of tomorrow: even with an interstitial shown and a finished draw, no
        // review is asked yet.
        sp.putString("show_review_date", inDays(1));
        sp.putLong("admob_first_time", System.currentTimeMillis() - 31 * 60 * 1000L);
        finishMarkSix();
        MainActivity main = openMain().get();
        assertTrue(interstitialShown(main));
        pullToRefresh(main);
        assertEquals(inDays(1), sp.getString("show_review_date", ""));

        // Moving the date into the past without a new start still gives no review, because one
        // start asks at most once.
        sp.putString("show_review_date", inDays(-1));
        pullToRefresh(main);
        assertEquals(inDays(-1), sp.getString("show_review_date", ""));
    }

    @Test
    public void detailPagesShowAnInterstitialOnReturnFromTheLiveStream() throws Exception {
        JSONObject dxax = new JSONObject(sp.getString("DXAX", "{}"));
        dxax.getJSONObject("setting").put("stream_m3u8", "http://127.0.0.1:18080/live/1.m3u8");
        sp.putString("DXAX", dxax.toString());
        ActivityController<HomePageDetailActivity> controller = Robolectric.buildActivity(HomePageDetailActivity.class,
                new Intent().putExtra("Type", "LIU_HE_CHAI")).setup().visible();
        HomePageDetailActivity detail = controller.get();
        // The detail screen loads an ad on creation; a plain pause and resume keeps the same
        // object.
        Object loaded = ReflectionHelpers.getField(detail, "interstitialAd");
        assertNotNull(loaded);
        controller.pause().resume();
        assertSame(loaded, ReflectionHelpers.getField(detail, "interstitialAd"));

        detail.findViewById(R.id.toolbar_right_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(LiveActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Returning from the live stream shows the ad; the field then holds a new object, the next
        // ad.
        controller.pause().resume();
        ShadowLooper.idleMainLooper();
        // the shown ad is used up and the next one loaded
        Object next = ReflectionHelpers.getField(detail, "interstitialAd");
        assertNotNull(next);
        assertNotSame(loaded, next);
    }
}
