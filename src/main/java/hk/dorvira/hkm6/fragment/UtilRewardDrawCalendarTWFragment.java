/*
 * Builds a month-by-month calendar of lottery draws for one reward type, with one
 * RewardRecordGridFragment page per month in a ViewPager. setupPages reads the fixture JSON cached
 * under "lhc_fixture" in SharedPreferences and picks the draw list for the game in rewardInfo. It
 * splits that list into consecutive months and hands each month's draws to its page. It runs once
 * from onActivityCreated with whatever is cached, and again from responseHandler when the
 * LhcFixtureRequest started in onResume succeeds. currentPage, firstLoad and the month lists are
 * shared between the build and the page-change listener, so the title follows whichever page is
 * shown.
 */
package hk.dorvira.hkm6.fragment;

import request.LhcFixtureRequest;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.fragment.RewardRecordGridFragment;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.PassThroughTabAdapter;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.CalendarCalculate;
import hk.dorvira.hkm6.util.JsonArray;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilRewardDrawCalendarTWFragment extends Fragment {
    private String firstArgument;
    private String secondArgument;

    /**
     * Kept from onCreateView so onDestroyView can clear the bound view fields; unbinding a second
     * time throws.
     */
    Unbinder binding;

    /**
     * Set by setupPages for the page that matches today's month, and by onPageSelected on every
     * swipe.
     */
    @BindView(R.id.month_title)
    TextView month_title; // 日期 標題

    @BindView(R.id.draw_sun_tv)
    TextView drawSunTv;
    @BindView(R.id.draw_mon_tv)
    TextView drawMonTv;
    @BindView(R.id.draw_tues_tv)
    TextView drawTuesTv;
    @BindView(R.id.draw_wed_tv)
    TextView drawWedTv;
    @BindView(R.id.draw_thur_tv)
    TextView drawThurTv;
    @BindView(R.id.draw_fri_tv)
    TextView drawFriTv;
    @BindView(R.id.draw_sat_tv)
    TextView drawSatTv;

    /**
     * Its adapter is replaced on every setupPages run; page positions match indexes in
     * monthFragments and monthTitles.
     */
    @BindView(R.id.view_page_slip)
    ViewPager viewPager;
    PassThroughTabAdapter adapter;

    /**
     * Shown only for DA_LE_TOU with the GUANGFANG type; setupPages hides it for every other
     * combination.
     */
    @BindView(R.id.jiacai_ly)
    LinearLayout jiacaiLy;


    /**
     * Set true in onActivityCreated and cleared the first time setupPages reaches today's month,
     * so only that first build moves the pager to it.
     */
    boolean firstLoad = false; // 是否第1次 更新用

    /**
     * Number of month pages; stays 1 until computeDateRange sets it to getMonth's result plus one.
     */
    int monthCount = 1; // 多少月
    /**
     * Shared with computeDateRange; after the order check it anchors every page label through
     * getMonthCalculate(firstDrawDate, i).
     */
    String firstDrawDate; // 1st 開獎日
    String lastDrawDate;  // last開獎日
    /**
     * Pager position to restore on rebuild: the first build sets it to today's month, and
     * onPageSelected overwrites it afterwards, so a refresh keeps the page the user was on.
     */
    int currentPage = 0;
    /**
     * Supplies getRewardType and getGuangfangOrMingjianType, which select the draw list; it is set
     * through setRewardInfo, not the arguments Bundle, and must be non-null before
     * onActivityCreated because setupPages dereferences it without a check.
     */
    UtilRewardActivityBaseInfo rewardInfo;


    /**
     * Parallel lists rebuilt on each setupPages run: index i holds month i's page and its "m/y"
     * label, which onPageSelected reads by pager position.
     */
    List monthFragments;
    List monthTitles = null;


    public UtilRewardDrawCalendarTWFragment() {


    }


    // Request 欄次api回來
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The reply string in msg.obj must carry status_code, status_msg and show_status_msg;
            // a missing key or a non-String value throws and is only printed, leaving the pages as
            // they were.
            if (msg.arg1 == 99999999) {   // 連線結束
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonResult = new JSONObject((String) msg.obj);
                    String statusCode = (String) jsonResult.get("status_code");
                    String statusMsg = (String) jsonResult.get("status_msg");
                    String showStatusMsg = (String) jsonResult.get("show_status_msg"); // Y / N

                    // Status "0" rebuilds every month page from the cached fixture, keeping
                    // currentPage.
                    if (statusCode.equals("0")) { // 正確
                        setupPages();
                    } else {
                        // Other statuses show the server message only when show_status_msg is "Y";
                        // the Confirm button does nothing beyond closing the dialog.
                        if (showStatusMsg.equals("Y")) { // 需跳視窗
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext(), R.style
                                    .AppCompatAlertDialogStyle);
                            alertDialogBuilder.setMessage(statusMsg);
                            alertDialogBuilder.setTitle(getContext().getString(R.string.date_picker_title));
                            alertDialogBuilder.setCancelable(true);
                            alertDialogBuilder.setNegativeButton(getString(R.string
                                            .Confirm)
                                    , new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    });
                            alertDialogBuilder.show();

                        }
                    }

                } catch (Exception e) {
                    System.out.println("Exception DrawCalendarActivity-->Handler");
                }
            }

            // The HUD is dismissed even on failure; the alert is skipped once the fragment is
            // detached, because getString needs an attached fragment.
            if (msg.arg1 == 99999997) { // 連線錯誤
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),getString(R.string.In_Net_Work));
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });


    /**
     * 計算firstDrawDate / lastDrawDate 2個日期 及 月数
     */
    private void computeDateRange() {


        // Repeats the lookup and ordering done in setupPages to set firstDrawDate, lastDrawDate
        // and monthCount; when the cache entry is absent or a step throws, monthCount keeps its
        // previous value.
        String gameType = rewardInfo.getRewardType();
        String fantasyStrip = rewardInfo.getGuangfangOrMingjianType();
        JSONArray drawIssues = null;

        if (SharedPreferencesUtil.getInstance().exists("lhc_fixture")) {
            {
                String lhc_fixture_json = SharedPreferencesUtil.getInstance().getString("lhc_fixture", "{}");
                JSONObject lhc_fixture = null;

                try {
                    lhc_fixture = new JSONObject(lhc_fixture_json);
                    if (gameType.equals("FANTASY_5")) {
                        drawIssues = lhc_fixture.getJSONArray("ttl_fixture");
                    } else {
                        JSONObject tw_lot_fixture = lhc_fixture.getJSONObject("tw_lot_fixture");
                        drawIssues = tw_lot_fixture.getJSONArray(gameType + "_" + fantasyStrip);
                    }

                    firstDrawDate = drawIssues.getJSONObject(0).getString("draw_date"); // 開獎日 1st
                    lastDrawDate = drawIssues.getJSONObject((drawIssues.length() - 1)).getString("draw_date"); // 開獎日 last
                    firstDrawDate = drawIssues.getJSONObject(0).getString("draw_date"); // 開獎日 1st
                    lastDrawDate = drawIssues.getJSONObject((drawIssues.length() - 1)).getString("draw_date"); // 開獎日 last

                    // When big0rSmall returns 1, the list is passed through JsonArray.exchange and
                    // both bounds are re-read from the result.
                    if (CalendarCalculate.big0rSmall(firstDrawDate, lastDrawDate) == 1) { // 1>2 , 数字大变小 , 日期由小变大
                        JsonArray JsonArrayUtil = new JsonArray();
                        drawIssues = JsonArrayUtil.exchange(drawIssues);
                        firstDrawDate = drawIssues.getJSONObject(0).getString("draw_date"); // 開獎日 1st
                        lastDrawDate = drawIssues.getJSONObject((drawIssues.length() - 1)).getString("draw_date"); // 開獎日 last

                    }
                    // Adding one counts both end months, so a getMonth result of 2 yields 3 pages.
                    monthCount = CalendarCalculate.getMonth(firstDrawDate, lastDrawDate) + 1;

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 使用 lhc_fixture 資料 建立每月頁面
    private void setupPages() {

        // Works only from the SharedPreferences cache; if "lhc_fixture" is absent, nothing is
        // rebuilt and the pager keeps its old adapter.
        String gameType = rewardInfo.getRewardType();
        String fantasyStrip = rewardInfo.getGuangfangOrMingjianType();
        JSONArray drawIssues = null;

        if (SharedPreferencesUtil.getInstance().exists("lhc_fixture")) {


            {

                String lhc_fixture_json = SharedPreferencesUtil.getInstance().getString("lhc_fixture", "{}");
                JSONObject lhc_fixture = null;
                String drawDate = "";
                try {
                    lhc_fixture = new JSONObject(lhc_fixture_json);

                    // FANTASY_5 reads the top-level "ttl_fixture" array; every other game reads
                    // tw_lot_fixture under the two type strings joined by "_", so a missing
                    // combination makes getJSONArray throw JSONException.
                    if (gameType.equals("FANTASY_5")) {
                        drawIssues = lhc_fixture.getJSONArray("ttl_fixture");
                    } else {
                        JSONObject tw_lot_fixture = lhc_fixture.getJSONObject("tw_lot_fixture");
                        drawIssues = tw_lot_fixture.getJSONArray(gameType + "_" + fantasyStrip);
                    }
                    firstDrawDate = drawIssues.getJSONObject(0).getString("draw_date"); // 開獎日 1st
                    lastDrawDate = drawIssues.getJSONObject((drawIssues.length() - 1)).getString("draw_date"); // 開獎日 last


                    // drawIssues is replaced by the reordered array, so the month loop below walks
                    // it in the same order that firstDrawDate was taken from.
                    if (CalendarCalculate.big0rSmall(firstDrawDate, lastDrawDate) == 1) { // 1>2 , 数字大变小 , 日期由小变大
                        JsonArray JsonArrayUtil = new JsonArray();
                        drawIssues = JsonArrayUtil.exchange(drawIssues);
                        firstDrawDate = drawIssues.getJSONObject(0).getString("draw_date"); // 開獎日 1st
                        lastDrawDate = drawIssues.getJSONObject((drawIssues.length() - 1)).getString("draw_date"); // 開獎日 last
                    }


                    // drawDate starts at the first draw and then always holds the date of the next
                    // unconsumed draw, the lookahead the month loop compares against.
                    drawDate = drawIssues.getJSONObject(0).getString("draw_date"); // 開獎日 1st
                } catch (Exception e) {
                    e.printStackTrace();
                    drawDate = "";
                }
                // A null list means the lookup failed; the existing pages and adapter are left
                // untouched.
                if (drawIssues != null) {


                    // Must run before the loop because monthCount bounds it.
                    computeDateRange();  // 計算月数

                    monthFragments = new ArrayList();
                    monthTitles = new ArrayList();


                    JSONArray drawIssueDate = null;
                    int index = 0;

                    // One page is built per month, even for a month with no draws, which gets an
                    // empty array.
                    for (int i = 0; i < monthCount; i++) { // 要分幾個月
                        try {
                            drawIssueDate = new JSONArray();
                            String juindate = "";
                            // index is shared across months, so each draw is added at most once.
                            // For example, with draws A and B in month 0 and C in month 1: A
                            // matches and is added, and B becomes the lookahead. B is added and C
                            // becomes the lookahead, which fails month 0. Month 1 then adds C.
                            while (CalendarCalculate.isSameMonth("01/" + CalendarCalculate.getMonthCalculate(firstDrawDate, i), drawDate)) {
                                if (index < drawIssues.length()) {
                                    drawDate = drawIssues.getJSONObject(index).getString("draw_date");
                                    (drawIssueDate).put(drawIssues.getJSONObject(index));

                                    juindate += drawDate + "  ";
                                    index++;
                                    if (index < drawIssues.length()) {
                                        drawDate = drawIssues.getJSONObject(index).getString("draw_date");
                                    }

                                } else {
                                    // After the last draw the lookahead still matches the final
                                    // month, so only this break ends the loop.
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            // The page for this month is still added below, holding the draws
                            // collected before the failure.
                            e.printStackTrace();
                            drawDate = "";
                        }
                        // Each page gets its "m/y" label, this month's draws as a JSON string, the
                        // game type and rewardInfo.
                        monthFragments.add(RewardRecordGridFragment.newInstance(CalendarCalculate.getMonthCalculate(firstDrawDate, i), drawIssueDate.toString(), gameType, rewardInfo));
                        monthTitles.add(CalendarCalculate.getMonthCalculate(firstDrawDate, i));

                        Calendar today = Calendar.getInstance();
                        // Builds today's "01/m/yyyy" from Calendar.MONTH plus one, because that
                        // field counts months from zero.
                        if (CalendarCalculate.isSameMonthYear("01/" + CalendarCalculate.getMonthCalculate(firstDrawDate, i), "01/" + (today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.YEAR))) {
                            if (firstLoad) {
                                currentPage = i; // 第一次
                                firstLoad = false;
                            }
                            String s = CalendarCalculate.getMonthCalculate(firstDrawDate, i);
                            String monthTitle = s.substring(s.indexOf("/") + 1, s.length()) + "年" + s.substring(0, s.indexOf("/")) + "月";  // m/y => y年 m月


                            // Only today's month sets the title here; if today lies outside the
                            // fixture range, the title waits for a page selection.
                            month_title.setText(monthTitle); // 月标题
                        }

                    }


                    adapter = new PassThroughTabAdapter(getChildFragmentManager(), monthFragments, monthTitles);
                    viewPager.setAdapter(adapter);
                    // A negative position is clamped to the first page.
                    viewPager.setCurrentItem(currentPage < 0 ? 0 : currentPage);


                    if (gameType.equals("DA_LE_TOU") && fantasyStrip.equals("GUANGFANG")) {
                        jiacaiLy.setVisibility(View.VISIBLE);
                    } else {
                        jiacaiLy.setVisibility(View.GONE);
                    }

                }
            }

        }
    }


    /**
     * 滑动改变标题
     */
    private void setPageChangeListener() {

        // setOnPageChangeListener keeps a single listener; onPageSelected reformats the selected
        // label into the title and records currentPage for the next rebuild.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


                // Positions come from the adapter that setupPages built from this same list, so
                // the index always has a label.
                String monthTitle = (String) monthTitles.get(i);
                String monthTitleString = monthTitle.substring(monthTitle.indexOf("/") + 1, monthTitle.length()) + "年" + monthTitle.substring(0, monthTitle.indexOf("/")) + "月";  // m/y => y年 m月

                month_title.setText(monthTitleString); // 月标题
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * rewardInfo goes through a setter on the instance; only the two strings are stored in the
     * arguments.
     */
    public static UtilRewardDrawCalendarTWFragment newInstance(String param1, String param2, UtilRewardActivityBaseInfo rewardInfo) {
        UtilRewardDrawCalendarTWFragment fragment = new UtilRewardDrawCalendarTWFragment();

        fragment.setRewardInfo(rewardInfo);

        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRewardInfo(UtilRewardActivityBaseInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Must be set before setupPages so that this first build jumps to today's month; later
        // builds from responseHandler keep currentPage instead.
        firstLoad = true; // 第1次 計算
        setupPages();
        setPageChangeListener();
        // The HUD shown here is dismissed by responseHandler when the request started in onResume
        // answers or fails.
        ProgressHudHelper.showDim_background(getContext());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArgument = getArguments().getString("param1");
            secondArgument = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_util_reward_draw_calendar_tw_reward, container, false);
        // Fills every @BindView field; they are null until this returns and become null again in
        // onDestroyView.
        binding = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();

    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onResume() {
        // Each resume starts a new fixture request whose reply arrives in responseHandler; the
        // request object itself is not kept.
        LhcFixtureRequest lhcFixtureRequest = new LhcFixtureRequest(getContext(), responseHandler);
        super.onResume();
    }
}
