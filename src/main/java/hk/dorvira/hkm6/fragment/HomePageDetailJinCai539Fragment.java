/*
 * Shows stored draw results for the JIN_QI_539 lottery. loadLotteryData reads the "DXAX"
 * preference, parses it with Gson and passes the JIN_QI_539 entry to the ball panel. It then fills
 * the two prize tables and the next-draw panel, and updateStatusView sets visibility by status.
 * Pull-to-refresh starts DrawResultSync with messageHandler, whose reply reloads the stored data
 * or shows an error dialog. Views exist only between onCreateView and onDestroyView, and loading
 * runs from onActivityCreated and the reloadData hook.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import base.LotteryBaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoLhcItemBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.RewardResultInfoVo;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.RewardResultInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.settings.DrawResultSync;

/**
 * 金彩539
 */
public class HomePageDetailJinCai539Fragment extends LotteryBaseFragment {
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach.
     */
    private JinCai539FragmentListener listener;
    Unbinder binding;

    /**
     * Bound view fields are null before onCreateView and after onDestroyView.
     */
    @BindView(R.id.commonBallInfo)
    CommonBallInfo commonBallInfo;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 金彩539中奖
     */
    @BindView(R.id.jincai539RewardResult)
    RewardResultInfo jincai539RewardResult;

    /**
     * 乐合彩中奖
     */
    @BindView(R.id.lehe39RewardResult)
    RewardResultInfo lehe39RewardResult;

    /**
     * 下一期开诱情况
     */
    @BindView(R.id.nextDrawInfo)
    NextDrawInfo nextDrawInfo;

    /**
     * The framework recreates fragments through this no-argument constructor, so arguments travel
     * through newInstance.
     */
    public HomePageDetailJinCai539Fragment() {
        // Required empty public constructor
    }

    // Detect Server Is Reply the Request yet!
    Handler messageHandler = new Handler(new Handler.Callback() {
        // Acts only on arg1 values 99999999 and 99999997, and both clear the spinner while the
        // views are bound.
        @Override
        public boolean handleMessage(Message mObject) {
            // Server replied
            if (mObject.arg1 == 99999999) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                String status_code;
                String status_msg;
                String show_status_msg;
                try {
                    // A non-String obj throws ClassCastException here, and the catch handles it.
                    String result = (String) mObject.obj;
                    // A missing field or a non-String value throws, and the catch prints it and
                    // shows the connection error dialog.
                    JSONObject json = new JSONObject(result);
                    status_code = (String)json.get("status_code");
                    status_msg = (String)json.get("status_msg");
                    show_status_msg = (String)json.get("show_status_msg");
                    // Only the exact string "0" succeeds, and success reloads the stored data.
                    if (status_code.equals("0"))
                    {
                        loadLotteryData();
                    }
                    else {
                        // Any other code shows status_msg from the reply.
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
                // Only stops the spinner; no dialog is shown.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            // Returning false also lets the plain Handler's own handleMessage run, which does
            // nothing.
            return false;
        }
    });


    /**
     * NORMAL shows the three panels; any other status hides them. DRAWING also disables the sound
     * button, and any other value enables it.
     */
    private void updateStatusView(DXAX_POJO pojo) {

        // 金彩539
        String status = pojo.tw_lot_result.get("JIN_QI_539").status;

        if (status.equals("NORMAL")) {
            nextDrawInfo.setVisibility(View.VISIBLE);
            jincai539RewardResult.setVisibility(View.VISIBLE);
            lehe39RewardResult.setVisibility(View.VISIBLE);
        } else {
            nextDrawInfo.setVisibility(View.GONE);
            jincai539RewardResult.setVisibility(View.GONE);
            lehe39RewardResult.setVisibility(View.GONE);
        }

        if (status.equals("DRAWING")) {
            commonBallInfo.Able_Sound_Play_bt_work(false);
        } else {
            commonBallInfo.Able_Sound_Play_bt_work(true);
        }
    }

    private void loadLotteryData() {
        // With no "DXAX" key it returns early and leaves the current views unchanged.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
            return;
        }
        String json = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        DXAX_POJO po_obj = new Gson().fromJson(json, DXAX_POJO.class);
        // The pojo and key must be set before ReFreshData redraws from them.
        commonBallInfo.setDxax_pojo(po_obj, "JIN_QI_539");
        commonBallInfo.ReFreshData();

        // 金彩539中奖
        LotteryInfoDLTItem jincai539ResultObj = (LotteryInfoDLTItem) po_obj.tw_lot_result.get("JIN_QI_539");
        // The entry is cast to LotteryInfoDLTItem above, so any other stored type throws
        // ClassCastException.
        RewardResultInfoVo rewardResultInfoVo = new RewardResultInfoVo();
        rewardResultInfoVo.setTitle(getString(R.string.jiancai539));
        rewardResultInfoVo.setZongTouZhuE(getString(R.string.bet_amount_view) + ":" + jincai539ResultObj.bet_amount);//总投注额:N

        List<HashMap<String, Object>> rewardResultInfo = new ArrayList<>();
        // Parallel lists read at one index: prize_arr and zhu_arr must be at least as long as
        // prize_name_arr.
        for (int i = 0; i < jincai539ResultObj.prize_name_arr.size(); i++) {
            HashMap<String, Object> reward_info = new HashMap<String, Object>();
            reward_info.put("type", "1");
            reward_info.put("title", jincai539ResultObj.prize_name_arr.get(i));
            reward_info.put("reward", jincai539ResultObj.prize_arr.get(i));
            reward_info.put("zhu", jincai539ResultObj.zhu_arr.get(i));

            rewardResultInfo.add(reward_info);
        }
        rewardResultInfoVo.setReward_result_info(rewardResultInfo);

        jincai539RewardResult.setRewardResultInfoVo(rewardResultInfoVo);

        // 乐合彩中奖
        LotteryInfoLhcItemBase liuHeChai39 = po_obj.tw_lot_result.get("JIN_QI_539").liuHeChai39;
        // For any status other than NORMAL, the LHC39 table and next-draw panel keep old data, and
        // updateStatusView hides them.
        if (jincai539ResultObj.status.equals("NORMAL")) {
            rewardResultInfoVo = new RewardResultInfoVo();
            rewardResultInfoVo.setTitle(getString(R.string.lhc39));
            rewardResultInfoVo.setZongTouZhuE(getString(R.string.bet_amount_view) + ":" + liuHeChai39.bet_amount);
            rewardResultInfo = new ArrayList<>();

            for (int i = 0; i < liuHeChai39.prize_name_arr.size(); i++) {

                HashMap<String, Object> reward_info = new HashMap<String, Object>();
                reward_info.put("type", "1");
                reward_info.put("title", liuHeChai39.prize_name_arr.get(i));
                reward_info.put("reward", liuHeChai39.prize_arr.get(i));
                reward_info.put("zhu", liuHeChai39.zhu_arr.get(i));

                rewardResultInfo.add(reward_info);
            }
            rewardResultInfoVo.setReward_result_info(rewardResultInfo);

            lehe39RewardResult.setRewardResultInfoVo(rewardResultInfoVo);

            // The date is shown as date(week), followed by the draw number with the R.string.qi
            // suffix.
            nextDrawInfo.setNextDrawData(jincai539ResultObj.next_draw_date + "(" + jincai539ResultObj.next_draw_date_week + ")");
            nextDrawInfo.setNextDrawQiTv(jincai539ResultObj.next_draw_kei + getString(R.string.qi));
        }

        // Runs last so visibility matches the data just shown.
        updateStatusView(po_obj);
    }

    private void initSwipeRefresh() {

        // Transparent spinner colour; each pull creates a new DrawResultSync given messageHandler.
        swipeRefreshLayout.setColorSchemeResources(R.color.transparent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new DrawResultSync(getContext(), messageHandler);
            }
        });
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomePageDetailJinCai539Fragment.
     */
    public static HomePageDetailJinCai539Fragment newInstance(String param1, String param2) {
        HomePageDetailJinCai539Fragment fragment = new HomePageDetailJinCai539Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // These arguments survive recreation and are read back in onCreate.
        fragment.setArguments(args);
        return fragment;
    }

    /***
     * 刷新数据
     */
    @Override
    public void reloadData() {
        // Re-reads stored data without a network request.
        loadLotteryData();
    }

    /**
     * 指定游戏类型
     *
     * @return JIN_QI_539 金彩539
     */
    @Override
    public String getLotteryType() {
        // Must match the JIN_QI_539 key used in every tw_lot_result lookup here.
        return "JIN_QI_539";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already bound here, so loading happens before pull-to-refresh is wired.
        loadLotteryData();
        initSwipeRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement JinCai539FragmentListener, or attaching throws.
        if (context instanceof JinCai539FragmentListener) {
            listener = (JinCai539FragmentListener) context;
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
        // attachToRoot is false because the fragment manager attaches the view.
        View rootView = inflater.inflate(R.layout.activity_home_page_detail_jin_qi53, container, false);
        Unbinder binding = ButterKnife.bind(this, rootView);
        this.binding = binding;
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views that messageHandler checks; a second unbind throws.
        binding.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Empty; used only by the instanceof check in onAttach.
     */
    public interface JinCai539FragmentListener {
    }
}
