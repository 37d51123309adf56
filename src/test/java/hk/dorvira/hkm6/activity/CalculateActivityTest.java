package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: the calculators, from their menu page; the server counts the bets and winning bets per prize. */
public class CalculateActivityTest extends InstalledAppTestBase {

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Taps a calculator on the menu page (its section, its button 1-3), fills its rows with
     * "picked numbers, numbers drawn among them" and calculates; gives the result popup's rows.
     */
    private List<String> calculate(int section, int button, String... rows) throws Exception {
        CalculateMenuPageActivity menu = Robolectric.buildActivity(CalculateMenuPageActivity.class).setup().visible().get();
        RecyclerView games = menu.findViewById(R.id.calculate_menu_rv);
        layout(games);
        int[] buttons = {R.id.menu_button1, R.id.menu_button2, R.id.menu_button3};
        games.findViewHolderForAdapterPosition(section).itemView.findViewById(buttons[button - 1]).performClick();
        CalculateActivity calculator = Robolectric.buildActivity(CalculateActivity.class, shadowOf(menu).getNextStartedActivity())
                .setup().visible().get();
        RecyclerView groups = calculator.findViewById(R.id.calculate_menu_rv);
        layout(groups);
        for (int i = 0; i < rows.length; i++) {
            View group = groups.findViewHolderForAdapterPosition(i).itemView;
            ((EditText) group.findViewById(R.id.suoxuanhaoma_ed)).setText(rows[i].split(",")[0]);
            ((EditText) group.findViewById(R.id.zhongjianghaoma_ed)).setText(rows[i].split(",")[1]);
        }
        calculator.findViewById(R.id.calculate_bt).performClick();

        waitFor(() -> shadowOf((android.app.Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf((android.app.Application) context).getLatestPopupWindow();
        ListView prizes = popup.getContentView().findViewById(R.id.listCalculateResult);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < prizes.getAdapter().getCount(); i++) {
            View row = prizes.getAdapter().getView(i, null, prizes);
            shown.add(((TextView) row.findViewById(R.id.calculate_item)).getText() + " "
                    + ((TextView) row.findViewById(R.id.calculate_item2)).getText());
        }
        return shown;
    }

    private String row(String prize, int bets, int won) {
        return prize + ":" + bets + context.getString(R.string.string_zhu) + " "
                + context.getString(R.string.string_bingo) + ":" + won + context.getString(R.string.string_zhu);
    }

    @Test
    public void hkHaoCountsTheWinningBetsOfEachPrize() throws Exception {
        // 3 of the 8 numbers drawn: 3 winning one-number bets, C(3,2) = 3 pairs, 1 triple, no four,
        // of C(8,k) bets of each size
        assertEquals(Arrays.asList(row("一星", 8, 3), row("二星", 28, 3), row("三星", 56, 1), row("四星", 70, 0)),
                calculate(0, 1, "8,3"));
    }

    @Test
    public void tianDiPengPairsEachTianNumberWithTheDiNumbers() throws Exception {
        // 8 天 numbers, the special among them; 2 地 numbers, one of them drawn: 8 x 2 pairs (1 won),
        // 8 x C(2,2) triples (none won)
        assertEquals(Arrays.asList(row("天地二", 16, 1), row("天地三", 8, 0)), calculate(0, 2, "8,1", "2,1"));
    }

    @Test
    public void liHeCai49CountsTheBetsOfEachSize() throws Exception {
        // 8 numbers, 3 of them drawn: C(8,k) bets of k numbers, C(3,k) of them won
        assertEquals(Arrays.asList(row("四合", 70, 0), row("三合", 56, 1), row("二合", 28, 3)), calculate(2, 2, "8,3"));
    }

    @Test
    public void weiLiCaiCountsBothSectionsOfTheDraw() throws Exception {
        // 8 first-section numbers (3 drawn) and 2 second-section ones (1 drawn): C(8,6) x 2 bets;
        // 3+1 hits 柒獎 C(3,3)C(5,3) = 10, 2+1 捌獎 C(3,2)C(5,4) = 15, 3 玖獎 10, 1+1 普獎 C(3,1) = 3
        List<String> prizes = calculate(3, 1, "8,3", "2,1");
        int[] won = {0, 0, 0, 0, 0, 0, 10, 15, 10, 3};
        assertEquals(won.length, prizes.size());
        for (int i = 0; i < won.length; i++) {
            assertTrue(prizes.get(i), prizes.get(i).endsWith(context.getString(R.string.string_bingo) + ":" + won[i] + context.getString(R.string.string_zhu)));
        }
        TextView total = shadowOf((android.app.Application) context).getLatestPopupWindow().getContentView().findViewById(R.id.title2Tv);
        assertEquals(context.getString(R.string.string_total) + ":56" + context.getString(R.string.string_zhu), total.getText().toString());
    }
}
