/*
 * Checks the Mark Six history screen against what the app caches in SharedPreferences: the latest
 * result under DXAX and the history list under lhc_history. The first test compares the row count
 * and the first row's draw number with those cached values. The second test caches a history, has
 * the server make more draws, and checks that a later visit replaces the cached list and shows the
 * newest draw first.
 */
package hk.dorvira.hkm6.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: the Mark Six history, fetched from the server and listed newest first. */
public class RecentlyLotteryRecordYueGangActivityTest extends InstalledAppTestBase {

    @Test
    public void listsTheDrawsTheServerSends() throws Exception {
        RecentlyLotteryRecordYueGangActivity activity = Robolectric.buildActivity(RecentlyLotteryRecordYueGangActivity.class).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.recordRv);
        // Rows are counted only after the list has an adapter.
        waitFor(() -> rv.getAdapter() != null);

        String latest = new JSONObject(SharedPreferencesUtil.getInstance().getString("DXAX", "{}")).getJSONObject("lhc_result").getString("draw_kei");
        int draws = new JSONObject(SharedPreferencesUtil.getInstance().getString("lhc_history", "{}")).getJSONArray("lhc_history").length();
        assertTrue(draws > 1);
        assertEquals(draws, rv.getAdapter().getItemCount());
        // Measuring and laying out the list creates its child views, so getChildAt(0) is the first
        // row shown.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString();
        // The title must contain the part of draw_kei after its first slash followed by 期: for a
        // draw_kei of X/123 it must contain 123期.
        assertTrue(title, title.contains(latest.substring(latest.indexOf('/') + 1) + "期"));
    }

    @Test
    public void aLaterVisitListsTheDrawsMadeSinceTheLastOne() throws Exception {
        RecyclerView first = Robolectric.buildActivity(RecentlyLotteryRecordYueGangActivity.class).setup().get().findViewById(R.id.recordRv);
        waitFor(() -> first.getAdapter() != null);
        String cached = SharedPreferencesUtil.getInstance().getString("lhc_history", "");
        // Seven admin ball calls for MARK6 run between the visits, so the server's history no
        // longer matches the cached copy.
        for (int i = 0; i < 7; i++) admin("ball", "MARK6");

        // the cached list shows at once; the server's reply then replaces it
        RecyclerView rv = Robolectric.buildActivity(RecentlyLotteryRecordYueGangActivity.class).setup().visible().get().findViewById(R.id.recordRv);
        // The second visit is done once the stored history differs from the copy taken after the
        // first; idling then lets the list show it before its first row is read.
        waitFor(() -> !cached.equals(SharedPreferencesUtil.getInstance().getString("lhc_history", "")));
        ShadowLooper.idleMainLooper();
        String newest = new JSONObject(SharedPreferencesUtil.getInstance().getString("lhc_history", "{}")).getJSONArray("lhc_history").getJSONObject(0).getString("draw_kei");
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString();
        assertTrue(title, title.contains(newest.substring(newest.indexOf('/') + 1) + "期"));
    }
}
