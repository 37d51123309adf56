/*
 * Shows a scrolling list of past lottery draws for one lottery type, rebuilt from a JSON history
 * cached in shared preferences under "lhc_history". The type and source come from the arguments
 * set by newInstance. onActivityCreated fills the list from the cache, shows a dim progress view
 * and starts an LhcHistoryRequest, and a swipe gesture starts another request. Both requests are
 * given the shared handler, which stops the indicators and, when a reply's status_code is "0",
 * rebuilds the list from the cache again. populateRecords turns each draw into a map of header
 * text and drawable id lists for RecyclerViewRecentlyLotteryRecordAdapter, with type
 * "contentMARK6" for MARK6 and "content" for the rest.
 */
package hk.dorvira.hkm6.fragment;

import request.LhcHistoryRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.HistoryItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.RecyclerViewRecentlyLotteryRecordAdapter;
import hk.dorvira.hkm6.bean.util.UtilRewardRecentlyLotteryRecordInfoEvent;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.model.pojo.Custom_HIS_HKM6_Layout;
import hk.dorvira.hkm6.model.pojo.Custom_LotteryInfoHistoryItem;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements the three ball-image interfaces so their drawable tables are in scope; every ball
 * lookup below clamps a negative number to index 0.
 */
public class UtilRewardRecentlyLotteryRecordFragment extends Fragment implements yellow_ballImage, ssq_ballImage, red_ballImage {

    @BindView(R.id.rv)
    RecyclerView homePageRv;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    Unbinder unbinder;
    /**
     * Copied from arguments param1 and param2 in onCreate. populateRecords calls equals on
     * lotteryType, so it must be non-null; source is only read for DA_LE_TOU draws that have jia
     * cai.
     */
    String lotteryType, source;

    private String argType;
    private String argSource;

    Context context;
    /**
     * Rows for the adapter: each is a HashMap keyed by "Type", "Top_tv" and "Top_ball_info", plus
     * optional "Top_ball_info2", "Mid_tv", "Mid_ball_info", "Mid_ball_info2" and "Bottom_tv".
     */
    List recordItems = new ArrayList<>();

    RecyclerViewRecentlyLotteryRecordAdapter adapter;

    /**
     * Rebuilds recordItems from the cached history; if the "lhc_history" key is absent it returns
     * without touching the list or the adapter. The first call that finds data creates the adapter
     * and layout manager, and later calls only notify, so homePageRv must already be bound.
     */
    private void populateRecords() {

        SharedPreferencesUtil sp = SharedPreferencesUtil.getInstance();

        if (sp.exists("lhc_history")) {
            String periodText = getContext().getString(R.string.period_text1);
            String jackpotText = getContext().getString(R.string.jackpot_text);

            String jsonString_width_lhc_history = sp.getString("lhc_history");
            Custom_HIS_HKM6_Layout custom_his_hkm6_layout = new Gson().fromJson(jsonString_width_lhc_history, Custom_HIS_HKM6_Layout.class);
            List<HistoryItem> lhc_history = custom_his_hkm6_layout.lhc_history;
            Map<String, List<Custom_LotteryInfoHistoryItem>> custom_lotteryInfoHistoryItemList = custom_his_hkm6_layout.tw_lot_history;

            // Cleared in place so recordItems stays the same list object that was passed to the
            // adapter's constructor.
            recordItems.clear();


            if (!lotteryType.equals("MARK6")){
                // For every type but MARK6 the draws come from tw_lot_history keyed by the type
                // string, except TTL, which reads ttl_history instead; a type with no entry leaves
                // the list null and the size call below throws.
                List<Custom_LotteryInfoHistoryItem> custom_lotteryInfoHistoryItem = custom_lotteryInfoHistoryItemList.get(lotteryType);

                if (lotteryType.equals("TTL")){
                    custom_lotteryInfoHistoryItem = custom_his_hkm6_layout.ttl_history;
                }


                for (int r = 0; r < custom_lotteryInfoHistoryItem.size(); r++) {
                    HashMap<String, Object> map2;
                    map2 = new HashMap<String, Object>();
                    Custom_LotteryInfoHistoryItem item = custom_lotteryInfoHistoryItem.get(r);

                    // The jackpot suffix is added only for a non-empty score; e.g. score "12"
                    // gives "-" plus the jackpot text plus "12".
                    String jackpotScore = "";
                    if (item.score != null && !item.score.equals("")) {
                        jackpotScore = "-" + jackpotText + item.score;
                    }

                    String topText = "";
                    // TTL headers use the full draw_kei; every other type uses
                    // very_short_draw_kei.
                    if (lotteryType.equals("TTL")){
                        topText = item.draw_kei + periodText + "-" + item.draw_date + "(" + item.draw_date_week + ")" + jackpotScore;
                    }else {
                        topText = item.very_short_draw_kei + periodText + "-" + item.draw_date + "(" + item.draw_date_week + ")" + jackpotScore;
                    }

                    List<Integer> sort_result;
                    sort_result = item.sort_result;

                    List list = new ArrayList();
                    for (int s = 0; s < sort_result.size(); s++) {

                        int [] redBall = yellow_ballImage.yellow_ballImage_2;
                        if (lotteryType.equals("STAR_3") || lotteryType.equals("STAR_4")){
                            redBall = yellow_ballImage.yellow_single_ballImage;
                        }
                        // Negative numbers map to image 0; e.g. sort_result [3, -1] picks
                        // redBall[3] then redBall[0]. STAR_3 and STAR_4 read
                        // yellow_single_ballImage, all other types yellow_ballImage_2.
                        int blueBall = redBall[sort_result.get(s)<0?0:sort_result.get(s)];

                        // the last ball of these lotteries is shown in red
                        if (lotteryType.equals("DA_FU_CHAI_NEW") || lotteryType.equals("WEI_LI_CHAI") || lotteryType.equals("DA_LE_TOU") ) {
                            if (s == sort_result.size() - 1) {
                                blueBall = red_ballImage.red_ballImage_2[sort_result.get(s)<0?0:sort_result.get(s)];
                            }
                        }
                        list.add(blueBall);
                    }


                    String has_jia_cai = item.has_jia_cai;
                    if (has_jia_cai != null && has_jia_cai.equals("Y")){
                        if (lotteryType.equals("DA_LE_TOU") && source.equals("GUANGFANG")) {
                            List bottom_list = new ArrayList();
                            List mid = new ArrayList();
                            {
                                List<Integer> sort_jia_cai_result;
                                sort_jia_cai_result = item.sort_jia_cai_result;

                                for (int f = 0; f < sort_jia_cai_result.size(); f++) {
                                    int blueBall = sort_jia_cai_result.get(f);
                                    // Splits the extra numbers in half with the larger half last,
                                    // all drawn red: 5 numbers give size/2 = 2, so indexes 0 and 1
                                    // go to Mid_ball_info and 2 to 4 to Mid_ball_info2.
                                    if (f >= sort_jia_cai_result.size() / 2) {
                                        bottom_list.add(red_ballImage.red_ballImage_2[blueBall<0?0:blueBall]);
                                    } else {
                                        mid.add(red_ballImage.red_ballImage_2[blueBall<0?0:blueBall]);
                                    }
                                }
                                map2.put("Mid_tv", getString(R.string.jia_cai));
                                map2.put("Mid_ball_info2", bottom_list);
                                map2.put("Mid_ball_info", mid);
                            }
                        }

                    }

                    // WIN_WIN shows the first six balls on one row and any rest on a second; e.g.
                    // 8 balls give 6 in Top_ball_info and 2 in Top_ball_info2.
                    if (lotteryType.equals("WIN_WIN")) {

                        List bottom_list = new ArrayList();
                        List mid = new ArrayList();
                        for (int f = 0; f < list.size(); f++) {
                            int blueBall = (int) list.get(f);
                            if (f >= 6) {
                                bottom_list.add(blueBall);
                            } else {
                                mid.add(blueBall);
                            }
                        }
                        map2.put("Type", "content");
                        map2.put("Top_tv", topText);
                        map2.put("Top_ball_info", mid);
                        recordItems.add(map2);

                        // map2 is already in recordItems, but the list holds the same map object,
                        // so this late put still reaches the row; with six or fewer balls the key
                        // stays absent.
                        if (list.size() > 6) {
                            map2.put("Top_ball_info2", bottom_list);
                        }
                    } else {

                        map2.put("Type", "content");
                        map2.put("Top_tv", topText);
                        map2.put("Top_ball_info", list);
                        recordItems.add(map2);

                    }
                }
            } else if (lotteryType.equals("MARK6")){

                for (int i = 0; i < lhc_history.size(); i++) {
                    HistoryItem historyItem = lhc_history.get(i);

                    // history text
                    String drawKei = historyItem.draw_kei + periodText + "-" + historyItem.draw_date + "(" + historyItem.draw_date_week + ")-" + jackpotText + historyItem.score;

                    // result
                    List<Integer> result_ball_image;
                    result_ball_image = historyItem.sort_result;
                    List ssq_red_ball = new ArrayList();
                    // Every sort_result entry but the last becomes a ball, with a plus sign after
                    // the second-to-last; e.g. 7 entries give 6 balls and the plus, and the final
                    // ball comes from special, not from the seventh entry.
                    for (int j = 0; j < result_ball_image.size() - 1; j++) {
                        ssq_red_ball.add(ssq_ballImage.ssq_ballImage_2[result_ball_image.get(j)<0?0:result_ball_image.get(j)]);
                        if (j == result_ball_image.size() - 2) {
                            ssq_red_ball.add(R.drawable.plus_red); // plus sign
                        }
                    }
                    // special and each sort_tw entry are strings parsed with Integer.valueOf, so a
                    // non-numeric value throws NumberFormatException.
                    ssq_red_ball.add(ssq_ballImage.ssq_ballImage_2[Integer.valueOf(historyItem.special)<0?0:Integer.valueOf(historyItem.special)]);  // special number

                    List<String> ssq_yellow_ball_image = historyItem.sort_tw;
                    List ssq_yellow_ball = new ArrayList();
                    for (int j = 0; j < ssq_yellow_ball_image.size(); j++) {
                        ssq_yellow_ball.add(yellow_ballImage.yellow_ballImage_2[Integer.valueOf(ssq_yellow_ball_image.get(j))<0?0:Integer.valueOf(ssq_yellow_ball_image.get(j))]);
                    }


                    HashMap<String, Object> map2 = new HashMap<String, Object>();
                    map2.put("Type", "contentMARK6");
                    map2.put("Top_tv", drawKei);
                    map2.put("Top_ball_info", ssq_red_ball);
                    map2.put("Mid_tv", "");
                    map2.put("Mid_ball_info", ssq_yellow_ball);
                    map2.put("Bottom_tv", getString(R.string.next_special_10) + historyItem.te3wei);

                    recordItems.add(map2);

                }
            }
            if (adapter == null) {
                adapter = new RecyclerViewRecentlyLotteryRecordAdapter(getContext(), recordItems);

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                homePageRv.setLayoutManager(layoutManager);

                homePageRv.setAdapter(adapter);
            }else {
                adapter.notifyDataSetChanged();
            }

        }
    }

    public UtilRewardRecentlyLotteryRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilRewardRecentlyLotteryRecordFragment.
     */
    public static UtilRewardRecentlyLotteryRecordFragment newInstance(String param1, String param2) {
        // param1 is read back as lotteryType and param2 as source in onCreate.
        UtilRewardRecentlyLotteryRecordFragment fragment = new UtilRewardRecentlyLotteryRecordFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so sticky
        // UtilRewardRecentlyLotteryRecordInfoEvent posts reach the subscriber for the fragment's
        // whole life.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            argType = getArguments().getString("param1");
            argSource = getArguments().getString("param2");
            lotteryType = getArguments().getString("param1");
            source = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_recently_lottery_record, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shared by the initial and swipe requests; arg1 selects the case, and returning false lets
     * the Handler's own handleMessage run too.
     */
    Handler handler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {

            if (msg.arg1 == 99999999) {
                // The null check covers replies that arrive after onDestroyView, when unbind has
                // cleared the view fields.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                // The indicators are dismissed before parsing, so they also clear when parsing or
                // populateRecords throws into the catch.
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");

                    // A "0" status re-reads the cached history rather than the reply body;
                    // otherwise status_msg is shown in a dialog only when show_status_msg is "Y".
                    if (status_code.equals("0")) {
                        populateRecords();
                    } else {
                        if (show_status_msg.equals("Y")) {
                            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // This case only stops the indicators and leaves the list as it is.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
            return false;
        }
    });

    /**
     * Fills the list from the cache first so stored draws show while the request runs; the dim
     * progress view shown here is dismissed by the handler.
     */
    private void refreshContent() {
        ProgressHudHelper.showDim_background(getContext());
        populateRecords();
        LhcHistoryRequest lhcHistoryRequest = new LhcHistoryRequest(getContext(),
                handler);
    }

    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimaryDark);
        // Initialize event listeners
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Swipe refresh sends only the request, with no dim progress view; the spinner is
                // stopped by the handler in either arg1 case.
                LhcHistoryRequest lhcHistoryRequest = new LhcHistoryRequest(getContext(),
                        handler);
            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void SettingActivityDataEventBus(UtilRewardRecentlyLotteryRecordInfoEvent utilRewardRecentlyLotteryRecordInfoEvent) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has bound the views, which populateRecords and initSwipeRefresh
        // need.
        refreshContent();
        initSwipeRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls homePageRv and swipeRefreshLayout; only the handler's null check guards against
        // later use.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
