/*
 * Shows the lottery history in a RecyclerView, with a banner ad below it. onCreate finds the
 * views, attaches the back listener, fills the list from a cached JSON copy in SharedPreferences,
 * and sends a history request whose reply arrives on messageHandler. On success the handler
 * reloads the cache and swaps in a fresh adapter. historyArray and adapter are shared between the
 * start-up path and the handler. The progress HUD shown at start is dismissed on every reply code
 * the handler recognises.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.LotteryHistoryAdapter;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.LoaclVersionUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import request.LhcHistoryRequest;

public class RecentlyLotteryRecordYueGangActivity extends AppCompatActivity implements View.OnClickListener {
    //view
    RecyclerView recordRv;
    TextView titleTv;
    ViewGroup gobackTanLayout;
    TextView gobacktanTv;


    Context context;
    /**
     * Passed to the adapter when the handler rebuilds it. The start-up path passes the literal 1
     * instead, which matches this initial value.
     */
    int recordType = 1;
    int page =1;

    //ad
    private AdView adView;
    LotteryHistoryAdapter adapter;

    //data
    JSONArray historyArray;


    /**
     * The Handler is created during activity construction, so it uses the main thread's looper.
     * Returning false lets the Handler's own empty handleMessage run too. Only arg1 values
     * 99999999 and 99999997 are acted on, and any other message leaves the HUD showing.
     */
    Handler messageHandler = new Handler(msg -> {
        if (msg.arg1 == 99999999) {
            JSONObject jsonObject1;
            try {
                // The reply must be a JSON object with string fields status_code, status_msg and
                // show_status_msg. A missing field or another type throws into the catch, which
                // dismisses the progress HUD.
                jsonObject1 = new JSONObject((String) msg.obj);
                String status_code = (String) jsonObject1.get("status_code");
                String status_msg = (String) jsonObject1.get("status_msg");
                String show_status_msg = (String) jsonObject1.get("show_status_msg");
                if (status_code.equals("0")) {
                    // refreshHistory reloads from SharedPreferences, not from msg.obj. The reply
                    // only supplies the status fields, so the list changes only if the stored copy
                    // and its DataVersion are current when this runs.
                    refreshHistory();
                    if (historyArray != null) {
                        // The adapter is created here only if the cached copy gave no history at
                        // start-up. Otherwise a new adapter with the reloaded history replaces it.
                        if (adapter ==null) {
                            adapter= new LotteryHistoryAdapter(context,historyArray,recordType);
                            recordRv.setLayoutManager(new GridLayoutManager(context, 1));
                            recordRv.setAdapter(adapter);
                        }else{
                            adapter= new LotteryHistoryAdapter(context,historyArray,recordType);
                            recordRv.setAdapter(adapter);
                        }
                    }
                    ProgressHudHelper.scheduleDismiss();

                } else {
                    // The error text is shown only when show_status_msg is "Y". This branch also
                    // dismisses the progress HUD.
                    ProgressHudHelper.scheduleDismiss();
                    if(show_status_msg.equals("Y")){
                        AlertDialogNativeUtil.AlertDialogConnectERR(context, status_msg);
                    }
                }
            } catch (Exception e0) {
                e0.printStackTrace();
                ProgressHudHelper.scheduleDismiss();
            }
        }


        if (msg.arg1 == 99999997) {
            //异常

            ProgressHudHelper.scheduleDismiss();
        }
        return false;
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_recently_lottery_record_yuegang);
        // initView must come first, because initListener and initData dereference the view fields
        // it assigns.
        initView();
        initListener();
        initData();
        initAd();
    }

    private void loadHistory() {
        String str = SharedPreferencesUtil.getInstance().getString("lhc_history", "");
        String dataVersion = SharedPreferencesUtil.getInstance().getString("DataVersion", "false");
        // The cached copy is used only when the stored DataVersion string equals the local version
        // turned into a string. For example, a local version of 12 needs DataVersion "12". A
        // missing DataVersion reads as "false" and fails this check.
        if (!dataVersion.equals("" + LoaclVersionUtil.getLoaclVersion(context))) {
            // On a mismatch historyArray keeps its previous value, so a reload from the handler
            // does not clear an earlier list.
            return;
        }

        try {
            JSONObject jonTemp = new JSONObject(str);
            // The stored text must be an object whose lhc_history key holds an array. Any parse
            // error is printed and leaves historyArray unchanged.
            historyArray = jonTemp.getJSONArray("lhc_history");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void refreshHistory() {
        loadHistory();
    }

    private void initAd() {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void initData() {
        ProgressHudHelper.showDim_background(context);
        titleTv.setText(getString(R.string.most_recently_won));
        gobacktanTv.setText(getString(R.string.goBack));

        loadHistory();
        if (historyArray != null) {
            adapter= new LotteryHistoryAdapter(context,historyArray,1);
            recordRv.setLayoutManager(new GridLayoutManager(context, 1));
            recordRv.setAdapter(adapter);
        }

        // The request is sent only after the cached list is shown. That list stays on screen until
        // the handler rebuilds the adapter.
        new LhcHistoryRequest(context, messageHandler);

    }
    private void initListener() {
        gobackTanLayout.setOnClickListener(this);


    }
    private void initView() {
        recordRv = findViewById(R.id.recordRv);
        titleTv = findViewById(R.id.main_activity_title_tv);
        gobackTanLayout = findViewById(R.id.go_back_bt_ry);
        gobacktanTv = findViewById(R.id.go_back_bt_tv);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() != R.id.go_back_bt_ry) {
            return;
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition is called right after finish, so closing uses the
        // push_bottom_in and push_fade_out animations instead of the default.
        exitAnimation();
    }

    protected void exitAnimation() {
        overridePendingTransition(R.anim.push_bottom_in,R.anim.push_fade_out);
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        // Ad calls follow the activity lifecycle: pause before super.onPause, resume after
        // super.onResume, and destroy before super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }

    /** Called when leaving the activity. */
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /** Called when returning to the activity. */
    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
