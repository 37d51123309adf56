/*
 * Tests that both home-screen widget sizes draw the latest Mark Six result from the saved
 * snapshot. For each provider class the shadow widget manager creates a widget and renders its
 * view. The test then compares the title and the seven ball images against the snapshot. It then
 * starts a draw on the server, refreshes the snapshot, and checks that a new widget shows a blank
 * ball. A finally block draws all seven balls so the server is not left mid-draw for later tests.
 */
package hk.dorvira.hkm6.provider;

import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 43: the home-screen widgets show the latest Mark Six draw, and wait while a draw runs. */
public class DrawInfoWidgetProviderTest extends InstalledAppTestBase {

    /**
     * Finds the ImageView whose id name is "ball_<i>" and returns the drawable resource it was
     * created from. i runs from 1 to 7, with 7 being the special ball.
     */
    private int ball(View widget, int i) {
        return shadowOf(((ImageView) widget.findViewById(context.getResources().getIdentifier("ball_" + i, "id", context.getPackageName()))).getDrawable()).getCreatedFromResId();
    }

    /**
     * Resolves the drawable named "ball_<number>", e.g. "ball_23"; it returns 0 when no such
     * drawable exists.
     */
    private int ballImage(String number) {
        return context.getResources().getIdentifier("ball_" + number, "drawable", context.getPackageName());
    }

    @Test
    public void bothSizesShowTheLatestDrawAndWaitDuringADraw() throws Exception {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        DrawInfoItem lhc = snapshot().lhc_result;
        for (Class<? extends DrawInfoWidgetProvider> size : new Class[]{DrawInfoWidgetProvider50.class, DrawInfoWidgetProvider100.class}) {
            // Each provider class is paired with its own layout.
            int layout = size == DrawInfoWidgetProvider50.class ? R.layout.appwidget50 : R.layout.appwidget100;
            View widget = widgets.getViewFor(widgets.createWidget(size, layout));
            // The issue number is the part of draw_kei after '/', e.g. "26/021" gives "第021期 ",
            // followed by the date and the weekday in brackets.
            assertEquals("第" + lhc.draw_kei.split("/")[1] + "期 " + lhc.draw_date + "(" + lhc.draw_date_week + ")", ((TextView) widget.findViewById(R.id.title)).getText().toString());
            // The first six balls come from sort_result in order, and the special ball is checked
            // separately below.
            for (int i = 0; i < 6; i++) assertEquals(ballImage(lhc.sort_result.get(i) + ""), ball(widget, i + 1));
            assertEquals(ballImage(lhc.special), ball(widget, 7));
        }

        admin("start", "MARK6");
        try {
            // Reloads the snapshot so the widget reads the result of the draw now in progress.
            fetchSnapshot();
            View widget = widgets.getViewFor(widgets.createWidget(DrawInfoWidgetProvider50.class, R.layout.appwidget50));
            // While a draw runs, the first ball shows the blank ball_null image instead of a
            // number.
            assertEquals(R.drawable.ball_null, ball(widget, 1));
        } finally {
            // Seven ball steps, six numbers plus the special one, finish the started draw even if
            // the assertion above failed.
            for (int i = 0; i < 7; i++) admin("ball", "MARK6");
        }
    }
}
