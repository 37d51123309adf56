/*
 * Shows stored draw results for the DA_LE_TOU lottery. loadLotteryData reads the "DXAX" preference
 * as JSON and parses it with Gson into DXAX_POJO. It then passes the DA_LE_TOU entry to the ball
 * panel, the prize tables, the extra-number grid and the next-draw panel, and updateStatusView
 * shows or hides panels by status. A pull-to-refresh starts DrawResultSync with messageHandler,
 * whose reply reloads the same stored data or shows an error dialog. Views are bound in
 * onCreateView and nulled in onDestroyView, so loading has to run between those two calls;
 * onActivityCreated and the base-class reloadData hook start it.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.LotteryBaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoLhcItemBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;
import hk.dorvira.hkm6.model.RewardResultInfoVo;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.Device.ScreenUtils;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.SquareImageView;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.RewardResultInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.settings.DrawResultSync;

/**
 * 大乐透
 */
public class HomePageDetailDaLeTouFragment extends LotteryBaseFragment implements yellow_ballImage, ssq_ballImage, red_ballImage {
    /**
     * Bundle keys shared by newInstance and onCreate; renaming only one side loses the argument.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach from the host context and cleared in onDetach.
     */
    private DaLeTouFragmentListener listener;
    Unbinder binding;

    @BindView(R.id.commonBallInfo)
    CommonBallInfo commonBallInfo;

    /**
     * Its pull gesture starts DrawResultSync, and messageHandler stops its spinner.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 大乐透中奖情况
     */
    @BindView(R.id.deletouRewardResult)
    RewardResultInfo deletouRewardResult;

    /**
     * 六合彩中奖情况
     */
    @BindView(R.id.lehecai49RewardResult)
    RewardResultInfo lehecai49RewardResult;

    /**
     * 下一期开诱情况
     */
    @BindView(R.id.nextDrawInfo)
    NextDrawInfo nextDrawInfo;

    /**
     * 加彩奖项（返奖那一项）
     */
    @BindView(R.id.rewardJiacaiGrid)
    TextView rewardJiacaiGrid;

    /**
     * 加彩奖项（返奖那一项）
     */
    @BindView(R.id.rewardJiacaiGirdLy)
    LinearLayout rewardJiacaiGirdLy;

    /**
     * 加彩号码
     */
    @BindView(R.id.jiacaiGrid)
    MyGridView jiacaiGrid;

    /**
     * The framework recreates fragments through this no-argument constructor, so arguments are
     * passed through newInstance instead.
     */
    public HomePageDetailDaLeTouFragment() {
        // Required empty public constructor
    }

    // Detect Server Is Reply the Request yet!
    Handler messageHandler = new Handler(new Handler.Callback() {
        // Acts only on arg1 values 99999999 and 99999997, and both branches clear the refresh
        // spinner while the views are still bound. Any other arg1 passes through untouched.
        @Override
        public boolean handleMessage(Message mObject) {
            // Server replied
            if (mObject.arg1 == 99999999) {
                // The null check covers replies that arrive after onDestroyView has unbound the
                // views.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String status_code;
                String status_msg;
                String show_status_msg;
                try {
                    // A non-String obj throws ClassCastException here, and the catch below handles
                    // that as well.
                    String result = (String) mObject.obj;
                    // Expects obj to be a JSON string with String fields status_code, status_msg
                    // and show_status_msg. A missing field or a non-String value throws, and the
                    // catch prints it and shows the connection error dialog.
                    JSONObject json = new JSONObject(result);
                    status_code = (String)json.get("status_code");
                    status_msg = (String)json.get("status_msg");
                    show_status_msg = (String)json.get("show_status_msg");
                    // Only the exact string "0" counts as success, and success re-reads the stored
                    // data rather than taking anything more from this reply.
                    if (status_code.equals("0"))
                    {
                        loadLotteryData();
                    }
                    else {
                        // Any other code shows the server's status_msg in the error dialog.
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                    }
                }
                catch (Exception E)
                {
                    System.out.println("Exception" + E.toString());
                    // After onDestroyView the bindings are gone and binding throws too; no dialog then.
                    if (swipeRefreshLayout != null) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext());
                    }
                }
            }
            // Connection error
            if (mObject.arg1 == 99999997) {
                // This branch only stops the spinner and shows no dialog.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            // Returning false also lets the Handler's own handleMessage run, which does nothing
            // for a plain Handler built around a callback.
            return false;
        }
    });


    /**
     * Sets panel visibility and the sound button from the DA_LE_TOU status, so that entry and its
     * status must be present. NORMAL shows all three panels and enables the button. DRAWING hides
     * them and disables it, and any other value hides them but keeps the button enabled.
     */
    private void updateStatusView(DXAX_POJO pojo) {
        // 大乐透
        String status = pojo.tw_lot_result.get("DA_LE_TOU").status;

        if (status.equals("NORMAL")) {
            nextDrawInfo.setVisibility(View.VISIBLE);
            lehecai49RewardResult.setVisibility(View.VISIBLE);
            deletouRewardResult.setVisibility(View.VISIBLE);
        } else {
            nextDrawInfo.setVisibility(View.GONE);
            lehecai49RewardResult.setVisibility(View.GONE);
            deletouRewardResult.setVisibility(View.GONE);
        }

        if (status.equals("DRAWING")) {
            commonBallInfo.Able_Sound_Play_bt_work(false);
        } else {
            commonBallInfo.Able_Sound_Play_bt_work(true);
        }
    }

    private void loadLotteryData() {
        // With no "DXAX" key it returns without touching any view, so whatever was shown before
        // stays on screen.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
            return;
        }
        String json = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        DXAX_POJO po_obj = new Gson().fromJson(json, DXAX_POJO.class);
        // The pojo and lottery key must be set before ReFreshData, which redraws from them.
        commonBallInfo.setDxax_pojo(po_obj, "DA_LE_TOU");
        commonBallInfo.ReFreshData();

        // 大乐透中奖
        showRewardResults(po_obj);
    }

    /**
     * Sets a transparent spinner colour and makes each pull create a new DrawResultSync that is
     * given messageHandler.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.transparent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new DrawResultSync(getContext(), messageHandler);
            }
        });
    }

    /**
     * Fills every DA_LE_TOU panel from the parsed data. It ends with updateStatusView so that
     * visibility is applied after the content is set.
     */
    private void showRewardResults(DXAX_POJO po_obj) {

        // The map value is cast to LotteryInfoDLTItem, so any other stored type under this key
        // throws ClassCastException.
        LotteryInfoDLTItem deletouResultObj = (LotteryInfoDLTItem) po_obj.tw_lot_result.get("DA_LE_TOU");
        RewardResultInfoVo rewardResultInfoVo = new RewardResultInfoVo();
        rewardResultInfoVo.setTitle(getString(R.string.dletou));
        rewardResultInfoVo.setZongTouZhuE(getString(R.string.bet_amount_view) + ":" + deletouResultObj.bet_amount);//总投注额 : N

        List<HashMap<String, Object>> rewardResultInfo = new ArrayList<>();
        // prize_name_arr, prize_arr and zhu_arr are parallel lists read at the same index. The
        // loop runs over prize_name_arr, so the other two must be at least as long, and an empty
        // list gives an empty table.
        for (int i = 0; i < deletouResultObj.prize_name_arr.size(); i++) {

            HashMap<String, Object> reward_info = new HashMap<String, Object>();
            reward_info.put("type", "1");
            reward_info.put("title", deletouResultObj.prize_name_arr.get(i));
            reward_info.put("reward", deletouResultObj.prize_arr.get(i));
            reward_info.put("zhu", deletouResultObj.zhu_arr.get(i));

            rewardResultInfo.add(reward_info);
        }
        rewardResultInfoVo.setReward_result_info(rewardResultInfo);

        deletouRewardResult.setRewardResultInfoVo(rewardResultInfoVo);

        // Only the exact string "Y" shows the extra-prize block; any other value hides the whole
        // rewardJiacaiGirdLy container.
        if (deletouResultObj.has_jia_cai.equals("Y")) {
            rewardJiacaiGrid.setText(deletouResultObj.prize_name_jia_cai + ":" + deletouResultObj.prize_jia_cai);

            List<Map<String, Object>> data_list = new ArrayList<>();
            //加彩号码列表
            for (int i = 0; i < deletouResultObj.sort_jia_cai_result.size(); i++) {
                int ball_num = deletouResultObj.sort_jia_cai_result.get(i);
                Map<String, Object> ball = new HashMap<>();
                // Negative numbers are clamped to index 0, so -1 uses the first image; other
                // values index red_ballImage_2 directly.
                ball.put("ball_num", red_ballImage_2[ball_num < 0 ? 0 : ball_num]);
                data_list.add(ball);
            }
            int num_ball = deletouResultObj.sort_jia_cai_result.size();
            // Columns are capped at five. For example, seven numbers give five columns and the
            // grid wraps to a second row, while three numbers give three columns.
            num_ball = num_ball > 5 ? 5 : num_ball;
            jiacaiGrid.setNumColumns(num_ball);

            ViewGroup.LayoutParams layoutParams = jiacaiGrid.getLayoutParams();
            // Grid width is one eighth of the screen per column, divided as integers first. A 1000
            // px screen gives 125 px per ball and 625 px for five columns.
            layoutParams.width = num_ball * (ScreenUtils.getScreenWidth(getContext()) / 8);
            jiacaiGrid.setLayoutParams(layoutParams);

            // Binds each map's ball_num value to the ssq_ball_image view inside
            // adapter_ssq_ball_image.
            final SimpleAdapter simple_adapter = new SimpleAdapter(getContext(), data_list,
                    R.layout.adapter_ssq_ball_image,
                    new String[]{"ball_num"},    //KEY
                    new int[]{R.id.ssq_ball_image}) {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    SquareImageView ball_item = (SquareImageView) view.findViewById(R.id.ssq_ball_image);
                    // Each ball gets the same eighth-of-screen width used for the grid width
                    // above, so balls and columns line up; the 0 width is overwritten on the next
                    // line.
                    LinearLayout.LayoutParams square_para = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                    square_para.width = ScreenUtils.getScreenWidth(getContext()) / 8;
                    ball_item.setLayoutParams(square_para);

                    return view;

                }
            };
            jiacaiGrid.setAdapter(simple_adapter);
            rewardJiacaiGirdLy.setVisibility(View.VISIBLE);
        } else {
            rewardJiacaiGirdLy.setVisibility(View.GONE);
        }

        // The date is shown as date(week), and the draw number gets the R.string.qi suffix.
        nextDrawInfo.setNextDrawData(deletouResultObj.next_draw_date + "(" + deletouResultObj.next_draw_date_week + ")");
        nextDrawInfo.setNextDrawQiTv(deletouResultObj.next_draw_kei + getString(R.string.qi));
        String snow_ball = deletouResultObj.snow_ball;
        // When snow_ball is null, the earlier text stays in place.
        if (snow_ball != null) {
            nextDrawInfo.setShow_ball_tv(snow_ball);
        }

        // 六合彩中奖订单
        if (((LotteryInfoDLTItem) po_obj.tw_lot_result.get("DA_LE_TOU")).status.equals("NORMAL")) {
            LotteryInfoLhcItemBase liuHeChai49 = po_obj.tw_lot_result.get("DA_LE_TOU").liuHeChai49;
            rewardResultInfoVo = new RewardResultInfoVo();
            rewardResultInfoVo.setTitle(getString(R.string.lhc));
            rewardResultInfoVo.setZongTouZhuE(getString(R.string.bet_amount_view) + ":" + liuHeChai49.bet_amount);
            rewardResultInfo = new ArrayList<>();

            // Follows the same parallel-list rule as the DA_LE_TOU table above.
            for (int i = 0; i < liuHeChai49.prize_name_arr.size(); i++) {

                HashMap<String, Object> reward_info = new HashMap<String, Object>();
                reward_info.put("type", "1");
                reward_info.put("title", liuHeChai49.prize_name_arr.get(i));
                reward_info.put("reward", liuHeChai49.prize_arr.get(i));
                reward_info.put("zhu", liuHeChai49.zhu_arr.get(i));

                rewardResultInfo.add(reward_info);
            }
            rewardResultInfoVo.setReward_result_info(rewardResultInfo);

            lehecai49RewardResult.setRewardResultInfoVo(rewardResultInfoVo);
        }

        // Called last so visibility reflects the status of the data just shown.
        updateStatusView(po_obj);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomePageDetailDaLeTouFragment.
     */
    public static HomePageDetailDaLeTouFragment newInstance(String param1, String param2) {
        HomePageDetailDaLeTouFragment fragment = new HomePageDetailDaLeTouFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments set here survive fragment recreation and are read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * 刷新数据
     */
    @Override
    public void reloadData() {
        // Base-class refresh hook; it re-reads the stored preference without making a network
        // request.
        loadLotteryData();

    }

    /**
     * 指定游戏类型
     *
     * @return DA_LE_TOU 大乐透
     */
    @Override
    public String getLotteryType() {
        // Must match the DA_LE_TOU key used for every tw_lot_result lookup in this class.
        return "DA_LE_TOU";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // By now onCreateView has bound the views, so loading and listener setup can use them;
        // stored data is shown before pull-to-refresh is wired.
        loadLotteryData();
        initSwipeRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement DaLeTouFragmentListener, or attaching throws RuntimeException.
        if (context instanceof DaLeTouFragmentListener) {
            listener = (DaLeTouFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_home_page_detail_da_le_tou, container, false);
        Unbinder binding = ButterKnife.bind(this, rootView);
        // Kept so onDestroyView can unbind this same binding.
        this.binding = binding;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which the null checks in messageHandler rely on; a second
        // unbind throws IllegalStateException.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so it is not held after detaching.
        listener = null;
    }

    /**
     * Empty; its only use is the instanceof check in onAttach.
     */
    public interface DaLeTouFragmentListener {
    }
}
