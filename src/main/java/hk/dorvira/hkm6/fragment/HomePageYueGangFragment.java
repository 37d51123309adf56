/*
 * Shows draw data cached in SharedPreferences under "DXAX": loadData parses it with Gson and fills
 * the ball widget, the ShengXiao widget, the next-draw widget and the tips banner. Pulling to
 * refresh calls MainActivity.resubscribeTopics and starts a DrawResultSync with messageHandler. A
 * message to that handler with arg1 99999999 and status_code "0" reloads from the cache and shows
 * ads. ButterKnife binds the views in onCreateView and clears them in onDestroyView, so callbacks
 * that can arrive later check the views for null. The host context must implement
 * FragmentInteractionListener or attaching fails.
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
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

import ads.AdsInitializer;

import app.settings.DrawResultSync;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.ShengXiaoInfo;

import base.LotteryBaseFragment;

import org.json.JSONObject;

public class HomePageYueGangFragment extends LotteryBaseFragment implements CommonBallInfo.SortButton {

    @BindView(R.id.common_ball_info)
    CommonBallInfo commonBallInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.next_draw_info)
    NextDrawInfo nextDrawInfo;


    @BindView(R.id.shenxiao_info)
    ShengXiaoInfo shenxiaoinfo;

    @BindView(R.id.home_page_tips_tv)
    TextView homePageTipsTv;

    @BindView(R.id.home_page_tips_ly)
    LinearLayout homePageTipsLy;

    /**
     * The handler is built with the fragment, so it runs on the Looper of the thread that created
     * the fragment. Returning false lets the Handler's own handleMessage run after this callback.
     */
    Handler messageHandler = new Handler( new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // For arg1 99999999, obj must be a JSON string whose status_code, status_msg and
            // show_status_msg are all strings. A missing key or a non-string value throws, is
            // printed and shows the connection error dialog, so the screen stays as it was. The
            // spinner is stopped before parsing so it also stops on bad input.
            if (msg.arg1 == 99999999) {
                // After onDestroyView the bound views are null, so a late reply only skips the
                // spinner update.
                if(swipeRefreshLayout !=null)
                    swipeRefreshLayout.setRefreshing(false);
                try {
                    // Only status_code decides the outcome; show_status_msg is read, so a missing
                    // key still fails the parse.
                    JSONObject mJson = new JSONObject((String)msg.obj);
                    String status_code = (String)mJson.get("status_code");
                    String status_msg = (String)mJson.get("status_msg");
                    String show_status_msg = (String)mJson.get("show_status_msg");
                    // On success the new data is read back from SharedPreferences by loadData
                    // rather than from msg.obj.
                    if(status_code.equals("0")){
                        loadData();
                        AdsInitializer.showAds(getContext(), homePageTipsLy);
                    }else{
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString() );
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext());
                }

            }
            // This arg1 value only stops the spinner and shows nothing else.
            if (msg.arg1 == 99999997) {
                if(swipeRefreshLayout !=null)
                    swipeRefreshLayout.setRefreshing(false);
            }

            return false;
        }
    });

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String fragmentParam1;
    private String fragmentParam2;

    private FragmentInteractionListener listener;
    Unbinder unbinder;

    /**
     * Example: status "DRAWING" hides the next-draw widget and disables the sound play button.
     * "NORMAL" shows the widget and enables the button. Any other status hides the widget but
     * leaves the button enabled.
     */
    private void updateDrawStatus(DXAX_POJO dxax_pojo){
        String status = dxax_pojo.lhc_result.status;
        if (status.equals("NORMAL")){
            nextDrawInfo.setVisibility(View.VISIBLE);
        } else {
            nextDrawInfo.setVisibility(View.GONE);
        }

        if (status.equals("DRAWING")){
            commonBallInfo.Able_Sound_Play_bt_work(false);
        } else {
            commonBallInfo.Able_Sound_Play_bt_work(true);
        }
    }

    /**
     * Fills every widget from one parsed DXAX_POJO and passes "LIU_HE_CHAI", the same value
     * getLotteryType returns, to both ball widgets. It registers this fragment as the sort
     * callback before refreshing the ball widget.
     */
    private void loadData() {
        // With nothing cached, the widgets keep whatever they showed before.
        if(!SharedPreferencesUtil.getInstance().exists("DXAX")) return;
        String strDxax = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        // The "{}" default is not reached, because the exists check above returns first.
        DXAX_POJO localDxax = new Gson().fromJson(strDxax, DXAX_POJO.class);
        commonBallInfo.setSortButton(this);
        commonBallInfo.setDxax_pojo(localDxax,"LIU_HE_CHAI");
        commonBallInfo.ReFreshData();

        shenxiaoinfo.setDxax_pojo(localDxax,"LIU_HE_CHAI");
        shenxiaoinfo.ReFreshData();

        // Example: next_date and next_date_week become "<date>(<week>)", and next_kei is followed
        // by the qi string resource.
        nextDrawInfo.setNextDrawData(localDxax.lhc_result.next_date+"("+localDxax.lhc_result.next_date_week+")");
        nextDrawInfo.setNextDrawQiTv(localDxax.lhc_result.next_kei+getString(R.string.qi));

        updateDrawStatus(localDxax);

        // A null msg makes tips.equals throw in showTips. The exception is caught here, so the
        // widgets already updated above keep their new data.
        try {
            showTips(localDxax);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The text is set before the visibility check, so an empty tip also clears the old text.
     * setSelected(true) is applied only when the banner is shown.
     */
    private void showTips( DXAX_POJO  localDxax ){
        String tips = localDxax.msg;

        homePageTipsTv.setText(tips);
        if (tips.equals("")){
            homePageTipsLy.setVisibility(View.GONE);
        }else {
            homePageTipsLy.setVisibility(View.VISIBLE);
            homePageTipsLy.setSelected(true);
        }
    }

    /**
     * Runs after loadData in onActivityCreated, once the views are bound.
     */
    private void initSwipeRefresh(){
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                ((MainActivity)getActivity()).resubscribeTopics();
                // The cast above throws ClassCastException if the host activity is not a
                // MainActivity. messageHandler is passed so that results can be posted back to
                // this fragment.
                new DrawResultSync(getContext(), messageHandler);
            }
        });

    }

    /**
     * Has no methods; onAttach only requires the host to implement it.
     */
    public interface FragmentInteractionListener {
    }

    /**
     * Stores both strings in the arguments Bundle; onCreate reads them back into fragmentParam1
     * and fragmentParam2.
     */
    public static HomePageYueGangFragment newInstance(String param1, String param2) {
        HomePageYueGangFragment fragment = new HomePageYueGangFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reloadData(){
        loadData();
    }

    @Override
    public String getLotteryType() {
        return "LIU_HE_CHAI";
    }

    /**
     * Callback from CommonBallInfo, registered in loadData. It forwards the sort choice to the
     * ShengXiao widget, guarded because the view may already be unbound.
     */
    @Override
    public void ball_sort(int tutorial) {
        if(shenxiaoinfo !=null) {
            shenxiaoinfo.setBall_sort(tutorial);
        }
    }

    /**
     * Public entry that does the same work as a successful sync reply, but reads from the cache
     * without checking the sync status.
     */
    public void refreshAll(){
        stopRefreshing();
        loadData();
        AdsInitializer.showAds(getContext(), homePageTipsLy);
    }

    /**
     * Posting to the view's queue runs setRefreshing on the UI thread after pending view work, so
     * callers on other threads can use it.
     */
    public void stopRefreshing(){
        if(swipeRefreshLayout !=null)
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(false);
                }
            });
    }

    /**
     * Views are bound in onCreateView, which runs earlier, so they are available here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        loadData();

        initSwipeRefresh();

    }


    /**
     * Throws if the context is not a FragmentInteractionListener.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentInteractionListener) {
            listener = (FragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString(ARG_PARAM1);
            fragmentParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_home_page_yue_gang, container, false);
        // Stores the Unbinder so onDestroyView can clear the bindings.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, which the handler, ball_sort and onHiddenChanged check for.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * When the fragment is shown again, the ball widget refreshes the visibility of its sound play
     * button.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden && commonBallInfo !=null){
            commonBallInfo.SetSoundPlayBtIsVis();
        }

    }
}
