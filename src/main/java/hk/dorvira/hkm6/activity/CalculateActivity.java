/*
 * Screen that runs one kind of number calculation, chosen by the Type string in the launching
 * intent. initView maps that string to a Calculator implementation and takes its CalculateInfo for
 * the title and the row list. It then hands that list to a RecyclerViewCalculateAdapter; this
 * activity forwards the adapter's row callbacks to the calculator before notifying the adapter.
 * The calculate button first asks CalculateConvertUtil.CheckDataIsNull for a problem row; if there
 * is none, it shows a progress overlay and calls calculator.calculate with resultHandler. That
 * handler dismisses the overlay and shows either the result or an error dialog.
 */
package hk.dorvira.hkm6.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.RecyclerViewCalculateAdapter;
import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.calculate.CalculateConvertUtil;
import hk.dorvira.hkm6.bean.calculate.CalculateInfo;
import hk.dorvira.hkm6.bean.calculate.DaFuCaiCalculate;
import hk.dorvira.hkm6.bean.calculate.DaLeTouCalculate;
import hk.dorvira.hkm6.bean.calculate.DaLeTouMingJianCalculate;
import hk.dorvira.hkm6.bean.calculate.GangHaoCalculate;
import hk.dorvira.hkm6.bean.calculate.JinCai539Calculate;
import hk.dorvira.hkm6.bean.calculate.JinCai539MingJianCalculate;
import hk.dorvira.hkm6.bean.calculate.LeHeCai38Calculate;
import hk.dorvira.hkm6.bean.calculate.LeHeCai39Calculate;
import hk.dorvira.hkm6.bean.calculate.LeHeCai49Calculate;
import hk.dorvira.hkm6.bean.calculate.TTLMingJianCalculate;
import hk.dorvira.hkm6.bean.calculate.TiandiCalculate;
import hk.dorvira.hkm6.bean.calculate.WeiLiCaiCalculate;
import hk.dorvira.hkm6.bean.calculate.WinWinCalculate;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;

import java.util.List;

import calculator.Calculator;

import org.json.JSONObject;

public class CalculateActivity extends AnimationBaseActivity implements RecyclerViewCalculateAdapter.CalculateItemListener {


    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.clear_bt)
    Button clearBt;
    @BindView(R.id.calculate_bt)
    Button calculateBt;
    @BindView(R.id.calculate_menu_rv)
    RecyclerView calculateMenuRv;
    @BindView(R.id.adView)
    AdView adView;

    /**
     * The same list object as calculateInfo's recyclerview list; the adapter displays it and
     * CheckDataIsNull inspects it, and it is assigned only in setupAdapter.
     */
    List menuList;

    Calculator calculator;
    CalculateInfo calculateInfo;
    RecyclerViewCalculateAdapter adapter;

    /**
     * Assigned before super.onCreate, so code run inside that call, and the listeners and handler
     * later, already find it set.
     */
    Context context2;

    @Override
    public void onCreate(Bundle bundle) {
        context2 = this;
        super.onCreate(bundle);
    }

    @Override
    public void initData() {
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        clearBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notifyDataSetChanged makes every row rebind after clean, since no position range
                // is known here.
                calculator.clean();
                adapter.notifyDataSetChanged();
            }
        });
        calculateBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-negative result is taken as the position of the row to fix: the list
                // scrolls there and a toast reports missing data. Any negative result lets the
                // calculation start.
                int problemLocation = CalculateConvertUtil.CheckDataIsNull(context2, menuList);
                if (problemLocation >= 0) {
                    if (calculateMenuRv != null) {
                        calculateMenuRv.smoothScrollToPosition(problemLocation);
                        Toast.makeText(context2, context2.getString(R.string.calculate_data_is_null), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // This overlay is dismissed only in resultHandler, for either of the two
                    // result codes it handles.
                    ProgressHudHelper.showDim_background(context2);
                    calculator.calculate(resultHandler);
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calculate_main;
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The Type values match the type1 to type3 strings built in CalculateMenuPageActivity;
        // DA_FU_CHAI_NEW and WIN_WIN are accepted here although that menu does not list them.
        String type = intent.getStringExtra("Type");
        if (type != null) {
            if (type.equals("TIANDI")) {
                calculator = new TiandiCalculate(context2);
            } else if (type.equals("HKHAO")) {
                calculator = new GangHaoCalculate(context2);
            } else if (type.equals("DA_LE_TOU_Ming")) {
                calculator = new DaLeTouMingJianCalculate(context2);
            } else if (type.equals("JIN_QI_539_Ming")) {
                calculator = new JinCai539MingJianCalculate(context2);
            } else if (type.equals("LI_HE_CHAI_49")) {
                calculator = new LeHeCai49Calculate(context2);
            } else if (type.equals("LI_HE_CHAI_39")) {
                calculator = new LeHeCai39Calculate(context2);
            } else if (type.equals("LI_HE_CHAI_38")) {
                calculator = new LeHeCai38Calculate(context2);
            } else if (type.equals("JIN_QI_539")) {
                calculator = new JinCai539Calculate(context2);
            } else if (type.equals("DA_LE_TOU")) {
                calculator = new DaLeTouCalculate(context2);
            } else if (type.equals("DA_FU_CHAI_NEW")) {
                calculator = new DaFuCaiCalculate(context2);
            } else if (type.equals("WEI_LI_CHAI")) {
                calculator = new WeiLiCaiCalculate(context2);
            } else if (type.equals("WIN_WIN")) {
                calculator = new WinWinCalculate(context2);
            } else if (type.equals("FANTASY_5")) {
                calculator = new TTLMingJianCalculate(context2);
            }
        }
        // With a null, missing or unmatched Type, calculator stays null, so calculateInfo stays
        // null and the next line throws NullPointerException.
        if (calculator != null)
            calculateInfo = calculator.getCalculateInfo();
        mainActivityTitleTv.setText(calculateInfo.getActivityName());
        // setupAdapter does nothing unless calculateInfo was set above.
        setupAdapter();
    }

    private void onItemRemoved(int position) {
        if (adapter != null) {
            // After the removal notice, rows from one before the removed position to the end are
            // rebound. For example, removing position 3 with 6 items left gives start 2 and count
            // 6 - 3 + 1 = 4, covering positions 2 to 5; position 0 clamps the start to 0.
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position - 1 < 0 ? 0 : position - 1, adapter.getItemCount() - position + 1);
        }
    }

    private void onItemInserted() {
        if (adapter != null) {
            // Announces the new row at the second-to-last position, so calculator.add is expected
            // to have inserted it just before the last row; for example, with 5 items after
            // adding, position 3 is announced.
            adapter.notifyItemInserted(adapter.getItemCount() - 2);
            // With four items or fewer, every row is rebound as well.
            if (adapter.getItemCount() <= 4) {
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
            calculateMenuRv.smoothScrollToPosition(adapter.getItemCount());
        }
    }

    private void setupAdapter() {
        if (calculateInfo != null) {
            menuList = calculateInfo.getRecyclerview_list();
            // The adapter is built once around the list reference; later calls only refresh it.
            if (adapter == null) {
                adapter = new RecyclerViewCalculateAdapter(context2, menuList);
                adapter.setListener(this);
                calculateMenuRv.setLayoutManager(new LinearLayoutManager(context2));
                calculateMenuRv.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // The calculator updates the data before the adapter is told of the removal, so the item
        // counts read in onItemRemoved are already the new ones.
        calculator.onDeleteClick(view, position);
        onItemRemoved(position);
    }


    @Override
    public void editText(String text, String text2, int position) {
        // Passes both text values and the row position to the calculator; the adapter is not
        // notified.
        calculator.editText(text, text2, position);
    }

    @Override
    public void includeTeHaoMa(String teMaCompareStr, boolean first, int position) {
        calculator.includeTeHaoMa(teMaCompareStr, first, position);
    }

    @Override
    public void add() {
        calculator.add();
        onItemInserted();
    }

    /**
     * handles the calculation result
     */
    Handler resultHandler = new Handler(new Handler.Callback() {

        // A Handler built with a Callback attaches to the looper of the thread creating the
        // activity, the main thread, so this code can touch views and dialogs directly.
        @Override
        public boolean handleMessage(Message msg) {

            // arg1 99999999 carries the response in obj as a JSON string; the overlay is dismissed
            // first so it closes even when parsing fails.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject json = new JSONObject((String) msg.obj);
                    // JSONObject.get throws on a missing key, and the cast fails on a non-string.
                    // Either way the catch below shows the connection error dialog.
                    String status_code = (String) json.get("status_code");
                    String status_msg = (String) json.get("status_msg");
                    String show_status_msg = (String) json.get("show_status_msg");
                    // Only status_code "0" shows the result, and showCalculateResult gets the raw
                    // response string again; any other code shows the response's status_msg.
                    if (status_code.equals("0")) {
                        calculator.showCalculateResult(context2, (String) msg.obj, calculateMenuRv);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(context2, status_msg);
                    }
                } catch (Exception e) {
                    AlertDialogNativeUtil.AlertDialogConnectERR(context2, getString(R.string.error_404));
                }
            }
            // arg1 99999997 only closes the overlay and shows the generic error, without reading
            // obj.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(context2, getString(R.string.error_404));
            }
            // Returning false lets the Handler's own handleMessage run too, and Handler's default
            // does nothing.
            return false;

        }
    });
}
