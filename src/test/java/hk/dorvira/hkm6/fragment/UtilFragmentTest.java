package hk.dorvira.hkm6.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MyRecordActivity;
import hk.dorvira.hkm6.activity.UtilRewardActivity;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

import hk.braderix.m6.obj.layout.INPUT_TW_item;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 17, 18, 20, 21, 22, 24, 25, 27, 28: from the Tools tab's menu to a lottery's tool page
 * (港號), where numbers are picked, their bet count comes from the server, the ticket is saved, and
 * my records list it and delete it; the page's past draws and odds tabs.
 */
public class UtilFragmentTest extends InstalledAppTestBase {

    /** Hosts the Tools tab as MainActivity does (MainActivity implements the same listener). */
    public static class Host extends AppCompatActivity implements UtilFragment.OnFragmentInteractionListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.mainPageFragmentFramelayout);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainPageFragmentFramelayout, UtilFragment.newInstance("a", "b")).commitNow();
        }
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Betting on the next draw is open (a draw another test finished closes it for an hour). */
    @Before
    public void openBetting() throws Exception {
        admin("open", "MARK6");
        fetchSnapshot();
    }

    /** Taps 港號 on the Tools tab and opens the tool page it starts, on its first tab. */
    private UtilRewardActivity openGangHao() {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        RecyclerView menu = host.findViewById(R.id.utilRecyclerView);
        layout(menu);
        TextView cell = menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_title);
        assertTrue(cell.getText().toString().endsWith(context.getString(R.string.GangHao)));
        menu.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        UtilRewardActivity page = Robolectric.buildActivity(UtilRewardActivity.class, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
        layout(page.getWindow().getDecorView());
        return page;
    }

    /** Picks 1, 5, 10, 15, 20, 25 on the keyboard and ticks the 二星 option. */
    private static void pick(UtilRewardActivity page) {
        GridView keys = (GridView) ((ViewGroup) page.findViewById(R.id.common_select_ball_v_gridview)).getChildAt(0);
        for (int ball : new int[]{1, 5, 10, 15, 20, 25}) {
            keys.getAdapter().getView(ball - 1, null, keys).findViewById(R.id.ball_select_ll).performClick();
        }
        ((CheckBox) page.findViewById(R.id.cb_er_xing)).setChecked(true);
    }

    @Test
    public void calculateShowsTheBetCountFromTheServer() throws Exception {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.jisuan_bt).performClick();
        waitFor(() -> shadowOf((android.app.Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf((android.app.Application) context).getLatestPopupWindow();
        // six numbers make C(6,2) = 15 two-number bets
        TextView counts = popup.getContentView().findViewById(R.id.ShowData_bottom_Tv);
        assertEquals(String.format(context.getString(R.string.er_xing_zhu_info), "15"), counts.getText().toString().trim());
    }

    @Test
    public void saveStoresTheTicketForTheNextDraw() throws Exception {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.chucun_bt).performClick();
        assertEquals(context.getString(R.string.selection_saved_toast), ShadowToast.getTextOfLatestToast());
        List<INPUT_TW_item> stored = new ServletInput().list(context, null, "MARK6", "MINJIAN", "").input_item.get("HKHAO");
        assertEquals(1, stored.size());
        assertEquals("1,5,10,15,20,25", stored.get(0).input);
        assertEquals("15", stored.get(0).opt_zhu_2);
    }

    @Test
    public void myRecordsListAndDeleteTheSavedTicket() throws Exception {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.chucun_bt).performClick();
        page.findViewById(R.id.toolbar_right_tv).performClick();
        MyRecordActivity records = Robolectric.buildActivity(MyRecordActivity.class, shadowOf(page).getNextStartedActivity())
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        layout(records.getWindow().getDecorView());
        RecyclerView list = ((EasyRecyclerView) records.findViewById(R.id.easyRecyclerView)).getRecyclerView();
        assertEquals(2, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText);
        assertTrue(title.getText().toString(), title.getText().toString().contains("15"));

        records.findViewById(R.id.toolbar_right_tv).performClick();
        layout(records.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ticketListCheckbox).performClick();
        records.findViewById(R.id.delete_iv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(context.getString(R.string.my_record_delete_success_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(context.getSharedPreferences("hkm6", 0).getAll().keySet().toString().contains("MARK6-MINJIAN"));
    }

    @Test
    public void pastDrawsTabListsTheServersHistory() throws Exception {
        UtilRewardActivity page = openGangHao();
        page.findViewById(R.id.wangqiJiLuButton_ly).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView draws = page.findViewById(R.id.rv);
        waitFor(() -> draws.getAdapter() != null && draws.getAdapter().getItemCount() > 1);
        layout(page.getWindow().getDecorView());
        String latest = new JSONObject(SharedPreferencesUtil.getInstance().getString("DXAX", "{}"))
                .getJSONObject("lhc_result").getString("draw_kei");
        TextView first = draws.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qibie_riqi_tv);
        assertTrue(first.getText().toString(), first.getText().toString().startsWith(latest));
    }

    @Test
    public void oddsTabSearchesTheServersOdds() throws Exception {
        UtilRewardActivity page = openGangHao();
        page.findViewById(R.id.peiLvButton_ly).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView odds = page.findViewById(R.id.recyclerview_peilv);
        waitFor(() -> SharedPreferencesUtil.getInstance().exists("odds") && odds.getAdapter() != null);
        ((EditText) page.findViewById(R.id.et_search)).setText("二");
        layout(page.getWindow().getDecorView());
        // the header and the one HKHAO row whose name holds the search text
        assertEquals(2, odds.getAdapter().getItemCount());
        View row = odds.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("二星", ((TextView) row.findViewById(R.id.title_1_tv)).getText().toString());
    }
}
