/*
 * Shows the latest STAR_3 lottery draw from a JSON snapshot cached in shared preferences under
 * DXAX. bindCachedResult parses that snapshot and feeds the ball view. When the status is NORMAL
 * it also fills the prize table and next-draw line, and updateDrawStatus then sets visibility and
 * sound. It runs when the activity is created, on reloadData, and after a pull-to-refresh whose
 * reply reaches dataHandler with status code 0. The bound views are valid only between
 * onCreateView and onDestroyView, which is why the handler checks swipeRefreshLayout for null.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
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

import base.LotteryBaseFragment;

import org.json.JSONObject;

import app.settings.DrawResultSync;

public class HomePageDetail3XingFragment extends LotteryBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.commonBallInfo)
    CommonBallInfo commonBallInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.xing3_reward_result)
    RewardResultInfo xing3RewardResult;
    @BindView(R.id.next_draw_info)
    NextDrawInfo nextDrawInfo;

    private String firstParam;
    private String secondParam;
    private OnFragmentInteractionListener listener;

    public HomePageDetail3XingFragment() {
    }

    public static HomePageDetail3XingFragment newInstance(String param1, String param2) {
        HomePageDetail3XingFragment fragment = new HomePageDetail3XingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reloadData() {
        bindCachedResult();
    }

    @Override
    public String getLotteryType() {
        // Returns the key used throughout this class to pick this lottery's entry from
        // tw_lot_result.
        return "STAR_3";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_page_detail_3xing, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound views; dataHandler tests swipeRefreshLayout for null to detect this
        // state.
        unbinder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cached result is shown first and pull-to-refresh is wired afterwards, so the screen
        // has data before any sync.
        bindCachedResult();
        initRefreshLayout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the empty OnFragmentInteractionListener; otherwise attaching
        // fails with a RuntimeException naming the context.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFragmentInteractionListener {

    }

    /**
     * NORMAL shows the next-draw and prize views, and any other status hides them. Separately,
     * only DRAWING disables the sound play button. Assumes tw_lot_result holds a STAR_3 entry with
     * a non-null status.
     */
    private void updateDrawStatus(DXAX_POJO dxax_pojo) {
        LotteryInfoDLTItem lotteryInfoDLTItem = dxax_pojo.tw_lot_result.get("STAR_3");
        String lottery_status = lotteryInfoDLTItem.status;
        if (lottery_status.equals("NORMAL")) {
            nextDrawInfo.setVisibility(View.VISIBLE);
            xing3RewardResult.setVisibility(View.VISIBLE);
        } else {
            nextDrawInfo.setVisibility(View.GONE);
            xing3RewardResult.setVisibility(View.GONE);
        }
        // sound playback is disabled while the draw is in progress
        if (lottery_status.equals("DRAWING")) {
            commonBallInfo.Able_Sound_Play_bt_work(false);
        } else {
            commonBallInfo.Able_Sound_Play_bt_work(true);
        }
    }

    private void bindCachedResult() {
        // Without a cached DXAX entry nothing is bound, and the views keep their current content
        // and visibility.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
            return;
        }
        String dxaxJSON = SharedPreferencesUtil.getInstance().getString("DXAX","{}");
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxaxJSON, DXAX_POJO.class);
        // The ball view gets the whole snapshot plus the STAR_3 key and is then told to redraw.
        commonBallInfo.setDxax_pojo(dxax_pojo, "STAR_3");
        commonBallInfo.ReFreshData();

        if (dxax_pojo.tw_lot_result.get("STAR_3").status.equals("NORMAL")) {
            LotteryInfoMainChaiItemBase lotteryInfoItem = dxax_pojo.tw_lot_result.get("STAR_3");
            RewardResultInfoVo rewardResultInfoVo = new RewardResultInfoVo();
            rewardResultInfoVo.setTitle(getString(R.string.sanxing_big_title));
            rewardResultInfoVo.setZongTouZhuE(getString(R.string.zongtouzhuedd) + ":" + lotteryInfoItem.bet_amount);

            List<HashMap<String, Object>> reward_result_info = new ArrayList<>();
            // Builds one row per prize name, reading prize_arr and zhu_arr at the same index, so
            // those two lists must be at least as long as prize_name_arr; every row is tagged type
            // 1.
            for (int i = 0; i < lotteryInfoItem.prize_name_arr.size(); i++) {
                HashMap<String, Object> item_data = new HashMap<>();
                item_data.put("type", "1");
                item_data.put("title", lotteryInfoItem.prize_name_arr.get(i));
                item_data.put("reward", lotteryInfoItem.prize_arr.get(i));
                item_data.put("zhu", lotteryInfoItem.zhu_arr.get(i));
                reward_result_info.add(item_data);
            }
            rewardResultInfoVo.setReward_result_info(reward_result_info);
            xing3RewardResult.setRewardResultInfoVo(rewardResultInfoVo);
            // The date is shown followed by the weekday in parentheses, and the draw number is
            // followed by the kei string resource.
            nextDrawInfo.setNextDrawData(lotteryInfoItem.next_draw_date + "(" + lotteryInfoItem.next_draw_date_week + ")");
            nextDrawInfo.setNextDrawQiTv(lotteryInfoItem.next_draw_kei + getString(R.string.kei));
        }

        // Runs whether or not the prize table was filled, so a non-NORMAL status still hides the
        // views.
        updateDrawStatus(dxax_pojo);
    }

    private void initRefreshLayout(){
        swipeRefreshLayout.setColorSchemeResources(R.color.lotteryTextColor);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Hands dataHandler to a new DrawResultSync; the outcome is read back in
                // dataHandler below.
                new DrawResultSync(getContext(), dataHandler);
            }
        });
    }

    /**
     * When arg1 is 99999999, stops the spinner and parses msg.obj as JSON. Status_code 0 re-reads
     * the cached DXAX entry rather than using msg.obj, and any other code shows status_msg. When
     * arg1 is 99999997 it only stops the spinner. Returning false leaves the message unconsumed.
     */
    Handler dataHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 99999999) {
                // The null check covers replies that arrive after onDestroyView has cleared the
                // bindings.
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        bindCachedResult();

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // After onDestroyView the bindings are gone and binding throws too; no dialog then.
                    if (swipeRefreshLayout != null) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext());
                    }
                }

            }
            if (msg.arg1 == 99999997) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
            return false;
        }
    });
}
