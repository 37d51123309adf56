/*
 * Shows a searchable, pull-to-refresh list of odds built from the JSON cached under "odds" in
 * SharedPreferences. onActivityCreated first renders the cache through showOdds, then starts an
 * OddsRequest whose reply reaches responseHandler, which re-renders on status "0". Typing updates
 * searchKeyword and re-renders from the cache, or requests fresh data if nothing is cached; a
 * swipe always requests. peiLvInfo turns the parsed layout and the keyword into rows, so it must
 * be set through newInstance or setPeiLvInfo before onActivityCreated.
 */
package hk.dorvira.hkm6.fragment;

import request.OddsRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.ODDSLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.adapter.RecyclerViewUtilPeiLvAdapter;
import hk.dorvira.hkm6.bean.util.UtilPeiLvInfo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.EditText_Clear;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UtilRewardPeiLvFragment extends Fragment {
    private String firstArgument;
    private String secondArgument;

    Unbinder binding;


    @BindView(R.id.al_pei_lv_tip_tv)
    TextView PeiLvTipTv;
    String gameType = "DA_LE_TOU";

    /**
     * Shared by every showOdds call and handed to each new adapter; peiLvInfo.getUtilPeiLvInfoData
     * receives it to fill.
     */
    List oddsList = new ArrayList();

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.et_search)
    EditText_Clear etSearch;
    @BindView(R.id.search_block)
    LinearLayout searchBlock;
    @BindView(R.id.recyclerview_peilv)
    RecyclerView recyclerviewPeilv;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.none_data_tips)
    TextView noDataTips;

    /**
     * Read on every render, including renders triggered later by a network reply, so the list
     * reflects the text present at that moment.
     */
    String searchKeyword = ""; // 搜索条件

    RecyclerViewUtilPeiLvAdapter peiLvAdapter;

    /**
     * When null, onActivityCreated only shows the no-data tip and sets up no search, refresh or
     * request.
     */
    UtilPeiLvInfo peiLvInfo;

    public void setPeiLvInfo(UtilPeiLvInfo peiLvInfo) {

        this.peiLvInfo = peiLvInfo;
    }

    public UtilRewardPeiLvFragment() {
        // Required empty public constructor
    }


    /**
     * Does nothing without a cached "odds" entry. Otherwise it parses the entry with Gson into
     * ODDSLayout, lets peiLvInfo build rows for the current keyword into oddsList, and installs a
     * fresh adapter and layout manager on every call.
     */
    private void showOdds() {
        SharedPreferencesUtil SDUtil = SharedPreferencesUtil.getInstance();
        if (SDUtil.exists("odds")) {
            String oddsJson = SDUtil.getString("odds");
            ODDSLayout oddsLayout = new Gson().fromJson(oddsJson, ODDSLayout.class);

            peiLvInfo.getUtilPeiLvInfoData(oddsLayout, oddsList, searchKeyword);

            peiLvAdapter = new RecyclerViewUtilPeiLvAdapter(getContext(), oddsList);

            recyclerviewPeilv.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerviewPeilv.setAdapter(peiLvAdapter);
        }
    }


    // Request Odds api 回來
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The spinner check guards against a reply arriving after onDestroyView has nulled the
            // bound views.
            if (msg.arg1 == 99999999) {   // 連線結束

                try {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    ProgressHudHelper.scheduleDismiss();
                    // Missing status keys or non-String values throw and are only printed.
                    JSONObject jsonResult = new JSONObject((String) msg.obj);
                    String statusCode = (String) jsonResult.get("status_code");
                    String statusMsg = (String) jsonResult.get("status_msg");
                    String showStatusMsg = (String) jsonResult.get("show_status_msg"); // Y / N

                    // The reply body is not read for odds; status "0" just re-renders from the
                    // cache.
                    if (statusCode.equals("0")) { // 正確
                        showOdds();  // 讀取 sharePref Odds data

                    } else {
                        // Any other status alerts with the server message only when
                        // show_status_msg is "Y".
                        if (showStatusMsg.equals("Y")) { // 需跳視窗
                            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), statusMsg);

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failure clears the spinner and HUD just as success does; the alert is skipped when
            // the fragment is detached.
            if (msg.arg1 == 99999997) { // 連線錯誤

                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.In_Net_Work));

            }
            return false;
        }
    });

    // Request Odds api
    private void requestOdds() {
        // The request is given responseHandler as its reply target and is not kept.
        OddsRequest oddsRequest = new OddsRequest(getContext(), responseHandler);
    }


    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each change re-renders from the cache when it exists; with no cache, every
                // keystroke starts another request, and the reply renders with whatever keyword is
                // current then.
                boolean isDataExist = SharedPreferencesUtil.getInstance().exists("odds");
                searchKeyword = String.valueOf(s);

                if (isDataExist) { // 本地有賠率資料 排除刷新
                    showOdds();
                } else {
                    // 需刷新
                    requestOdds(); // 網路請求
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void setupRefresh() {


        // Setup refresh listener which triggers new data loading
        swipeRefreshLayout.setColorSchemeResources(R.color.mainColor);
        // A pull always goes to the network; responseHandler stops the spinner on both success and
        // failure.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestOdds();


            }


        });
    }

    public static UtilRewardPeiLvFragment newInstance(String param1, String param2, UtilPeiLvInfo peiLvInfo) {
        UtilRewardPeiLvFragment fragment = new UtilRewardPeiLvFragment();

        // peiLvInfo is set on the instance, not stored in the arguments Bundle.
        fragment.setPeiLvInfo(peiLvInfo);

        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Returns before search, refresh or any request is set up, so the screen stays on the tip.
        if (peiLvInfo == null) {
            noDataTips.setVisibility(View.VISIBLE);
            return;
        }
        if (peiLvInfo != null && peiLvInfo.isSearch_Menu_Available()) {
            searchBlock.setVisibility(View.VISIBLE);
        } else {
            searchBlock.setVisibility(View.GONE);
        }


        // Rendering the cache first fills the list at once; the reply to requestOdds then replaces
        // it.
        showOdds();  // 先有值 后需要 requestOdds api
        requestOdds(); // 网路请求 赔率数据

        setupSearch();
        setupRefresh();  // 下拉刷新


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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_pei_lv, container, false);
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


}
