/*
 * Shows the WIN_WIN draw details from a JSON snapshot cached in SharedPreferences under "DXAX".
 * fillData parses the snapshot with Gson and passes it to the ball view. It then builds the prize
 * table for the reward view, fills in the next-draw text, and lets updateDrawState set visibility
 * and the sound button from the draw status. A pull to refresh builds a DrawResultSync with the
 * handler, and a reply whose status_code is "0" runs fillData again. The views exist only between
 * onCreateView and onDestroyView, and onActivityCreated calls fillData and setupRefresh inside
 * that window.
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

import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.RewardResultInfoVo;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.RewardResultInfo;

import app.settings.DrawResultSync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.LotteryBaseFragment;

import org.json.JSONObject;

public class HomePageDetailJinCaiWinWinFragment extends LotteryBaseFragment {
    /**
     * Copied from the arguments bundle in onCreate.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Host activity, set in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener listener;
    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView sets the four
     * view fields below to null.
     */
    Unbinder unbinder;
    @BindView(R.id.commonBallInfo)
    CommonBallInfo commonBallInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.shaungyingcai_reward_result)
    RewardResultInfo shaungyingcaiRewardResult;
    @BindView(R.id.nextDrawInfo)
    NextDrawInfo nextDrawInfo;
    /**
     * It is built at construction with no Looper argument, so it runs on the looper of the thread
     * that constructs the fragment. arg1 99999997 only stops the refresh spinner, and any other
     * arg1 is ignored. Returning false lets Handler's own handleMessage run as well.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For arg1 99999999, obj must be a JSON string whose status_code, status_msg and
            // show_status_msg are all strings. A missing key or a non-string value throws, and the
            // catch prints it and shows the connection error dialog. The spinner is stopped first
            // so it ends even then.
            if (msg.arg1 == 99999999) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    JSONObject obj = new JSONObject((String) msg.obj);
                    String status_code = (String) obj.get("status_code");
                    String status_msg = (String) obj.get("status_msg");
                    String show_status_msg = (String) obj.get("show_status_msg");

                    // "0" reloads the views from the cache; any other code shows status_msg in the
                    // error dialog.
                    if (status_code.equals("0")) {
                        fillData();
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


    /**
     * Looks up the WIN_WIN entry, so a missing entry throws NullPointerException. Only "NORMAL"
     * shows the next-draw and reward views, and every other status hides both. Only "DRAWING"
     * disables the sound button, so "DRAWING" hides both views and turns sound off, while "NORMAL"
     * shows them with sound on.
     */
    private void updateDrawState(DXAX_POJO dxax_pojo) {
        LotteryInfoMainChaiItemBase lotteryInfoMainChaiItemBase = dxax_pojo.tw_lot_result.get("WIN_WIN");
        String status = lotteryInfoMainChaiItemBase.status;
        if (status.equals("NORMAL")) {
            nextDrawInfo.setVisibility(View.VISIBLE);
            shaungyingcaiRewardResult.setVisibility(View.VISIBLE);
        } else {
            nextDrawInfo.setVisibility(View.GONE);
            shaungyingcaiRewardResult.setVisibility(View.GONE);
        }
        if (status.equals("DRAWING")) {
            (commonBallInfo).Able_Sound_Play_bt_work(false);
        } else {
            (commonBallInfo).Able_Sound_Play_bt_work(true);
        }
    }

    private void fillData() {
        // With no cached snapshot the views keep whatever they showed before.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
            return;
        }
        String dxax = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxax, DXAX_POJO.class);

        // The key picks which lottery's entry the ball view reads from the shared snapshot.
        commonBallInfo.setDxax_pojo(dxax_pojo, "WIN_WIN");
        commonBallInfo.ReFreshData();


        LotteryInfoMainChaiItemBase in = dxax_pojo.tw_lot_result.get("WIN_WIN");

        //setup winwin winwincai lottery win result
        RewardResultInfoVo rewardResultInfoVo = new RewardResultInfoVo();
        rewardResultInfoVo.setTitle(getString(R.string.winwin_reward_title));
        // The label, a colon and bet_amount are joined as they are.
        rewardResultInfoVo.setZongTouZhuE(getString(R.string.total_bet_amount_label) + ":" + in.bet_amount);

        List<HashMap<String, Object>> reward_result_info = new ArrayList();

        // prize_name_arr sets the row count, and prize_arr and zhu_arr are read at the same index,
        // so both must be at least as long or get throws. Three names give three rows, each tagged
        // type "1" with its title, reward and zhu.
        for (int k = 0; k < in.prize_name_arr.size(); k++) {
            HashMap item = new HashMap();
            item.put("type", "1");
            item.put("title", in.prize_name_arr.get(k));
            item.put("reward", in.prize_arr.get(k));
            item.put("zhu", in.zhu_arr.get(k));
            reward_result_info.add(item);
        }
        rewardResultInfoVo.setReward_result_info(reward_result_info);
        shaungyingcaiRewardResult.setRewardResultInfoVo(rewardResultInfoVo);


        // The next-draw text is set only for NORMAL; for other statuses the old text stays, but
        // updateDrawState hides the view. With next_draw_date D and next_draw_date_week W the date
        // line reads "D(W)".
        if (in.status.equals("NORMAL")) {
            nextDrawInfo.setNextDrawData(in.next_draw_date + "(" + in.next_draw_date_week + ")");
            nextDrawInfo.setNextDrawQiTv(in.next_draw_kei + getString(R.string.period_suffix));
        }

        // Runs last so visibility follows the status of the snapshot just shown.
        updateDrawState(dxax_pojo);

    }

    /**
     * Dereferences the bound layout, so it must run after onCreateView. Each pull creates a new
     * DrawResultSync, and the spinner stops only when the handler gets arg1 99999999 or 99999997.
     */
    private void setupRefresh() {
        swipeRefreshLayout.setColorSchemeResources(R.color.theme_accent);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new DrawResultSync(getContext(), handler);
            }
        });
    }

    /**
     * The params travel in the arguments bundle, which the framework keeps when it recreates the
     * fragment, and onCreate reads them back.
     */
    public static HomePageDetailJinCaiWinWinFragment newInstance(String param1, String param2) {
        HomePageDetailJinCaiWinWinFragment fragment = new HomePageDetailJinCaiWinWinFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Re-reads the cached snapshot. When DXAX is present, fillData dereferences the bound views,
     * so call this only while the view exists.
     */
    @Override
    public void reloadData() {
        fillData();
    }

    @Override
    public String getLotteryType() {
        // Same key fillData uses for the ball view and for the result map lookup.
        return "WIN_WIN";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // fillData runs first so cached data shows before a refresh can be started.
        fillData();
        setupRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View vw = inflater.inflate(R.layout.fragment_home_page_detail_win_win, container, false);
        unbinder = ButterKnife.bind(this, vw);
        return vw;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the handler checks; a second unbind on the
        // same Unbinder throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment does not hold the activity after detaching.
        listener = null;
    }

    /**
     * Declares no methods; onAttach only checks that the host implements it.
     */
    public interface OnFragmentInteractionListener {
    }
}
