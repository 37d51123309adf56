/*
 * Shows the TTL draw details from the JSON snapshot cached in SharedPreferences under "DXAX".
 * fillData parses it with Gson, hands it to the ball view under "TTL", and converts ttl_result to
 * a LotteryInfoDLTItem to fill in the next-draw text. It then calls updateDrawState, which
 * converts ttl_result again to set visibility and the sound button. A pull to refresh builds a
 * DrawResultSync with the handler, and a reply with status_code "0" reruns fillData. The views are
 * usable only between onCreateView and onDestroyView.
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
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;

import app.settings.DrawResultSync;

import base.LotteryBaseFragment;

import org.json.JSONObject;

public class HomePageDetailTianTianLeFragment extends LotteryBaseFragment {


    /**
     * Taken from the arguments bundle in onCreate.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Set by ButterKnife.bind; onDestroyView unbinds it.
     */
    Unbinder unbinder;
    /**
     * Host activity while attached.
     */
    private OnFragmentInteractionListener listener;
    @BindView(R.id.commonBallInfo)
    CommonBallInfo commonBallInfo;
    @BindView(R.id.nextDrawInfo)
    NextDrawInfo nextDrawInfo;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * No Looper is passed, so it uses the looper of the thread that constructs the fragment. arg1
     * 99999997 only stops the spinner and other values are ignored. Returning false also lets
     * Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // arg1 99999999 carries a JSON string with three string status fields. Parse or cast
            // errors are printed and show the connection error dialog. The spinner stops first so
            // it ends even then.
            if (msg.arg1 == 99999999) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                try {
                    JSONObject obj = new JSONObject((String) msg.obj);
                    String status_code = (String) obj.get("status_code");
                    String status_msg = (String) obj.get("status_msg");
                    String show_status_msg = (String) obj.get("show_status_msg");

                    // "0" reruns fillData; other codes show status_msg in the error dialog.
                    if (status_code.equals("0")) {
                        fillData();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext() , status_msg);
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
     * Builds its own item from ttl_result rather than taking the one fillData built. Only "NORMAL"
     * shows the next-draw view, and only "DRAWING" disables the sound button.
     */
    private void updateDrawState(DXAX_POJO dxax_pojo) {
        Gson gson = new Gson();
        // ttl_result is converted into a LotteryInfoDLTItem through a JSON round trip
        LotteryInfoDLTItem in = gson.fromJson(gson.toJson(dxax_pojo.ttl_result), LotteryInfoDLTItem.class);
        // If ttl_result is null, Gson writes "null", fromJson returns null, and this line throws
        // NullPointerException.
        String status = in.status;
        if (status.equals("NORMAL")) {
            nextDrawInfo.setVisibility(View.VISIBLE);
        } else {
            nextDrawInfo.setVisibility(View.GONE);
        }
        if (status.equals("DRAWING")) {
            (commonBallInfo).Able_Sound_Play_bt_work(false);
        } else {
            (commonBallInfo).Able_Sound_Play_bt_work(true);
        }
    }


    private void fillData() {
        // With no snapshot, the views are left unchanged.
        if (!SharedPreferencesUtil.getInstance().exists("DXAX")) {
            return;
        }
        String dxax = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");

        Gson gson = new Gson();
        DXAX_POJO dxax_pojo = gson.fromJson(dxax, DXAX_POJO.class);
        commonBallInfo.setDxax_pojo(dxax_pojo, "TTL");
        commonBallInfo.ReFreshData();

        Gson gson2 = new Gson();
        // Gson serializes ttl_result by its field names and parses that JSON into
        // LotteryInfoDLTItem, so only fields whose JSON names match are filled.
        LotteryInfoDLTItem in = gson2.fromJson(gson2.toJson(dxax_pojo.ttl_result), LotteryInfoDLTItem.class);

        // The next-draw text is set only for NORMAL; otherwise the old text stays and
        // updateDrawState hides the view. next_draw_date D and next_draw_date_week W give "D(W)".
        if (in.status.equals("NORMAL")) {
            nextDrawInfo.setNextDrawData(in.next_draw_date + "(" + in.next_draw_date_week + ")");
            nextDrawInfo.setNextDrawQiTv(in.next_draw_kei + getString(R.string.period_suffix));

        }


        // Runs after the text so visibility follows this snapshot's status.
        updateDrawState(dxax_pojo);
    }

    /**
     * Needs the bound refresh layout, so it runs after onCreateView; each pull builds a new
     * DrawResultSync.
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
     * The bundled arguments survive recreation and are read back in onCreate.
     */
    public static HomePageDetailTianTianLeFragment newInstance(String param1, String param2) {
        HomePageDetailTianTianLeFragment fragment = new HomePageDetailTianTianLeFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void reloadData() {
        // Re-reads the cache. With DXAX present it touches the bound views, so call it only while
        // the view exists.
        fillData();
    }

    @Override
    public String getLotteryType() {
        // Same key passed to the ball view.
        return "TTL";
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Shows cached data first, then enables pull to refresh.
        fillData();
        setupRefresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time.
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
        // attachToRoot is false because the fragment manager attaches the view.
        View vw = inflater.inflate(R.layout.fragment_home_page_detail_tian_tian_le, container, false);
        unbinder = ButterKnife.bind(this, vw);
        return vw;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null, which the handler checks; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference.
        listener = null;
    }

    /**
     * No methods; onAttach only requires the host to implement it.
     */
    public interface OnFragmentInteractionListener {
    }
}
