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
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link HomePageDetailWeiLiCaiFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link HomePageDetailWeiLiCaiFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomePageDetailWeiLiCaiFragment extends LotteryBaseFragment {
    private String param1;
    private String param2;
    private OnFragmentInteractionListener listener;
    Unbinder unbinder;
    @BindView(R.id.common_ball_info)
    CommonBallInfo commonBallInfo;
    @BindView(R.id.weilicai_reward_result)
    RewardResultInfo weilicaiRewardResult;
    @BindView(R.id.next_draw_info)
    NextDrawInfo nextDrawInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * DrawResultSync results arrive here. Only arg1 values 99999999 and 99999997 are acted on; any
     * other message passes through untouched.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For arg1 99999999, msg.obj holds a JSON string. The spinner is stopped before
            // parsing, so it ends even if the JSON cannot be read.
            if(msg.arg1==99999999){
                if(swipeRefreshLayout!=null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try{
                    // A missing key or a non-string value throws into the catch below, so the
                    // reload does not run and the connection error dialog shows instead.
                    JSONObject inJson = new JSONObject((String) msg.obj);
                    String status_code = (String)inJson.get("status_code");
                    String status_msg = (String)inJson.get("status_msg");
                    String show_status_msg = (String)inJson.get("show_status_msg");
                    // Only the exact string "0" counts as success. The reply itself is not shown;
                    // the widgets are rebuilt from whatever is stored under "DXAX".
                    if(status_code.equals("0")){//Success: reload the cached DXAX data
                        loadCachedData();

                    }else{//Error: show the status message
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                    }
                }catch (Exception e){
                    System.out.println("Exception"+e.toString());
                    // After onDestroyView the bindings are gone and binding throws too; no dialog then.
                    if(swipeRefreshLayout!=null) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext());
                    }
                }



            }

            // arg1 99999997 only ends the spinner; no data is reloaded and no dialog is shown.
            if(msg.arg1==99999997){

                if(swipeRefreshLayout!=null) {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });
    public HomePageDetailWeiLiCaiFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomePageDetailWeiLiCaiFragment.
     */
    public static HomePageDetailWeiLiCaiFragment newInstance(String param1, String param2) {
        HomePageDetailWeiLiCaiFragment fragment = new HomePageDetailWeiLiCaiFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reloadData() {
        loadCachedData();
    }

    @Override
    public String getLotteryType() {
        // This key selects the entry in tw_lot_result and is also passed to commonBallInfo, so
        // every widget here reads the same lottery's entry.
        return "WEI_LI_CHAI";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCachedData();
        setupSwipeRefresh();
    }

    @Override
    public void onAttach(Context context) {
        // The host must implement OnFragmentInteractionListener even though it declares no
        // methods; any other context throws here.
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
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_home_page_detail_weilicai, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this,view);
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
        listener = null;
    }

    /**
     * Rebuilds all three widgets from the JSON stored under "DXAX", and returns at once when that
     * key is absent. tw_lot_result must hold a LotteryInfoDLTItem under getLotteryType().
     */
    private void loadCachedData() {
        if( SharedPreferencesUtil.getInstance().exists("DXAX")==false) return;
        // 從 SharedPreferences 讀取資料
        String dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        // 使用 Gson 解析
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);
        commonBallInfo.setDxax_pojo(dxax_pojo,getLotteryType());
        commonBallInfo.ReFreshData();
        LotteryInfoDLTItem item = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get(getLotteryType());
        RewardResultInfoVo vo = new RewardResultInfoVo();
        vo.setTitle(getString(R.string.tab_top_weili));
        // Shows the total bet as the label, ":" and then bet_amount.
        vo.setZongTouZhuE(getString(R.string.home_lottery_draw_all)+":" + item.bet_amount);
        List<HashMap<String, Object>> list = new ArrayList<>();
        // prize_name_arr sets the row count. prize_arr and zhu_arr are read at the same index, so
        // they must be at least as long. For example, 3 names give 3 rows, each of type "1".
        for(int i=0;i<item.prize_name_arr.size();i++){
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "1");
            hashMap.put("title", item.prize_name_arr.get(i));
            hashMap.put("reward",item.prize_arr.get(i));
            hashMap.put("zhu",item.zhu_arr.get(i));
            list.add(hashMap);
        }

        vo.setReward_result_info(list);
        weilicaiRewardResult.setRewardResultInfoVo(vo);
        // Next draw date, draw period and snow ball are written only when status is "NORMAL". For
        // any other status refreshDrawStatus hides this widget.
        if(item.status.equals("NORMAL")) {
            // Date and weekday are joined as "date(week)".
            nextDrawInfo.setNextDrawData(item.next_draw_date + "(" + item.next_draw_date_week + ")");
            nextDrawInfo.setNextDrawQiTv(item.next_draw_kei + getString(R.string.home_lottery_draw_all_tips_2));
            String snow_ball = item.snow_ball;
            // A null snow_ball leaves the text from an earlier load in place.
            if(snow_ball!=null){
                nextDrawInfo.setShow_ball_tv(snow_ball);
            }
        }
        // Runs after the widgets are filled, because it only changes their visibility and the
        // sound button.
        refreshDrawStatus(dxax_pojo);

    }
    /**
     * "NORMAL" shows the next-draw and reward panels and every other status hides them.
     * Separately, "DRAWING" disables the sound-play button and every other status enables it.
     */
    private void refreshDrawStatus(DXAX_POJO dxax_pojo) {
        LotteryInfoDLTItem chaiMoney = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get(getLotteryType());
        String status = chaiMoney.status;
        if(status.equals("NORMAL")){
            nextDrawInfo.setVisibility(View.VISIBLE);
            weilicaiRewardResult.setVisibility(View.VISIBLE);
        }else{
            nextDrawInfo.setVisibility(View.GONE);
            weilicaiRewardResult.setVisibility(View.GONE);
        }
        if(status.equals("DRAWING")){
            commonBallInfo.Able_Sound_Play_bt_work(false);
        }else{
            commonBallInfo.Able_Sound_Play_bt_work(true);
        }
    }
    private void setupSwipeRefresh() {

        // 設置旋轉动画的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // Each pull starts a new DrawResultSync. Its reply reaches the handler above, which
            // stops the spinner.
            @Override
            public void onRefresh() {
                // 重新同步开奖数据，结果交给 handler 处理
                new DrawResultSync(getContext(),handler);

            }
        });
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
    }
}
