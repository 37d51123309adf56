/*
 * Shows the cached draw result for the "DA_FU_CHAI_NEW" game in the same way as the four-star
 * page, with one more next-draw field. refreshData parses the "DXAX" JSON from shared preferences
 * with Gson and hands it to the ball widget. When the entry is "NORMAL" it builds the prize table,
 * next-draw date, draw number and, if present, the snow_ball text. updateDrawState then sets
 * visibility and the sound button for the status. Pull-to-refresh runs DrawResultSync with this
 * fragment's handler, which stops the spinner and rereads the cache on status_code "0". Views
 * bound in onCreateView are used from onActivityCreated and nulled by onDestroyView.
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

import app.settings.DrawResultSync;

import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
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

/**
 * A simple fragment subclass.
 * Activities that create an instance of this fragment must implement
 * the {@link OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link HomePageDetailDaFuCaiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomePageDetailDaFuCaiFragment extends LotteryBaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView; onDestroyView calls unbind, which nulls the four
     * view fields and may be called only once per binding.
     */
    Unbinder unbinder;

    /**
     * Taken from the arguments bundle in onCreate; nothing else in this class reads them.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Package-private so the generated binding can assign it; null before onCreateView and after
     * onDestroyView.
     */
    @BindView(R.id.HomePageDetailCommonBallInfo)
    CommonBallInfo commonBallInfo;

    @BindView(R.id.HomePageDetailSwipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.dafucaiRewardResult)
    RewardResultInfo dafucaiRewardResult;

    @BindView(R.id.HomePageDetailNextDrawInfo)
    NextDrawInfo nextDrawInfo;

    /**
     * Host context while attached, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;

    /**
     * The local named star4 holds the "DA_FU_CHAI_NEW" entry, which must exist with a non-null
     * status. "NORMAL" shows the next-draw and reward views and other statuses hide them; only
     * "DRAWING" disables the sound button. For example, "DRAWING" gives hidden views and a
     * disabled button, while "NORMAL" gives visible views and an enabled one.
     */
    private void updateDrawState(DXAX_POJO dxax_pojo) {
        LotteryInfoDLTItem star4 = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("DA_FU_CHAI_NEW");
        String star4_drawState = star4.status;
        if (star4_drawState.equals("NORMAL")) {
            nextDrawInfo.setVisibility(View.VISIBLE);//正常
            dafucaiRewardResult.setVisibility(View.VISIBLE);//正常
        } else {
            nextDrawInfo.setVisibility(View.GONE);
            dafucaiRewardResult.setVisibility(View.GONE);
        }
        if (star4_drawState.equals("DRAWING"))//卡片正在出码
        {
            commonBallInfo.Able_Sound_Play_bt_work(false);
        } else {
            commonBallInfo.Able_Sound_Play_bt_work(true);
        }
    }

    private void refreshData() {
        // With nothing cached the views keep whatever they showed before.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")) return;
        String DXAX = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");

        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(DXAX, DXAX_POJO.class);
        // The widget selects the "DA_FU_CHAI_NEW" entry itself from the whole object; ReFreshData
        // must follow to redraw it.
        commonBallInfo.setDxax_pojo(dxax_pojo,"DA_FU_CHAI_NEW");
        commonBallInfo.ReFreshData();

        // The value is cast to LotteryInfoDLTItem, so an entry of another type throws
        // ClassCastException.
        LotteryInfoDLTItem star4 = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("DA_FU_CHAI_NEW");

        // Only "NORMAL" rewrites the table and next-draw fields; other statuses leave old
        // contents, which updateDrawState hides.
        if (star4.status.equals("NORMAL")) {
            RewardResultInfoVo rewardResultInfoVo = new RewardResultInfoVo();
            rewardResultInfoVo.setTitle(getString(R.string.str_1_2_0_DaFuCaiRewardResultInfo_title));
            // Label, a colon, then bet_amount unformatted, e.g. label + ":" + 5000.
            rewardResultInfoVo.setZongTouZhuE(getString(R.string.str_1_2_0_Home_RewardResultInfo_zhongtou) + ":" + star4.bet_amount);
            List<HashMap<String, Object>> reward_result_info = new ArrayList<>();
            // One row per prize name; prize_arr and zhu_arr must be at least as long. With two
            // names, rows 0 and 1 take title, reward and zhu from the same index, each with type
            // "1".
            for (int i = 0; i < star4.prize_name_arr.size(); i++) {
                HashMap<String, Object> reward_result_item = new HashMap<>();
                reward_result_item.put("type", "1");
                reward_result_item.put("title", star4.prize_name_arr.get(i));
                reward_result_item.put("reward", star4.prize_arr.get(i));
                reward_result_item.put("zhu", star4.zhu_arr.get(i));
                reward_result_info.add(reward_result_item);
            }
            rewardResultInfoVo.setReward_result_info(reward_result_info);
            dafucaiRewardResult.setRewardResultInfoVo(rewardResultInfoVo);

            // Date followed by its weekday in parentheses.
            nextDrawInfo.setNextDrawData(star4.next_draw_date + "(" + star4.next_draw_date_week + ")");
            // Draw number directly followed by the str_qi string.
            nextDrawInfo.setNextDrawQiTv(star4.next_draw_kei + getString(R.string.str_qi));
            String snow_ball =  star4.snow_ball;
            // A null snow_ball skips the setter, so the view keeps its previous text.
            if(snow_ball!=null){
                nextDrawInfo.setShow_ball_tv(snow_ball);
            }
        }
        // Runs for every status after the content is set, so visibility and the button match the
        // latest cached status.
        updateDrawState(dxax_pojo);
    }

    /**
     * Each pull starts a new DrawResultSync with the current context and the handler; the spinner
     * stops only when the handler sees arg1 99999999 or 99999997.
     */
    private void setupSwipeRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new DrawResultSync(getContext(), handler);
            }
        });
    }

    /**
     * Public no-argument constructor so the framework can recreate the fragment; values come
     * through the arguments bundle.
     */
    public HomePageDetailDaFuCaiFragment() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomePageDetailDaFuCaiFragment.
     */
    public static HomePageDetailDaFuCaiFragment newInstance(String param1, String param2) {
        // The "param1" and "param2" keys must match those read in onCreate; arguments survive
        // recreation.
        HomePageDetailDaFuCaiFragment fragment = new HomePageDetailDaFuCaiFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Rebuilds the screen from the cache without starting a sync.
     */
    @Override
    public void reloadData(){
        refreshData();
    }
    /**
     * Same key used for the tw_lot_result lookups in refreshData and updateDrawState.
     */
    @Override
    public String getLotteryType(){
        return "DA_FU_CHAI_NEW" ;
    }
    /**
     * Called after onCreateView, so the bound views exist when refreshData and setupSwipeRefresh
     * run.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        refreshData();
        setupSwipeRefresh();
    }

    /**
     * Attaching to a host that does not implement OnFragmentInteractionListener throws a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // fragment_main_chai_base2 must contain all four bound ids with matching view types, or
        // binding throws.
        View view = inflater.inflate(R.layout.fragment_main_chai_base2, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the bound fields null; the handler's null checks on swipeRefreshLayout rely on
        // this.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface OnFragmentInteractionListener {
    }
    /**
     * Handler(Callback) takes the Looper of the constructing thread. Both arg1 values are tested
     * in turn, any other value is ignored, and returning false passes the message on to the
     * Handler's own handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The body must be a JSON string whose status_code, status_msg and show_status_msg are
            // all strings. A missing key or a non-string value throws, and the exception is printed
            // and shows the connection error dialog. Status "0" rereads the cache; any other code
            // shows status_msg in a dialog.
            if (msg.arg1 == 99999999) {
                // Done before parsing, so the spinner stops on both success and failure.
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);

                JSONObject AuthorizationjsonObj;
                try {
                    String sz_arg;
                    sz_arg = (String) msg.obj;

                    AuthorizationjsonObj = new JSONObject(sz_arg);
                    String status_code = (String) AuthorizationjsonObj.get("status_code");
                    String status_msg = (String) AuthorizationjsonObj.get("status_msg");
                    String show_status_msg = (String) AuthorizationjsonObj.get("show_status_msg");

                    //拿到抽奖结果，刷新UI
                    if(status_code.equals("0")) {
                        refreshData();
                    }else{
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
            // Independent of the first check: this value only stops the spinner.
            if (msg.arg1 == 99999997) {
                if (swipeRefreshLayout != null) swipeRefreshLayout.setRefreshing(false);
            }
            return false;
        }
    });
}
