/*
 * Shows draw dates as a paged calendar, one page per month. setupPager reads the cached
 * "lhc_fixture" JSON from SharedPreferences, puts it in ascending date order, splits the entries
 * into consecutive months and creates one RewardRecordFragment page per month, with the months
 * list feeding both the PassThroughTabAdapter and the month_title header. onActivityCreated builds
 * the pager from whatever is cached and shows a progress HUD; onResume starts an LhcFixtureRequest
 * whose reply reaches messageHandler, which dismisses the HUD and rebuilds the pager on status
 * code "0". The first build jumps to the current system month, while later builds keep
 * currentPage, the page the user last selected.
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
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import app.fragment.RewardRecordFragment;

import org.json.JSONArray;
import org.json.JSONObject;

public class UtilRewardDrawCalendarFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String param1;
    private String param2;
    Unbinder unbinder;

    /**
     * Month/year strings in page order, as returned by getMonthCalculate; onPageSelected indexes
     * it by page position, so it must stay aligned with pages.
     */
    List months;

    /**
     * Passed as is to every RewardRecordFragment page; newInstance stores it in this field, not in
     * the arguments Bundle.
     */
    UtilRewardActivityBaseInfo activityInfo;

    public UtilRewardDrawCalendarFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @param activityBaseInfo Activity information passed to each month page.
     * @return A new instance of fragment UtilRewardDrawCalendarFragment.
     */
    public static UtilRewardDrawCalendarFragment newInstance(String param1, String param2,UtilRewardActivityBaseInfo activityBaseInfo) {
        UtilRewardDrawCalendarFragment fragment = new UtilRewardDrawCalendarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.setActivityInfo(activityBaseInfo);
        return fragment;
    }

    public void setActivityInfo(UtilRewardActivityBaseInfo activityInfo) {
        this.activityInfo = activityInfo;
    }

    @BindView(R.id.month_title)
    TextView month_title;

    @BindView(R.id.drawSunTv)
    TextView drawSunTv;
    @BindView(R.id.drawMonTv)
    TextView drawMonTv;
    @BindView(R.id.drawTuesTv)
    TextView drawTuesTv;
    @BindView(R.id.drawWedTv)
    TextView drawWedTv;
    @BindView(R.id.drawThurTv)
    TextView drawThurTv;
    @BindView(R.id.drawFriTv)
    TextView drawFriTv;
    @BindView(R.id.drawSatTv)
    TextView drawSatTv;


    @BindView(R.id.viewPager)
    ViewPager viewPager;

    PassThroughTabAdapter pagerAdapter;
    String startDate, endDate;
    /**
     * True only until the first build has found the page for the current month; later builds then
     * leave currentPage alone.
     */
    boolean firstLoad = false;
    List pages;
    /**
     * Number of month pages; when loadFixtureRange cannot parse the cache it keeps its previous
     * value, 1 at first.
     */
    int monthCount = 1;
    /**
     * Page to show after a build; onPageSelected updates it, so a rebuild from messageHandler
     * returns to the page the user was on.
     */
    int currentPage = 0;
    /**
     * Runs after onCreateView has bound the views, so setupPager can use viewPager and
     * month_title. The HUD shown here is dismissed only in messageHandler, when the request sent
     * from onResume answers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstLoad = true;
        setupPager();
        addPageChangeListener();
        ProgressHudHelper.showDim_background(getContext());


    }

    /**
     * Sets monthCount from the first and last draw_date of the cached fixture, taken in ascending
     * order, plus one, so the last month gets its own page: if getMonth yields 2, three pages are
     * built. Any JSON error is printed and monthCount keeps its previous value.
     */
    private void loadFixtureRange() {
        if(!SharedPreferencesUtil.getInstance().exists("lhc_fixture")){
            return;
        }

        String eightballFixture = SharedPreferencesUtil.getInstance().getString("lhc_fixture", "{}");


        try {
            JSONObject jsonObject = new JSONObject(eightballFixture);
            JSONArray jsonArray = jsonObject.getJSONArray("lhc_fixture");

            startDate = jsonArray.getJSONObject(0).getString("draw_date");
            endDate = jsonArray.getJSONObject(jsonArray.length()-1).getString("draw_date");
            startDate = jsonArray.getJSONObject(0).getString("draw_date");
            endDate = jsonArray.getJSONObject(jsonArray.length()-1).getString("draw_date");

            // 當 startDate > endDate 表示 JSON的array是反過來排列的,要加以排列過來,最新的東東在後
            if(CalendarCalculate.big0rSmall(startDate,endDate)==1){
                // Dates are read again from the reordered copy, so startDate is the earlier end of
                // the range.
                JSONArray invertJsonArray = new JsonArray().exchange(jsonArray);
                startDate = invertJsonArray.getJSONObject(0).getString("draw_date");
                endDate = invertJsonArray.getJSONObject(invertJsonArray.length()-1).getString("draw_date");
            }

            // 讓畫面能滑到最後一個月
            monthCount = CalendarCalculate.getMonth(startDate, endDate) + 1;


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds pages, months and the adapter from scratch on each call; it runs once from
     * onActivityCreated and again whenever the fixture request reports success.
     */
    private void setupPager() {
        if(!SharedPreferencesUtil.getInstance().exists("lhc_fixture")){
            return;
        }
        String lhcFixture = SharedPreferencesUtil.getInstance().getString("lhc_fixture","{}");

        // Ends up holding the fixture array in ascending order; it stays null if the cache cannot
        // be parsed, and then no pages are built.
        JSONArray displayNull = null;

        String displayStartDate = ""; //最初始的日期
        try {
            JSONObject eightballFixtureJson = new JSONObject(lhcFixture);
            JSONArray array = eightballFixtureJson.getJSONArray("lhc_fixture");
            displayNull = array;
            startDate = array.getJSONObject(0).getString("draw_date");
            endDate = array.getJSONObject(array.length()-1).getString("draw_date");
            // 當 startDate > endDate 表示 JSON的array是反過來排列的,要加以排列過來,最新的東東在後
            if(CalendarCalculate.big0rSmall(startDate,endDate)==1){
                // Both the array and the start and end dates come from the reordered copy, so the
                // month walk below runs from earliest to latest.
                array = new JsonArray().exchange(array);
                displayNull = array;
                startDate = array.getJSONObject(0).getString("draw_date");
                endDate = array.getJSONObject(array.length()-1).getString("draw_date");
            }

            displayStartDate = displayNull.getJSONObject(0).getString("draw_date");
        }catch (Exception ex){
            ex.printStackTrace();
        }

        if(null != displayNull) {

            // Recomputes monthCount from the same cache before the loop uses it; it also reassigns
            // startDate and endDate to the ordered values.
            loadFixtureRange();

            // newarray_index is a cursor into displayNull shared by all months: each month takes
            // the entries after the previous month's, which works only because displayNull is in
            // ascending date order.
            int newarray_index = 0;
            pages = new ArrayList();
            months = new ArrayList();

            JSONArray jsonArray = null;
            for (int i = 0; i < monthCount; i++) {
                String displayEndDateOneMonth = ""; //該月的開獎日期

                try {
                    jsonArray = new JSONArray();
                    // Takes entries while the cursor's date falls in month i;
                    // getMonthCalculate(startDate, i) is the month i steps after the first draw
                    // month, and the "01/" prefix turns it into a day/month/year date for the
                    // comparison.
                    while (CalendarCalculate.isSameMonth("01/" + CalendarCalculate.getMonthCalculate(startDate,i), displayStartDate)) {
                        displayStartDate =  displayNull.getJSONObject(newarray_index).getString("draw_date");
                        jsonArray.put(displayNull.getJSONObject(newarray_index));
                        displayEndDateOneMonth = displayEndDateOneMonth + displayStartDate + "  ";

                        newarray_index++;
                        // At the last entry displayStartDate is not advanced, so the loop
                        // condition still holds and the next getJSONObject throws; the catch below
                        // ends that month's walk and keeps what was collected.
                        if(newarray_index < displayNull.length()) {
                            displayStartDate = displayNull.getJSONObject(newarray_index).getString("draw_date");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Blanking displayStartDate means later months are compared against an empty
                    // string instead of the last entry's date.
                    displayStartDate = "";
                }
                // Each page gets its month and only that month's entries as a JSON string; pages
                // and months are appended together so their indexes match.
                pages.add(RewardRecordFragment.newInstance(CalendarCalculate.getMonthCalculate(startDate,i), jsonArray.toString(), "ActivityName", activityInfo));
                months.add(CalendarCalculate.getMonthCalculate(startDate, i));
                Calendar now = Calendar.getInstance();
                // Calendar.MONTH counts from zero, hence the +1, giving the same 01/month/year
                // form as the fixture-derived string.
                String strSystemDate = "01/" + (now.get(Calendar.MONTH)+1) + "/" + now.get(Calendar.YEAR);

                if (CalendarCalculate.isSameMonthYear("01/" + CalendarCalculate.getMonthCalculate(startDate,i), strSystemDate)){
                    // Only the first build moves currentPage to the current month.
                    if(firstLoad){
                        currentPage = i;
                        firstLoad = false;
                    }
                    String strMon = CalendarCalculate.getMonthCalculate(startDate,i);
                    // Text after the slash is the year and text before it the month, so a string
                    // of the form M/YYYY becomes YYYY年M月.
                    month_title.setText(strMon.substring(strMon.indexOf("/")+1,strMon.length())+ "年"+strMon.substring(0,strMon.indexOf("/"))+"月");
                }
            }
            pagerAdapter = new PassThroughTabAdapter(getChildFragmentManager(), pages, months);
            viewPager.setAdapter(pagerAdapter);
            // If no month matched the system month, currentPage keeps its earlier value, which
            // starts at 0.
            viewPager.setCurrentItem((currentPage>=0)? currentPage:0);

        }
    }


    /**
     * Keeps month_title and currentPage in step with swipes; it is registered after the first
     * setupPager, so the first title comes from setupPager itself.
     */
    private void addPageChangeListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Same formatting as in setupPager; months must hold an entry for every page index
                // or this throws.
                String strMon = (String)months.get(i);
                month_title.setText(strMon.substring(strMon.indexOf("/")+1,strMon.length())+ "年"+strMon.substring(0,strMon.indexOf("/"))+"月");
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //handler
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // One arg1 value carries a JSON reply string in obj, another leads to the connection
            // error dialog; both dismiss the HUD shown in onActivityCreated.
            if (message.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String strRecv = (String)message.obj;
                    JSONObject jsonRecv = new JSONObject(strRecv);

                    // Each field is cast to String, so a missing key or a non-string value throws
                    // into the catch, which prints only a fixed line and shows no dialog.
                    String status_code = (String) jsonRecv.get("status_code");
                    String status_msg = (String) jsonRecv.get("status_msg");
                    String show_status_msg = (String) jsonRecv.get("show_status_msg");

                    if (status_code.equals("0")) {

                        // On success the pager is rebuilt from the preference cache.
                        setupPager();

                    } else {

                        // The server message is shown only when show_status_msg is "Y"; the OK
                        // button just closes the dialog.
                        if (show_status_msg.equals("Y")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),R.style.DefaultDialog);
                            builder.setMessage(status_msg);
                            builder.setTitle(getContext().getString(R.string.signUp_warm));
                            builder.setCancelable(true);
                            builder.setNegativeButton(getString(R.string.permissionsDialog_Ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                            builder.show();
                        }
                    }

                } catch (Exception ex) {
                    System.out.println("Exception DrawCalendarActivity-->Handler");
                }
            }

            if (message.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
                // isAdded guards getString and the dialog against a reply that arrives after the
                // fragment has been detached.
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.custom_map_title26));
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;

        }

    });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_draw_calendar, container, false);
        // The fields bound here are used by setupPager in onActivityCreated, which runs after
        // this.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        // A request goes out on every resume, so each return to this screen fetches the fixture
        // again and, on success, rebuilds the pager.
        new LhcFixtureRequest(getContext(), messageHandler);
        super.onResume();
    }


}
