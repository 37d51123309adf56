package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: the calculator, from its menu page; the server counts the winning bets per prize. */
public class CalculateActivityTest extends InstalledAppTestBase {

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void hkHaoCountsTheWinningBetsOfEachPrize() throws Exception {
        CalculateMenuPageActivity menu = Robolectric.buildActivity(CalculateMenuPageActivity.class).setup().visible().get();
        RecyclerView games = menu.findViewById(R.id.calculate_menu_rv);
        layout(games);
        games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.menu_button1).performClick();
        CalculateActivity calculator = Robolectric.buildActivity(CalculateActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView rows = calculator.findViewById(R.id.calculate_menu_rv);
        layout(rows);
        View group = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) group.findViewById(R.id.suoxuanhaoma_ed)).setText("8");
        ((EditText) group.findViewById(R.id.zhongjianghaoma_ed)).setText("3");
        calculator.findViewById(R.id.calculate_bt).performClick();

        waitFor(() -> shadowOf((android.app.Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf((android.app.Application) context).getLatestPopupWindow();
        ListView prizes = popup.getContentView().findViewById(R.id.listCalculateResult);
        // 3 of the 8 numbers drawn: 3 winning one-number bets, C(3,2) = 3 pairs, 1 triple, no four
        String[] bingo = {"3", "3", "1", "0"};
        // of C(8,k) bets of each size
        String[] total = {"8", "28", "56", "70"};
        assertEquals(bingo.length, prizes.getAdapter().getCount());
        for (int i = 0; i < bingo.length; i++) {
            View row = prizes.getAdapter().getView(i, null, prizes);
            assertTrue(((TextView) row.findViewById(R.id.calculate_item)).getText().toString()
                    .endsWith(":" + total[i] + context.getString(R.string.string_zhu)));
            TextView won = row.findViewById(R.id.calculate_item2);
            assertEquals(context.getString(R.string.string_bingo) + ":" + bingo[i] + context.getString(R.string.string_zhu),
                    won.getText().toString());
        }
    }
}
