/*
 * Builds HomePageAdapter on a bare Activity from the snapshot InstalledAppTestBase supplies, and
 * checks the rows it lays out. One test saves a home order through HomePageSortUtil and expects
 * rows in that order, with some games dropped. The other starts a Mark Six draw through admin()
 * and expects the drawing picture in place of balls.
 */
package hk.dorvira.hkm6.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.homepage.HomePageSortBean;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.HomePageSortUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rows of the home list (job 7) from the stored snapshot. */
public class HomePageAdapterTest extends InstalledAppTestBase {

    /**
     * The snapshot behind the last list(), kept so tests can compare titles and ball counts with
     * its data.
     */
    private DXAX_POJO dxax;

    private RecyclerView list() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The snapshot is read when the list is built, so a fetchSnapshot() call made before
        // list() is reflected here.
        dxax = snapshot();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(new HomePageAdapter(activity, dxax));
        // An exact 480×4000 measure and layout put every row on screen, so getChildAt(row) finds
        // rows by position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    private static String title(RecyclerView rv, int row) {
        return ((TextView) rv.getChildAt(row).findViewById(R.id.homePage_title)).getText().toString();
    }

    private static ViewGroup balls(RecyclerView rv, int row) {
        return rv.getChildAt(row).findViewById(R.id.homePage_ball_layout);
    }

    @Test
    public void rowsFollowTheSavedOrderWithoutTheGamesAlwaysLeftOut() {
        List<HomePageSortBean> order = new ArrayList<>();
        for (String type : new String[]{"TTL", "WIN_WIN", "LIU_HE_CHAI", "DA_FU_CHAI_NEW", "JIN_QI_539"}) {
            HomePageSortBean bean = new HomePageSortBean();
            bean.setType(type);
            order.add(bean);
        }
        HomePageSortUtil.putHomepageSort_2(order);

        RecyclerView rv = list();
        // Five types are saved but only three rows appear: WIN_WIN and DA_FU_CHAI_NEW give no row.
        assertEquals(3, rv.getAdapter().getItemCount());
        // Each row title begins with its draw's draw_kei, in the saved order.
        assertTrue(title(rv, 0).startsWith(dxax.ttl_result.draw_kei));
        assertTrue(title(rv, 1).startsWith(dxax.lhc_result.draw_kei));
        assertTrue(title(rv, 2).startsWith(dxax.tw_lot_result.get("JIN_QI_539").draw_kei));
        // Mark Six: six balls, the plus sign and the special ball
        assertEquals(8, balls(rv, 1).getChildCount());
        // The 539 row has one ball view per entry of its sort_result.
        assertEquals(dxax.tw_lot_result.get("JIN_QI_539").sort_result.size(), balls(rv, 2).getChildCount());
    }

    @Test
    public void aRunningDrawShowsTheDrawingPictureInsteadOfBalls() throws Exception {
        // The draw is started before the snapshot is fetched, so its status reads DRAWING.
        admin("start", "MARK6");
        try {
            fetchSnapshot();
            RecyclerView rv = list();
            assertEquals("DRAWING", dxax.lhc_result.status);
            ViewGroup balls = balls(rv, 0);
            // Row 0 is taken as the Mark Six row, holding a single image child.
            assertEquals(1, balls.getChildCount());
            assertEquals(R.drawable.drawing_tw, shadowOf(((ImageView) balls.getChildAt(0)).getDrawable()).getCreatedFromResId());
        } finally {
            // Seven ball calls, six balls plus the special ball, run even if an assertion fails,
            // so the draw begun here is carried through.
            for (int i = 0; i < 7; i++) admin("ball", "MARK6");
        }
    }
}
