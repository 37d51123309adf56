/*
 * Checks that the home list order can be changed on the sort screen and that the Home tab follows
 * it. The test opens MainActivity and follows its toolbar button to SettingSortHomePageActivity.
 * There it moves the first row down with its arrow, drags the third row to the top with a long
 * press on its handle and a run of touch events, and saves. Both the order saved in
 * HomePageSortUtil and the Home tab's first row after a pause and resume must match the order
 * traced in the test.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.bean.homepage.HomePageSortBean;
import hk.dorvira.hkm6.util.HomePageSortUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: reorder the home list by arrows and by dragging a row's handle, save, and see the Home tab follow. */
public class SettingSortHomePageActivityTest extends InstalledAppTestBase {

    /**
     * Reduces beans to their type names so orders compare as plain lists.
     */
    private static List<String> types(List<HomePageSortBean> sorts) {
        List<String> types = new ArrayList<>();
        for (HomePageSortBean b : sorts) types.add(b.getType());
        return types;
    }

    private static void touch(RecyclerView rv, int action, float x, float y) {
        // Down time and event time are both now; the event has one pointer at (x, y) and is
        // recycled after dispatch.
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        rv.dispatchTouchEvent(e);
        e.recycle();
    }

    @Test
    public void arrowsAndDragReorderTheHomeList() throws Exception {
        // Set before MainActivity is built so the home list it loads uses this value.
        SharedPreferencesUtil.getInstance().putString("activity_system_setting_diquwanfa", "0");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        RecyclerView home = main.get().findViewById(R.id.home_page_rv);
        waitFor(() -> home.getAdapter() != null);
        main.get().findViewById(R.id.toolbarRight2Bt).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SettingSortHomePageActivity.class.getName(), intent.getComponent().getClassName());

        SettingSortHomePageActivity activity = Robolectric.buildActivity(SettingSortHomePageActivity.class, intent).setup().visible().get();
        RecyclerView rv = activity.findViewById(R.id.lotteryRv);
        // An exact 480 by 800 measure and layout gives the rows real positions, so getChildAt and
        // the handle coordinates below work.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        // The stored order before any change; its first type must be LIU_HE_CHAI, and the screen
        // shows one row per entry.
        List<String> before = types(HomePageSortUtil.getHomePageSortData_2());
        assertEquals("LIU_HE_CHAI", before.get(0));
        assertEquals(before.size(), rv.getAdapter().getItemCount());

        // the down arrow of the first row moves it one place down
        rv.getChildAt(0).findViewById(R.id.downarrow).performClick();
        // For before = [b0, b1, b2, ...] the arrow gives [b1, b0, b2, ...]; laying out again puts
        // the row views in that order.
        rv.layout(0, 0, 480, 800);

        // a long press on the third row's handle starts a drag (with a short vibration); moving
        // the finger two rows up drops that row at the top
        View row = rv.getChildAt(2);
        // The touch point is 10 px inside the handle's left edge, at the row's vertical middle.
        View handle = row.findViewById(R.id.drag_via_this);
        float x = handle.getLeft() + 10, y = row.getTop() + row.getHeight() / 2f;
        touch(rv, MotionEvent.ACTION_DOWN, x, y);
        // A down event followed by a long click on the handle starts the drag, and the vibrator
        // must report 70 ms.
        handle.performLongClick();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(70, ((ShadowVibrator) Shadow.extract(vibrator)).getMilliseconds());
        // Twelve moves of a fifth of a row height carry the finger 2.4 rows up, with a layout
        // after each so the list can place the rows the finger passes; the up event lands at the
        // same 2.4 rows.
        for (int i = 1; i <= 12; i++) {
            touch(rv, MotionEvent.ACTION_MOVE, x, y - i * row.getHeight() / 5f);
            rv.layout(0, 0, 480, 800);
        }
        touch(rv, MotionEvent.ACTION_UP, x, y - 2.4f * row.getHeight());
        ShadowLooper.idleMainLooper();

        activity.findViewById(R.id.toolbar_right_tv).performClick();
        // Traced: [b0, b1, b2] became [b1, b0, b2] by the arrow and [b2, b1, b0] by the drag, the
        // rest unchanged; saving stores this order and finishes the screen.
        List<String> expected = new ArrayList<>(before);
        expected.set(0, before.get(2));
        expected.set(1, before.get(1));
        expected.set(2, before.get(0));
        assertEquals(expected, types(HomePageSortUtil.getHomePageSortData_2()));
        assertTrue(activity.isFinishing());

        // back on the Home tab the list follows the new order
        main.pause().resume();
        // A tall 4000 px layout binds the Home tab's first row, whose title must begin with the
        // draw_kei that the snapshot holds for the new first type.
        home.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        home.layout(0, 0, 480, 4000);
        String first = ((TextView) home.getChildAt(0).findViewById(R.id.homePage_title)).getText().toString();
        assertTrue(first, first.startsWith(snapshot().tw_lot_result.get(expected.get(0)).draw_kei));
    }
}
