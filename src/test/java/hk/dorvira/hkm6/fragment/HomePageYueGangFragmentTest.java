package hk.dorvira.hkm6.fragment;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;


import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.constant.wuxingImage;
import hk.dorvira.hkm6.constant.zodiacImage;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: the Home tab of region 1 shows Mark Six with the zodiac and five element of each ball. */
public class HomePageYueGangFragmentTest extends InstalledAppTestBase {

    private static int image(ViewGroup row, int i) {
        return shadowOf(((ImageView) row.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    /** The signs a row shows: six, then (after the dot) the special ball's. */
    private static List<Integer> signs(ViewGroup row) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) if (i != 6) out.add(image(row, i));
        return out;
    }

    private static List<Integer> images(int[] images, List<Integer> indexes) {
        List<Integer> out = new ArrayList<>();
        for (int i : indexes) out.add(images[i]);
        return out;
    }

    @Test
    public void marksSixWithZodiacAndFiveElementsInTheChosenOrder() throws Exception {
        SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewGroup balls = main.findViewById(R.id.ballLy);
        ViewGroup zodiac = main.findViewById(R.id.view_sx_info_shengxiao_ly);
        ViewGroup wuxing = main.findViewById(R.id.view_sx_info_wuxing_ly);
        waitFor(() -> balls.getChildCount() == 8);

        DrawInfoItem lhc = snapshot().lhc_result;
        assertEquals(lhc.draw_kei + "期-" + lhc.draw_date + "(" + lhc.draw_date_week + ")", ((TextView) main.findViewById(R.id.qibieRiqiTv)).getText().toString());
        // six signs, the dot, the special ball's sign
        assertEquals(8, zodiac.getChildCount());
        assertEquals(images(zodiacImage.zodiac_image, lhc.sort_xiao), signs(zodiac));
        assertEquals(images(wuxingImage.wuxing_image, lhc.sort_wx), signs(wuxing));

        // draw order on the ball card puts the signs in draw order too
        main.findViewById(R.id.lottery_running_time_bt).performClick();
        assertEquals(images(zodiacImage.zodiac_image, lhc.unsort_xiao), signs(zodiac));
        assertEquals(images(wuxingImage.wuxing_image, lhc.unsort_wx), signs(wuxing));
    }
}
