package hk.dorvira.hkm6.widget.homePageDetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The ball card of the detail pages: draw order or sorted order, and the drawing state. */
public class CommonBallInfoTest extends InstalledAppTestBase {

    private static int ball(ViewGroup balls, int i) {
        return shadowOf(((ImageView) balls.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    private static DXAX_POJO snapshot() {
        return new Gson().fromJson(SharedPreferencesUtil.getInstance().getString("DXAX", "{}"), DXAX_POJO.class);
    }

    @Test
    public void orderSwitchShowsDrawOrderAndIsKeptPerGame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonBallInfo card = new CommonBallInfo(activity);
        DXAX_POJO dxax = snapshot();
        card.setDxax_pojo(dxax, "LIU_HE_CHAI");
        card.ReFreshData();
        ViewGroup balls = card.findViewById(R.id.ballLy);
        List<Integer> sorted = dxax.lhc_result.sort_result, drawn = dxax.lhc_result.unsort_result;
        assertEquals(ssq_ballImage.ssq_ballImage_2[sorted.get(0)], ball(balls, 0));

        card.findViewById(R.id.lottery_running_time_bt).performClick();
        assertEquals(ssq_ballImage.ssq_ballImage_2[drawn.get(0)], ball(balls, 0));
        assertEquals(ssq_ballImage.ssq_ballImage_2[drawn.get(6)], ball(balls, 7));
        assertEquals(2, SharedPreferencesUtil.getInstance().getInt("key_lhc_sort_option", 1));
        assertEquals(1, SharedPreferencesUtil.getInstance().getInt("key_jc539_sort_option", 1));

        // a new card of the same game starts in the stored order
        CommonBallInfo again = new CommonBallInfo(activity);
        again.setDxax_pojo(dxax, "LIU_HE_CHAI");
        again.ReFreshData();
        assertEquals(ssq_ballImage.ssq_ballImage_2[drawn.get(0)], ball(again.findViewById(R.id.ballLy), 0));
    }

    @Test
    public void drawingStateShowsOnlyWhileTheDrawRuns() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonBallInfo card = new CommonBallInfo(activity);
        View drawing = card.findViewById(R.id.show_drawing_state_ly);
        admin("start", "MARK6");
        try {
            fetchSnapshot();
            card.setDxax_pojo(snapshot(), "LIU_HE_CHAI");
            card.ReFreshData();
            assertEquals(View.VISIBLE, drawing.getVisibility());
        } finally {
            for (int i = 0; i < 7; i++) admin("ball", "MARK6");
        }
        fetchSnapshot();
        card.setDxax_pojo(snapshot(), "LIU_HE_CHAI");
        card.ReFreshData();
        assertEquals(View.GONE, drawing.getVisibility());
    }
}
