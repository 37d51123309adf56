package hk.dorvira.hkm6.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 14: the Mark Six history, fetched from the server and listed newest first. */
public class RecentlyLotteryRecordYueGangActivityTest extends InstalledAppTestBase {

    @Test
    public void listsTheDrawsTheServerSends() throws Exception {
        RecentlyLotteryRecordYueGangActivity activity = Robolectric.buildActivity(RecentlyLotteryRecordYueGangActivity.class).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.recordRv);
        waitFor(() -> rv.getAdapter() != null);

        String latest = new JSONObject(SharedPreferencesUtil.getInstance().getString("DXAX", "{}")).getJSONObject("lhc_result").getString("draw_kei");
        int draws = new JSONObject(SharedPreferencesUtil.getInstance().getString("lhc_history", "{}")).getJSONArray("lhc_history").length();
        assertTrue(draws > 1);
        assertEquals(draws, rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        String title = ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString();
        assertTrue(title, title.contains(latest.substring(latest.indexOf('/') + 1) + "期"));
    }
}
