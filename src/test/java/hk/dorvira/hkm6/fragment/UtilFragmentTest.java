/*
 * Runs the tools flow end to end on Robolectric against the installed app's mock server. Host
 * embeds UtilFragment. openTool taps a menu cell, builds UtilRewardActivity from the intent that
 * tap started and keeps its controller in tool. Helpers pick numbers on the ball grid, save
 * tickets, open MyRecordActivity from the toolbar or from a calendar day, and lay views out at
 * 1080x1920 so RecyclerView rows exist. Tests chain these steps and compare what is shown with the
 * server's state read through snapshot(), admin() and ServletInput, and use waitFor wherever a
 * reply arrives asynchronously.
 */
package hk.dorvira.hkm6.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.settings.DrawResultSync;

import hk.dorvira.hkm6.AppDriver;
import hk.dorvira.hkm6.InstalledAppTestBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MyRecordActivity;
import hk.dorvira.hkm6.activity.ShareRecordActivity;
import hk.dorvira.hkm6.activity.ShowShareRecordActivity;
import hk.dorvira.hkm6.activity.UtilRewardActivity;
import hk.dorvira.hkm6.adapter.PassThroughTabAdapter;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoDLTItem;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.INPUT_TW_item;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 17-25, 27-31: from the Tools tab's menu to a lottery's tool page (港號), where numbers are
 * picked (how long ago each was drawn under it), their bet count comes from the server, the ticket
 * is saved, and my records list it, delete it and share it (its code brings it back in the paste
 * screens, whose save adds it to my records); the page's calendar, past draws and odds tabs;
 * winning tickets flagged after a draw.
 */
public class UtilFragmentTest extends InstalledAppTestBase {

    /** Hosts the Tools tab as MainActivity does (MainActivity implements the same listener). */
    public static class Host extends AppCompatActivity implements UtilFragment.OnFragmentInteractionListener {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The frame gets the container id MainActivity uses before the fragment is added to
            // it. commitNow creates the fragment's view synchronously, so it exists once setup()
            // returns.
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.mainPageFragmentFramelayout);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mainPageFragmentFramelayout, UtilFragment.newInstance("a", "b")).commitNow();
        }
    }

    /**
     * An unmeasured RecyclerView attaches no rows and findViewHolderForAdapterPosition returns
     * null, so helpers call this before reading rows.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Betting on the next draw is open (a draw another test finished closes it for an hour). */
    @Before
    public void openBetting() throws Exception {
        admin("open", "MARK6");
        // Fetched after the admin call so the snapshot sees the draw reopened.
        fetchSnapshot();
    }

    /** Taps 港號 on the Tools tab and opens the tool page it starts, on its first tab. */
    private UtilRewardActivity openGangHao() {
        // Cell 1 of the menu is 港號; openTool fails on its label assertion if that ever changes.
        return openTool(1, R.string.GangHao);
    }

    /** The tool page openTool opened last. */
    private ActivityController<UtilRewardActivity> tool;

    /** Taps the Tools tab's cell at this position (its label ends with this text) and opens the tool page it starts. */
    private UtilRewardActivity openTool(int position, int label) {
        // Each call builds a new host, so calls do not share menu state, and tool is replaced
        // every time.
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        RecyclerView menu = host.findViewById(R.id.utilRecyclerView);
        layout(menu);
        TextView cell = menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title);
        // The label is checked before the tap, so a reordered menu fails here instead of opening
        // another tool.
        assertTrue(cell.getText().toString().endsWith(context.getString(label)));
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        // Robolectric records started activities instead of launching them, so the tool page is
        // built by hand from the recorded intent.
        tool = Robolectric.buildActivity(UtilRewardActivity.class, next).setup().visible();
        UtilRewardActivity page = tool.get();
        // Lets the page's posted startup work run before it is laid out and returned.
        ShadowLooper.idleMainLooper();
        layout(page.getWindow().getDecorView());
        return page;
    }

    private static GridView keyboard(UtilRewardActivity page) {
        // The ball grid is the first child of this container.
        return (GridView) ((ViewGroup) page.findViewById(R.id.common_select_ball_v_gridview)).getChildAt(0);
    }

    /** Picks these numbers (1, 5, 10, 15, 20, 25 when none are given) and ticks the 二星 option. */
    private static void pick(UtilRewardActivity page, int... balls) {
        GridView keys = keyboard(page);
        // Ball n is adapter position n - 1. Each getView call builds a detached row whose click
        // must change the page's selection state, since the view itself is never shown.
        for (int ball : balls.length > 0 ? balls : new int[]{1, 5, 10, 15, 20, 25}) {
            keys.getAdapter().getView(ball - 1, null, keys).findViewById(R.id.ball_select_ll).performClick();
        }
        ((CheckBox) page.findViewById(R.id.cb_er_xing)).setChecked(true);
    }

    @Test
    public void calculateShowsTheBetCountFromTheServer() throws Exception {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.jisuan_bt).performClick();
        // The popup is recorded on the application's shadow. The wait covers the server reply that
        // fills it.
        waitFor(() -> shadowOf((android.app.Application) context).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf((android.app.Application) context).getLatestPopupWindow();
        // six numbers make C(6,2) = 15 two-number bets
        TextView counts = popup.getContentView().findViewById(R.id.ShowData_bottom_Tv);
        // trim() ignores surrounding whitespace in the shown text.
        assertEquals(String.format(context.getString(R.string.er_xing_zhu_info), "15"), counts.getText().toString().trim());
    }

    @Test
    public void repliesThatFailAfterLeavingTheToolPageShowNothing() throws Exception {
        openGangHao();
        // Kept in a local so the lambdas can drive this page's lifecycle down to destroy.
        ActivityController<UtilRewardActivity> page = tool;
        // the bet count, the odds and the calendar are asked for, and the server is gone by the time they fail
        AppDriver.failAfterLeaving(() -> {
            pick(page.get());
            page.get().findViewById(R.id.jisuan_bt).performClick();
            page.get().findViewById(R.id.peiLvButton_ly).performClick();
            // Idles after the odds tap so that tab settles before the calendar is tapped.
            ShadowLooper.idleMainLooper();
            page.get().findViewById(R.id.riQiButton_ly).performClick();
            ShadowLooper.idleMainLooper();
        }, () -> page.pause().stop().destroy());
    }

    @Test
    public void saveStoresTheTicketForTheNextDraw() throws Exception {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.chucun_bt).performClick();
        assertEquals(context.getString(R.string.selection_saved_toast), ShadowToast.getTextOfLatestToast());
        // Reads the stored tickets on the mock server side, under the HKHAO play, not through the
        // app's screens.
        List<INPUT_TW_item> stored = new ServletInput().list(context, null, "MARK6", "MINJIAN", "").input_item.get("HKHAO");
        assertEquals(1, stored.size());
        assertEquals("1,5,10,15,20,25", stored.get(0).input);
        // opt_zhu_2 holds the two-number bet count, which is 15 for six numbers.
        assertEquals("15", stored.get(0).opt_zhu_2);
    }

    @Test
    public void myRecordsListAndDeleteTheSavedTicket() throws Exception {
        MyRecordActivity records = saveTwoTicketsAndOpenRecords();
        RecyclerView list = ticketList(records);
        // One section header plus the two saved tickets.
        assertEquals(3, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText);
        // 2 tickets, and 18 is 15 + 3, that is C(6,2) + C(3,2).
        assertEquals(String.format(context.getString(R.string.section_title_hkhao_format), "2", "18"), title.getText().toString());
        // the records screen asks for the draws' fixtures (its reloads name the draw), as on a new install
        waitFor(() -> SharedPreferencesUtil.getInstance().exists("lhc_fixture"));

        // Row 1 is the six-number ticket, the first one saved, since row 0 is the header.
        deleteSecondTicket(records, list);
        assertEquals(context.getString(R.string.my_record_delete_success_toast), ShadowToast.getTextOfLatestToast());
        // the reload (and a pull-down) names the draw and lists the ticket left, with no error
        for (int pull = 0; pull < 2; pull++) {
            // The first pass checks the reload that follows the delete. The second fires the
            // refresh listener on the list's parent as a pull-down would.
            if (pull > 0) ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(list.getParent(), "mListener").onRefresh();
            layout(records.getWindow().getDecorView());
            // No dialog means the reload raised no error.
            assertEquals(null, AppDriver.dialog());
            assertEquals(2, list.getAdapter().getItemCount());
            // One ticket left with 3 bets, C(3,2), so the six-number ticket was the one removed.
            assertEquals(String.format(context.getString(R.string.section_title_hkhao_format), "1", "3"),
                    ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText)).getText().toString());
        }
    }

    @Test
    public void deletingWhileTheDrawRunsSaysWhyAndKeepsTheTicket() throws Exception {
        MyRecordActivity records = saveTwoTicketsAndOpenRecords();
        RecyclerView list = ticketList(records);
        // Putting the draw in progress on the server is what makes the delete fail.
        admin("start", "MARK6");
        try {
            // Fetched so the app sees the running draw before deleting.
            fetchSnapshot();
            deleteSecondTicket(records, list);
            assertEquals(context.getString(R.string.ERR_2011), ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
            // The failed delete leaves the header and both tickets.
            assertEquals(3, list.getAdapter().getItemCount());
        } finally {
            // Always finishes the draw with seven balls and reopens betting, so later tests do not
            // start with a draw in progress.
            for (int i = 0; i < 7; i++) admin("ball", "MARK6");
            admin("open", "MARK6");
        }
    }

    /** Ticks the list's second row in edit mode, taps delete and confirms. */
    private static void deleteSecondTicket(MyRecordActivity records, RecyclerView list) {
        // The toolbar's right text switches the list to edit mode. The layout after it attaches
        // the rows with their checkboxes.
        records.findViewById(R.id.toolbar_right_tv).performClick();
        layout(records.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ticketListCheckbox).performClick();
        records.findViewById(R.id.delete_iv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the delete's result on the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Saves two tickets (six numbers, then three) on the 港號 page and opens its records. */
    private MyRecordActivity saveTwoTicketsAndOpenRecords() {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.chucun_bt).performClick();
        // Three numbers give C(3,2) = 3 bets. The header's 18 (15 + 3) shows the first save
        // cleared the six earlier picks, since nine picked numbers would give C(9,2) = 36 bets.
        pick(page, 2, 3, 4);
        page.findViewById(R.id.chucun_bt).performClick();
        return openRecords(page);
    }

    /** Opens the records of the tool page's current draw (its toolbar's 記錄), laid out. */
    private static MyRecordActivity openRecords(UtilRewardActivity page) {
        page.findViewById(R.id.toolbar_right_tv).performClick();
        return show(MyRecordActivity.class, shadowOf(page).getNextStartedActivity());
    }

    private static <T extends android.app.Activity> T show(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume. The intent may be null, as for the paste screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        ShadowLooper.idleMainLooper();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    private static RecyclerView ticketList(MyRecordActivity records) {
        return ((EasyRecyclerView) records.findViewById(R.id.easyRecyclerView)).getRecyclerView();
    }

    /** Opens the tool page's calendar tab; returns its month pager (the Mark Six or the Taiwan one) once it has pages. */
    private static ViewPager calendarMonths(UtilRewardActivity page) throws Exception {
        page.findViewById(R.id.riQiButton_ly).performClick();
        ShadowLooper.idleMainLooper();
        ViewPager found = page.findViewById(R.id.viewPager);
        // The Mark Six and Taiwan calendars use different pager ids, so whichever exists is used.
        // The result goes into a new local because the wait's lambda needs a variable that is not
        // reassigned.
        ViewPager months = found != null ? found : page.findViewById(R.id.view_page_slip);
        waitFor(() -> months.getAdapter() != null);
        return months;
    }

    /** On the calendar tab, turns to the month of this draw (dd/MM/yyyy); returns its laid-out days. */
    private static RecyclerView drawMonthDays(UtilRewardActivity page, String date) throws Exception {
        ViewPager months = calendarMonths(page);
        PassThroughTabAdapter pages = (PassThroughTabAdapter) months.getAdapter();
        int month = 0;
        while (!(Integer.parseInt(date.substring(3, 5)) + date.substring(5)).equals(pages.getPageTitle(month))) month++;
        months.setCurrentItem(month);
        ShadowLooper.idleMainLooper();
        // The fragment returned must be the one already shown, since its view is read.
        RecyclerView days = pages.getItem(month).getView().findViewById(R.id.recyclerViewResults);
        layout(days);
        return days;
    }

    /** On the tool page's calendar tab, taps the day of this draw (dd/MM/yyyy) on its month's page. */
    private static MyRecordActivity openDrawDay(UtilRewardActivity page, String date, String kei) throws Exception {
        RecyclerView days = drawMonthDays(page, date);
        for (int i = 0; i < days.getChildCount(); i++) {
            // Each day cell tags drawnumber with the draw number, so the tap lands on the cell of
            // this draw.
            if (kei.equals(days.getChildAt(i).findViewById(R.id.drawnumber).getTag())) {
                days.getChildAt(i).findViewById(R.id.relativeLayout).performClick();
            }
        }
        return show(MyRecordActivity.class, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void keyboardShowsHowLongAgoEachNumberWasDrawnUnlessTurnedOff() throws Exception {
        GridView keys = keyboard(openGangHao());
        for (int ball = 1; ball <= 49; ball++) {
            TextView since = keys.getAdapter().getView(ball - 1, null, keys).findViewById(R.id.ball_num_remark);
            // Each ball's remark must equal special_excluded of its entry in draw_number_interval,
            // at index ball - 1.
            assertEquals(snapshot().draw_number_interval.get(ball - 1).special_excluded, since.getText().toString());
        }
        SharedPreferencesUtil.getInstance().putBoolean("activity_system_setting_haomaxianggechuxiancishu", false);
        // A new page is opened because the setting is read when the keyboard is built.
        keys = keyboard(openGangHao());
        assertEquals("", ((TextView) keys.getAdapter().getView(0, null, keys).findViewById(R.id.ball_num_remark)).getText().toString());
    }

    @Test
    public void taiwanGamesCalendarOpensMyRecordsOfTheDayTapped() throws Exception {
        // Cell 10 of the menu is 大樂透.
        UtilRewardActivity page = openTool(10, R.string.UTIL_DALETOU_TITLE);
        Custom_LotteryInfoDLTItem last = snapshot().tw_lot_result.get("DA_LE_TOU");
        MyRecordActivity records = openDrawDay(page, last.draw_date, last.draw_kei);
        String header = ((TextView) ((ViewGroup) ((ViewGroup) records.findViewById(R.id.liebiao_layout)).getChildAt(0)).getChildAt(0)).getText().toString();
        // The header shows the draw date, its weekday, and the draw number from its seventh
        // character on.
        assertEquals(last.draw_date + "(" + last.draw_date_week + ")-" + last.draw_kei.substring(6) + "期", header);
    }

    @Test
    public void taiwanGamesCalendarKeepsItsDrawsAfterScrollingBack() throws Exception {
        UtilRewardActivity page = openTool(10, R.string.UTIL_DALETOU_TITLE);
        Custom_LotteryInfoDLTItem last = snapshot().tw_lot_result.get("DA_LE_TOU");
        RecyclerView days = drawMonthDays(page, last.draw_date);
        List<Object> before = new ArrayList<>(), after = new ArrayList<>();
        // The 42 positions are six rows of seven days.
        for (int i = 0; i < 42; i++) before.add(days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.drawnumber).getTag());
        // a screen two weeks high: scroll to the month's end and back, then see the whole month
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        days.layout(0, 0, 1080, 100);
        days.scrollBy(0, 1000);
        days.scrollBy(0, -1000);
        layout(days);
        for (int i = 0; i < 42; i++) after.add(days.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.drawnumber).getTag());
        assertTrue(before.contains(last.draw_kei));
        assertEquals(before, after);
    }

    @Test
    public void calendarTabShowsTheDaysAgainAfterRotation() throws Exception {
        // 港號 has the Mark Six calendar, 大樂透 the Taiwan one
        for (int[] tool : new int[][]{{1, R.string.GangHao}, {10, R.string.UTIL_DALETOU_TITLE}}) {
            // A separate controller is built from the tool page's intent, so the recreate below
            // does not affect tool.
            ActivityController<UtilRewardActivity> page = Robolectric.buildActivity(UtilRewardActivity.class,
                    openTool(tool[0], tool[1]).getIntent()).setup().visible();
            for (int shown = 0; shown < 2; shown++) {
                // recreate() destroys and rebuilds the activity as a rotation does, and the
                // calendar must fill again.
                if (shown > 0) page.recreate();
                ViewPager months = calendarMonths(page.get());
                layout(page.get().getWindow().getDecorView());
                // The pager's first attached child holds the days list read here.
                RecyclerView days = months.getChildAt(0).findViewById(R.id.recyclerViewResults);
                assertTrue(days.getAdapter() != null && days.getAdapter().getItemCount() > 0);
            }
        }
    }

    @Test
    public void winningTicketsAreFlaggedAndShownAloneAfterTheDraw() throws Exception {
        UtilRewardActivity page = openGangHao();
        pick(page);
        page.findViewById(R.id.chucun_bt).performClick();
        pick(page, 2, 3, 4, 6, 7, 9);
        page.findViewById(R.id.chucun_bt).performClick();
        // The draw shares only 1 and 5 with the first ticket (1, 5, 10, 15, 20, 25) and nothing
        // with the second (2, 3, 4, 6, 7, 9), so exactly one ticket wins.
        for (int ball : new int[]{1, 5, 33, 41, 8, 27, 19}) admin("ball", "MARK6&number=" + ball);
        // the next start's sync checks the saved tickets against the draw
        final boolean[] synced = {false};
        new DrawResultSync(context, new Handler(Looper.getMainLooper(), msg -> synced[0] = true));
        waitFor(() -> synced[0]);

        DrawInfoItem drawn = snapshot().lhc_result;
        // A fresh tool page, whose calendar day for the finished draw opens that draw's records.
        MyRecordActivity records = openDrawDay(openGangHao(), drawn.draw_date, drawn.draw_kei);
        RecyclerView list = ticketList(records);
        // One header plus the two tickets.
        assertEquals(3, list.getAdapter().getItemCount());
        // 只看中獎, the last play type of the filter bar
        ViewGroup types = (ViewGroup) ((ViewGroup) ((ViewGroup) records.findViewById(R.id.liebiao_layout)).getChildAt(1)).getChildAt(0);
        types.getChildAt(types.getChildCount() - 1).performClick();
        layout(records.getWindow().getDecorView());
        // The header plus the single winning ticket.
        assertEquals(2, list.getAdapter().getItemCount());
        View winner = list.findViewHolderForAdapterPosition(1).itemView;
        // of its 15 two-number bets, 1-5 won
        assertEquals(String.format(context.getString(R.string.corner_top_right_format), "1/15"),
                ((TextView) winner.findViewById(R.id.topRightText)).getText().toString());
        assertEquals(View.VISIBLE, winner.findViewById(R.id.bingoIcon).getVisibility());
    }

    @Test
    public void sharedTicketsComeBackFromTheirCodeAndAreSaved() throws Exception {
        MyRecordActivity records = saveTwoTicketsAndOpenRecords();
        // Edit mode, select all, then share. The share starts a chooser whose wrapped intent
        // carries the text, and the same text must also be on the clipboard.
        records.findViewById(R.id.toolbar_right_tv).performClick();
        records.findViewById(R.id.ball_all_select_cb).performClick();
        records.findViewById(R.id.share_iv).performClick();
        waitFor(() -> shadowOf(records).peekNextStartedActivity() != null);
        String text = ((Intent) shadowOf(records).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertEquals(text, ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // The paste screen is opened with no intent.
        ShareRecordActivity paste = show(ShareRecordActivity.class, null);
        ((EditText) paste.findViewById(R.id.et_sharedata)).setText("#ZZZZZZ#");
        paste.findViewById(R.id.my_record_commit_bt).performClick();
        waitFor(() -> AppDriver.dialog() != null);
        // This code is rejected with ERR_2013. The dialog is dismissed so a later
        // AppDriver.dialog() call is not given this one.
        assertEquals(context.getString(R.string.ERR_2013), ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
        AppDriver.dialog().dismiss();
        ((EditText) paste.findViewById(R.id.et_sharedata)).setText(text);
        paste.findViewById(R.id.my_record_commit_bt).performClick();
        waitFor(() -> shadowOf(paste).peekNextStartedActivity() != null);

        ShowShareRecordActivity shared = show(ShowShareRecordActivity.class, shadowOf(paste).getNextStartedActivity());
        RecyclerView tickets = shared.findViewById(R.id.myRecordListRv);
        // One header plus the two pasted tickets.
        assertEquals(3, tickets.getAdapter().getItemCount());
        ((EditText) tickets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.remark)).setText("朋友的");
        shared.findViewById(R.id.toolbar_right_tv).performClick();
        waitFor(() -> shadowOf(shared).peekNextStartedActivity() != null);
        Intent mine = shadowOf(shared).getNextStartedActivity();
        // ActivityName tells the records screen which screen opened it.
        assertEquals("ShowShareRecordActivity", mine.getStringExtra("ActivityName"));

        // the two pasted tickets are saved after my own two, in the paste screen's order
        RecyclerView list = ticketList(show(MyRecordActivity.class, mine));
        // 4 tickets, and 36 is the 18 bets of my own two plus the 18 of the pasted copies.
        assertEquals(String.format(context.getString(R.string.section_title_hkhao_format), "4", "36"),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.titleText)).getText().toString());
        // Rows 1 and 2 are my own tickets, so row 3 is the first pasted ticket, the one given the
        // remark.
        assertEquals("朋友的", ((TextView) list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.remarkText)).getText().toString());
    }

    @Test
    public void pastDrawsTabListsTheServersHistoryAndShowsItsErrorMessage() throws Exception {
        UtilRewardActivity page = openGangHao();
        page.findViewById(R.id.wangqiJiLuButton_ly).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView draws = page.findViewById(R.id.rv);
        waitFor(() -> draws.getAdapter() != null && draws.getAdapter().getItemCount() > 1);
        layout(page.getWindow().getDecorView());
        // The latest draw number is read from the cached DXAX preference JSON, with "{}" used when
        // that entry is absent.
        String latest = new JSONObject(SharedPreferencesUtil.getInstance().getString("DXAX", "{}"))
                .getJSONObject("lhc_result").getString("draw_kei");
        TextView first = draws.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.qibie_riqi_tv);
        assertTrue(first.getText().toString(), first.getText().toString().startsWith(latest));
        UtilRewardRecentlyLotteryRecordFragment tab = null;
        // Finds the tab's fragment among those the page holds, and keeps the last match.
        for (androidx.fragment.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof UtilRewardRecentlyLotteryRecordFragment) tab = (UtilRewardRecentlyLotteryRecordFragment) f;
        }
        // a pull-down answered with the server's error reply (what it sends when it fails)
        Message reply = Message.obtain();
        reply.arg1 = 99999999;
        reply.obj = "{\"status_code\":\"9000\",\"status_msg\":\"伺服器錯誤\",\"show_status_msg\":\"Y\"}";
        // Sent straight to the fragment's private handler with no network call, and then idled so
        // it is handled before the dialog is read.
        ReflectionHelpers.<Handler>getField(tab, "handler").sendMessage(reply);
        ShadowLooper.idleMainLooper();
        // The dialog shows status_msg because the reply sets show_status_msg to "Y".
        assertEquals("伺服器錯誤", ((TextView) AppDriver.dialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void oddsTabSearchesTheServersOdds() throws Exception {
        UtilRewardActivity page = openGangHao();
        page.findViewById(R.id.peiLvButton_ly).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView odds = page.findViewById(R.id.recyclerview_peilv);
        // Waits for both the cached odds and the list's adapter before searching.
        waitFor(() -> SharedPreferencesUtil.getInstance().exists("odds") && odds.getAdapter() != null);
        ((EditText) page.findViewById(R.id.et_search)).setText("二");
        // The layout after the text change attaches the filtered rows.
        layout(page.getWindow().getDecorView());
        // the header and the one HKHAO row whose name holds the search text
        assertEquals(2, odds.getAdapter().getItemCount());
        View row = odds.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 is the header, so the match is at row 1.
        assertEquals("二星", ((TextView) row.findViewById(R.id.title_1_tv)).getText().toString());
    }
}
