/*
 * Tests the detail screen for one lottery. It is a ViewPager of per-lottery pages that opens on
 * the lottery named by the "Type" extra. The tests also cover a ball-order switch stored per game
 * in preferences, and a toolbar button that opens a live link or the in-app player. Expected
 * values come from the snapshot the base class stored, so they follow whatever the replacement
 * server served rather than fixed numbers. open builds and shows the activity; page returns the
 * view of the fragment behind the pager's current item.
 */
package hk.dorvira.hkm6.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;


import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.SimpleTabPagerAdapter;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 9 to 11: one detail page per lottery of the home order; the ball order switch; the live button. */
public class HomePageDetailActivityTest extends InstalledAppTestBase {

    /**
     * visible() attaches the window, so the pages are laid out and their views can be searched.
     */
    private static HomePageDetailActivity open(String type) {
        return Robolectric.buildActivity(HomePageDetailActivity.class, new Intent().putExtra("Type", type)).setup().visible().get();
    }

    /**
     * Goes through the adapter's getItem for the current position to reach the fragment whose view
     * is on screen.
     */
    private static View page(HomePageDetailActivity activity) {
        ViewPager pager = activity.findViewById(R.id.main_page_fragment_detail_view_page);
        return ((Fragment) ((SimpleTabPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getView();
    }

    @Test
    public void opensOnTheTappedLotteryWithItsBallsAndPrizes() {
        HomePageDetailActivity activity = open("DA_LE_TOU");
        ViewPager pager = activity.findViewById(R.id.main_page_fragment_detail_view_page);
        // Seven lottery pages, and the current page's title equals the Type extra, so the pager
        // opened on the tapped lottery.
        assertEquals(7, pager.getAdapter().getCount());
        assertEquals("DA_LE_TOU", pager.getAdapter().getPageTitle(pager.getCurrentItem()));

        // Checks the page against the stored draw: the period label starts with draw_kei, there is
        // one ball view per sort_result entry and one prize row per prize name.
        LotteryInfoDLTItem dlt = snapshot().tw_lot_result.get("DA_LE_TOU");
        View page = page(activity);
        assertTrue(((TextView) page.findViewById(R.id.qibieRiqiTv)).getText().toString().startsWith(dlt.draw_kei));
        assertEquals(dlt.sort_result.size(), ((ViewGroup) page.findViewById(R.id.ballLy)).getChildCount());
        ViewGroup prizes = page.findViewById(R.id.deletouRewardResult).findViewById(R.id.homepage_reward_result_list_ly);
        assertEquals(dlt.prize_name_arr.size(), prizes.getChildCount());
        assertEquals(dlt.prize_name_arr.get(0), ((TextView) prizes.getChildAt(0).findViewById(R.id.homepage_reward_result_jiangxiang)).getText().toString());

        // the TTL page has no live button
        pager.setCurrentItem(3);
        // Page 3 is TTL; switching to it hides the toolbar's right (live) button.
        assertEquals("TTL", pager.getAdapter().getPageTitle(3));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.toolbar_right_bt).getVisibility());
    }

    @Test
    public void ballOrderSwitchShowsDrawOrderAndIsKeptPerGame() {
        // The Mark Six numbers in draw order, read before the switch so the reopened card can be
        // compared with them.
        List<Integer> drawn = snapshot().lhc_result.unsort_result;
        View card = page(open("LIU_HE_CHAI")).findViewById(R.id.commonBallInfo);
        // One tap moves the Mark Six option from its default 1 to 2 and leaves the other game's
        // option at 1, so the choice is stored per game.
        card.findViewById(R.id.lottery_running_time_bt).performClick();
        assertEquals(2, SharedPreferencesUtil.getInstance().getInt("key_lhc_sort_option", 1));
        assertEquals(1, SharedPreferencesUtil.getInstance().getInt("key_jc539_sort_option", 1));

        // the Mark Six card shows the balls in draw order when opened again
        ViewGroup balls = page(open("LIU_HE_CHAI")).findViewById(R.id.commonBallInfo).findViewById(R.id.ballLy);
        // The reopened card reads the stored option: child 0 shows the first drawn number's image
        // from ssq_ballImage_2. The seventh drawn number is expected at child 7, one place further
        // along than its draw position.
        assertEquals(ssq_ballImage.ssq_ballImage_2[drawn.get(0)], shadowOf(((ImageView) balls.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(ssq_ballImage.ssq_ballImage_2[drawn.get(6)], shadowOf(((ImageView) balls.getChildAt(7)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void liveButtonAsksOffWifiThenOpensTheLiveLink() {
        HomePageDetailActivity activity = open("LIU_HE_CHAI");
        // The live button first asks for confirmation in a dialog; the positive button goes ahead.
        activity.findViewById(R.id.toolbar_right_bt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the app's work after the click run, so the started intent has
        // been recorded.
        ShadowLooper.idleMainLooper();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // With no stream in the settings, the live link is the snapshot's setting "live", opened
        // as an ACTION_VIEW intent.
        assertEquals(snapshot().setting.get("live"), view.getDataString());
    }

    @Test
    public void aStreamInTheSettingsPlaysInTheAppWithChannelsAndFullScreen() throws Exception {
        // Two comma-separated stream URLs are written into the stored settings before the screen
        // opens, so the same button starts LiveActivity instead of a browser.
        JSONObject dxax = new JSONObject(SharedPreferencesUtil.getInstance().getString("DXAX", "{}"));
        dxax.getJSONObject("setting").put("stream_m3u8", "http://127.0.0.1:18080/live/1.m3u8,http://127.0.0.1:18080/live/2.m3u8");
        SharedPreferencesUtil.getInstance().putString("DXAX", dxax.toString());
        HomePageDetailActivity detail = open("LIU_HE_CHAI");
        detail.findViewById(R.id.toolbar_right_bt).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());

        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, intent).setup().get();
        TextView channel = live.findViewById(R.id.toolbarRightTv);
        assertTrue(channel.getText().toString().matches("線路 [12]"));
        String other = channel.getText().toString().endsWith("1") ? "線路 2" : "線路 1";
        channel.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        picker.getListView().performItemClick(null, other.endsWith("1") ? 0 : 1, 0);
        assertEquals(other, channel.getText().toString());

        // the player's own button switches full screen, and Back leaves it first
        TextView fullScreen = null;
        // The full-screen control is found among mediaController's children by its label text, so
        // a changed label leaves fullScreen null.
        for (int i = 0; i < live.mediaController.getChildCount(); i++) {
            View child = live.mediaController.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(live.getString(R.string.full_screen))) {
                fullScreen = (TextView) child;
            }
        }
        fullScreen.performClick();
        assertTrue(live.isFullScreen() && !live.getSupportActionBar().isShowing());
        assertEquals(live.getString(R.string.exit_full_screen), fullScreen.getText().toString());
        // The first Back only leaves full screen; the activity is not finishing.
        live.onBackPressed();
        assertTrue(!live.isFullScreen() && !live.isFinishing());
    }
}
