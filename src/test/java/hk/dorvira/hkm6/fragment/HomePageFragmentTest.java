/*
 * Checks the Home tab in region 0 against the server's snapshot. It sets the region, fully builds
 * MainActivity and waits until the home list has an adapter and its first refresh has ended. It
 * then checks the row count, the draw number that starts row 0, the tips text and whether the tips
 * row is shown, and the jackpot rows of two Taiwan games. Admin calls then finish new draws on the
 * server. A refresh fired through the SwipeRefreshLayout's private listener must show the new draw
 * number and jackpot, and tapping a row must open HomePageDetailActivity.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.HomePageDetailActivity;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 and 8: the Home tab of region 0 lists the latest results under the ticker. */
public class HomePageFragmentTest extends InstalledAppTestBase {

    /**
     * Measures and lays out at 480x4000 so rows are attached before one is read. On a fresh layout
     * from the top, child index row matches adapter position row.
     */
    private static String title(RecyclerView rv, int row) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return ((TextView) rv.getChildAt(row).findViewById(R.id.homePage_title)).getText().toString();
    }

    /**
     * Reads only the rows that are attached at call time, so it relies on an earlier layout, which
     * title() provides in the test.
     */
    private static List<String> jackpots(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Any row without an item_snowBall view would throw here, so every attached row must be of
        // a type that has one.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(R.id.item_snowBall)).getText().toString());
        return out;
    }

    @Test
    public void homeListsTheLatestResultsAndPullToRefreshFetchesNewOnes() throws Exception {
        // Set before the activity is built, so the home tab is created for region 0.
        SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView rv = main.findViewById(R.id.home_page_rv);
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        // Both conditions are needed: the adapter appears before the first load has finished.
        waitFor(() -> rv.getAdapter() != null && !refresh.isRefreshing());

        DXAX_POJO dxax = snapshot();
        assertEquals(7, rv.getAdapter().getItemCount());
        assertTrue(title(rv, 0).startsWith(dxax.lhc_result.draw_kei));
        assertEquals(dxax.msg, ((TextView) main.findViewById(R.id.home_page_tips_tv)).getText().toString());
        // The tips row is hidden exactly when msg is empty.
        assertEquals(dxax.msg.isEmpty() ? View.GONE : View.VISIBLE, main.findViewById(R.id.home_page_tips_ly).getVisibility());
        // the 大樂透 and 威力彩 rows show the server's jackpot
        for (String game : new String[]{"DA_LE_TOU", "WEI_LI_CHAI"}) {
            String amount = dxax.tw_lot_result.get(game).snow_ball;
            // The jackpot must be digits only, and some attached row must show it formatted
            // through str_yun_show.
            assertTrue(amount.matches("\\d+") && jackpots(rv).contains(main.getString(R.string.str_yun_show, amount)));
        }
        String jackpot = dxax.tw_lot_result.get("DA_LE_TOU").snow_ball;

        // new Mark Six and 大樂透 draws on the server show after a pull to refresh
        for (int i = 0; i < 7; i++) admin("ball", "MARK6");
        for (int i = 0; i < 7; i++) admin("ball", "DA_LE_TOU");
        // Marked refreshing first, otherwise the wait below would pass at once. The private
        // listener is called because only a touch gesture fires it.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitFor(() -> !refresh.isRefreshing());
        // snapshot() is read again to get the server's state after the new draws.
        String latest = snapshot().lhc_result.draw_kei;
        assertTrue(!latest.equals(dxax.lhc_result.draw_kei) && title(rv, 0).startsWith(latest));
        String next = snapshot().tw_lot_result.get("DA_LE_TOU").snow_ball;
        assertTrue(!next.equals(jackpot) && jackpots(rv).contains(main.getString(R.string.str_yun_show, next)));

        // a row opens the detail pages of its lottery
        rv.getChildAt(0).findViewById(R.id.homePage_item).performClick();
        assertEquals(HomePageDetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
