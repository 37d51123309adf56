/*
 * Shows the home list and a tips banner, both rebuilt from the JSON cached under "DXAX" in
 * SharedPreferences. Views are bound in onCreateView, which then builds the content and wires
 * pull-to-refresh. A pull asks MainActivity to resubscribe topics and starts a DrawResultSync that
 * reports back through the handler; a success reply rebuilds the content and shows ads. EventBus
 * events, received from onCreate until onDestroy, only push fresh cache data into the existing
 * adapter. The host must implement OnFragmentInteractionListener and is cast to MainActivity when
 * refreshing and when asking for a review.
 */
package hk.dorvira.hkm6.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.activity.HomePageDetailActivity;
import hk.dorvira.hkm6.activity.MainActivity;
import hk.dorvira.hkm6.adapter.HomePageAdapter;
import hk.dorvira.hkm6.bean.homepage.RefreshPageDataEven;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import ads.AdsInitializer;

import app.settings.DrawResultSync;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link HomePageFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link HomePageFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class HomePageFragment extends Fragment implements HomePageAdapter.OnItemClickListener {
    /**
     * Stays null until setupList finds cached data, and is replaced on each later rebuild; the
     * event handler checks it for this reason.
     */
    HomePageAdapter adapter;
    private String param1;
    private String param2;
    private OnFragmentInteractionListener listener;
    Unbinder unbinder;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.home_page_rv)
    RecyclerView homePageRv;
    @BindView(R.id.home_page_tips_tv)
    TextView homePageTipsTv;
    @BindView(R.id.home_page_tips_ly)
    LinearLayout homePageTipsLy;
    public HomePageFragment() {
        // Required empty public constructor
    }
    /**
     * The callback returns false, so Handler's own handleMessage also runs after it; only the two
     * arg1 values below are acted on.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For this code obj must hold a JSON string; a non-String obj fails the cast and ends
            // in the catch below.
            if(msg.arg1==99999999){
                stopRefreshing();
                try{
                    JSONObject inJson = new JSONObject((String) msg.obj);
                    // getString throws when status_code is absent, which leads to the generic
                    // error dialog, while optString gives "" for a missing message.
                    String status_code = inJson.getString("status_code");
                    String status_msg = inJson.optString("status_msg");
                    String show_status_msg = inJson.optString("show_status_msg");
                    //Success: reload the cached DXAX data
                    if(status_code.equals("0")){
                        // For example {"status_code":"0"} rebuilds list and tips and shows ads,
                        // while {"status_code":"2","status_msg":"busy"} shows a dialog with
                        // "busy".
                        refreshContent();
                        AdsInitializer.showAds(getContext(), homePageTipsLy);
                    }
                    else{
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                    }
                }catch (Exception e){
                    System.out.println("Exception"+e.toString());
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext());
                }
            }
            // This reply only stops the spinner and leaves the content as it is.
            if(msg.arg1==99999997){
                stopRefreshing();
            }
            return false;
        }
    });

    /**
     * Errors in setupList are not caught here; only updateTips failures are printed and swallowed.
     */
    private void refreshContent() {
        setupList();
        try {
            updateTips();
        } catch (Exception e) {
            System.out.println("Exception intMsg"+e.toString());
            e.printStackTrace();
        }
    }

    private void resetState() {

    }

    // 更新提示訊息
    private void updateTips() {
        // With no cache the banner keeps whatever text and visibility it had before.
        if( SharedPreferencesUtil.getInstance().exists("DXAX")==false) return;
        String dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        // 使用 Gson 解析
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);
        homePageTipsTv.setText(dxax_pojo.msg);
        // A null msg passes setText but throws here; refreshContent catches that exception,
        // leaving the banner's visibility unchanged.
        if(dxax_pojo.msg.equals("")){
            homePageTipsLy.setVisibility(View.GONE);
        }
        else{
            homePageTipsLy.setVisibility(View.VISIBLE);
            homePageTipsLy.setSelected(true);
        }
    }

    /**
     * Each call builds a new adapter from the current cache and installs it with a new layout
     * manager, and that adapter is the one later events update.
     */
    private void setupList() {
        if( SharedPreferencesUtil.getInstance().exists("DXAX")==false) return;

        // 從 SharedPreferences 讀取資料
        String dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        // 使用 Gson 解析
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);
        adapter = new HomePageAdapter(getContext(),dxax_pojo);
        adapter.setOnItemClickListener(this);
        homePageRv.setLayoutManager(new LinearLayoutManager(getContext()));
        homePageRv.setAdapter(adapter);

        // Request REVIEW
        if(dxax_pojo != null) {
            // A review is asked for only when lhc_result.status is exactly "FINISHED"; a null at
            // any level skips it.
            DrawInfoItem lhcResult = dxax_pojo.lhc_result;
            if(lhcResult != null) {
                String status = lhcResult.status;
                if(status != null) {
                    if("FINISHED".equals(status)) {
                        ((MainActivity) getActivity()).requestReview();
                    }
                }
            }
        }
    }
    /**
     * Called once from onCreateView after binding, so swipeRefreshLayout is set here.
     */
    private void setupSwipeRefresh() {
        // 設置旋轉动画的颜色

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // 设置下拉刷新监听器
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 重新订阅并同步开奖数据，结果交给 handler 处理
                ((MainActivity)getActivity()).resubscribeTopics();
                // Topics are resubscribed before the sync starts; the sync result arrives later
                // through the handler, which also stops the spinner.
                new DrawResultSync(getContext(),handler);
            }
        });
    }
    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomePageFragment.
     */
    public static HomePageFragment newInstance(String param1, String param2) {
        // The two values travel in the arguments Bundle and are read back in onCreate, so they
        // survive the fragment being recreated.
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on the main thread and updates the existing adapter in place instead of rebuilding the
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshPageDatanEventBus(RefreshPageDataEven listEven){
        listEven.getType();
        if( SharedPreferencesUtil.getInstance().exists("DXAX")==false) return;
        // 從 SharedPreferences 讀取資料
        String dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
        // 使用 Gson 解析
        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);
        // Before any adapter exists, for example when no cache was present at view creation, the
        // event has no effect.
        if (adapter != null) {
            adapter.updateData(dxax_pojo);
        }
    }
    /**
     * Runs the same steps as a successful sync reply, for callers outside this fragment.
     */
    public void refreshAll(){
        stopRefreshing();
        refreshContent();
        AdsInitializer.showAds(getContext(), homePageTipsLy);
    }
    @Override
    public void onItemClick(View view, int position) {
        // The tag is cast to String, so a clicked view with a tag of another type throws; the
        // value is passed on as the "Type" extra.
        String tag = (String) view.getTag(); // 获取标签

        Intent mIntent = new Intent(getContext(), HomePageDetailActivity.class);
        mIntent.putExtra("Type",tag);
        startActivity(mIntent);
    }

    /**
     * post puts the change on the view's message queue, so callers on any thread are safe to use
     * it; the null check skips it after the views are unbound.
     */
    public void stopRefreshing() {
        // 使用 post 确保在主线程中执行 UI 更新
        if(swipeRefreshLayout!=null) {
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        }
    }
    public void startRefreshing() {
        // 使用 post 确保在主线程中执行 UI 更新
        if(swipeRefreshLayout!=null) {
            swipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeRefreshLayout.setRefreshing(true);
                }
            });
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only turns the spinner on; it stays on until stopRefreshing runs, through the handler or
        // refreshAll.
        startRefreshing();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the interface fails at once with a RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration here is matched by unregister in onDestroy, so events can arrive while no
        // view exists, between onDestroyView and onDestroy.
        EventBus.getDefault().register(this); // 注冊事件總線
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
        View view = inflater.inflate(R.layout.activity_home_page, container, false);
        // Binding must come first, since refreshContent and setupSwipeRefresh use the bound views.
        unbinder = ButterKnife.bind(this,view);
        refreshContent();
        resetState();
        setupSwipeRefresh();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which the null checks in stopRefreshing and
        // startRefreshing guard against.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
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
