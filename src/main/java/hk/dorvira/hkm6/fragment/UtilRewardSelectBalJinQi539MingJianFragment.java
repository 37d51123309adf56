/*
 * Lets the user pick numbers on a ball keyboard grid, tick up to four checkbox options and add a
 * remark, then either calculate or save that entry for game "JIN_QI_539" with type "MINJIAN" and
 * input type "HKHAO". calculate sends the keyboard's selection string and checkbox flags through a
 * CalculateRequest, and resultHandler turns the reply into a popup or an error dialog. save passes
 * the same data plus the remark to a local ServletInput and clears the form on success. The parent
 * fragment, when it implements ParentCallback, gets "--" whenever the selection changes or is
 * cleared. The draw number interval must be set before onCreateView, because initViews hands it to
 * the keyboard only once.
 */
package hk.dorvira.hkm6.fragment;

import request.CalculateRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.model.CalculateSelectBallInfoVo;
import hk.dorvira.hkm6.model.SaveSelectBallInfoTwVo;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;
import hk.dorvira.hkm6.util.ProgressHudHelper;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;
import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionUtils;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;
import hk.dorvira.hkm6.widget.utilReward.UtilSelectShowZhuShuPopupWindow;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import listener.BallActionListener;
import listener.BallClickListener;
import listener.ParentCallback;

import org.json.JSONObject;

/**
 * Receives callbacks from the parent fragment's buttons and from the keyboard grid; calculate and
 * save both read the selection from commonBallSelectKeyBoardGV, not from selectedNumbers.
 */
public class UtilRewardSelectBalJinQi539MingJianFragment extends Fragment implements UtilRewardSelectBallFragment.FabClickListener , BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

    private String mParam1;
    private String mParam2;

    /**
     * The four checkboxes become opt_1 to opt_4 as "Y" or "N" in both calculate and save; opt_5 is
     * always "N".
     */
    @BindView(R.id.zhuanCheCB)CheckBox zhuanCheCb;
    @BindView(R.id.erXingCB) CheckBox erXingCb;
    @BindView(R.id.sanXingCB)CheckBox sanXingCb;
    @BindView(R.id.siXingCB) CheckBox siXingCb;
    @BindView(R.id.lizhu) Button lizhu;
    @BindView(R.id.selectInfo)
    TextView selectInfo;
    @BindView(R.id.reamrkEt)  EditText reamrkEt ;

    /**
     * Starts null, so the first onSelectTypeChanged call always counts as a change and clears the
     * selection.
     */
    String currentType;
    @BindView(R.id.nestedScrollView) NestedScrollView nestedScrollView;
    @BindView(R.id.custom_krb_grid_view)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;

    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;

    boolean selectEnabled = true;
    boolean optionEnabled = true;
    /**
     * Keys and values are the same Integer ball value, kept in insertion order; OnClick toggles
     * entries and clearAll and save empty it.
     */
    Map selectedNumbers = new LinkedHashMap();

    /**
     * Used both as the keyboard's selection cap and as the limit in randomSelect.
     */
    int maxBallNum = 49;
    /**
     * Stays null when the parent fragment does not implement ParentCallback, and notifyParent then
     * does nothing.
     */
    private ParentCallback parentListener;
    /**
     * Not stored in the arguments Bundle, so a fragment the system recreates through the empty
     * constructor has null here.
     */
    private List drawNumberInterval;
    /**
     * Runs right after ButterKnife binding, so every bound view is non-null here; it caps the
     * keyboard at maxBallNum, registers this fragment for its callbacks and passes it the interval
     * list.
     */
    private void initViews() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            parentListener = (ParentCallback) parent;
        }

        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setDraw_number_interval(this.drawNumberInterval);
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBallSelectKeyBoardGV.LiZhu();
                selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
            }
        });

    }

    /**
     * param1 and param2 travel in the arguments Bundle and are read back in onCreate; the interval
     * list is set directly on the instance.
     */
    public static UtilRewardSelectBalJinQi539MingJianFragment newInstance(String param1, String param2, List drawNumberInterval) {
        UtilRewardSelectBalJinQi539MingJianFragment fragment = new UtilRewardSelectBalJinQi539MingJianFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        fragment.setDrawNumberInterval(drawNumberInterval);

        return fragment;
    }

    /**
     * Every caller in this class passes "--".
     */
    private void notifyParent(String text) {
        if (parentListener != null && text != null) {
            parentListener.onZhuShuChanged(text);
        }
    }

    /**
     * The HUD shown here is dismissed by whichever resultHandler branch receives the
     * CalculateRequest reply.
     */
    @Override
    public void calculate() {
        if (commonBallSelectKeyBoardGV != null) {
            // Get selected balls list
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }

        CalculateSelectBallInfoVo obj = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculateItem = obj.getCalculate_Item();

        // Get selected numbers from GridView
        String numbers = commonBallSelectKeyBoardGV.getSelectBallInfoByString();

        calculateItem.setInput(numbers);
        // These three constants match the ones save sends, so a calculation and a saved entry
        // describe the same kind of bet.
        calculateItem.setType("MINJIAN");
        calculateItem.setInput_type("HKHAO");
        calculateItem.setGame_name("JIN_QI_539");

        // Handle checkbox options
        String opt1 = zhuanCheCb.isChecked() ? "Y" : "N";
        String opt2 = erXingCb.isChecked() ? "Y" : "N";
        String opt3 = sanXingCb.isChecked() ? "Y" : "N";
        String opt4 = siXingCb.isChecked() ? "Y" : "N";
        String opt5 = "N";

        calculateItem.setOpt_1(opt1);
        calculateItem.setOpt_2(opt2);
        calculateItem.setOpt_3(opt3);
        calculateItem.setOpt_4(opt4);
        calculateItem.setOpt_5(opt5);

        ProgressHudHelper.showDim_background(getContext());
        new CalculateRequest(getContext(), resultHandler, calculateItem);
    }

    @Override
    public void onSelectTypeChanged(String type) {
        // Repeating the current type is ignored; a new type clears both selectedNumbers and the
        // keyboard.
        if (!type.equals(currentType)) {
            currentType = type;
            // Clear selections when type changes
            if (commonBallSelectKeyBoardGV != null) {
                selectedNumbers.clear();
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
            }
        }
    }

    /**
     * Runs synchronously on the calling thread: the entry goes into servletInput and the outcome
     * is shown at once, with no server round trip.
     */
    @Override
    public void save() {
        String REAMRK = reamrkEt.getText().toString();

        SaveSelectBallInfoTwVo objsaveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = objsaveSelectBallInfoTwVo.getInput_item();
        String numbers = commonBallSelectKeyBoardGV.getSelectBallInfoByString();
        input_item.setInput(numbers);
        input_item.setType("MINJIAN");
        input_item.setInput_type("HKHAO");
        input_item.setGame_name("JIN_QI_539");
        input_item.setRemark(REAMRK);

        // Handle checkbox options
        input_item.setOpt_1(zhuanCheCb.isChecked() ? "Y" : "N");
        input_item.setOpt_2(erXingCb.isChecked() ? "Y" : "N");
        input_item.setOpt_3(sanXingCb.isChecked() ? "Y" : "N");
        input_item.setOpt_4(siXingCb.isChecked() ? "Y" : "N");
        input_item.setOpt_5("N");

        ProgressHudHelper.showDim_background(getContext());
        // Traced outcomes: add succeeds gives "0" and 88888801, so the form clears and a toast
        // shows; a MyException gives "1" and 88888801, so the alert shows its mapped message; any
        // other exception gives 88888800 and a server error alert.
        String status_code = "1";
        String status_msg = null;
        int messageState=0;
        try {
            servletInput.add(input_item);
            status_code = "0";
            status_msg = null;
            messageState=88888801;
        }catch (Exception e) {
            if (e instanceof MyException) {
                MyException myException = (MyException) e;

                status_code="1";
                status_msg = MyExceptionUtils.instance.getErrorMsg(getContext(), myException.errorCode);
                messageState=88888801;

            }else{
                messageState=88888800;
            }
        }

        // The inner try keeps a failure while clearing views or showing the toast from leaving
        // save; it is only logged.
        if(messageState==88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                // On success the form is cleared with the same steps as clearAll(), except there is
                // no null check on the keyboard here.
                if (status_code.equals("0")) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedNumbers.clear();
                    reamrkEt.setText("");
                    notifyParent("--");
                    selectInfo.setText("");
                    zhuanCheCb.setChecked(false);
                    erXingCb.setChecked(false);
                    sanXingCb.setChecked(false);
                    siXingCb.setChecked(false);
                    Toast.makeText(getContext(),getString(R.string.miniJianSaveSuccess), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                }
            } catch (Exception e) {
                KLog.e("servletInput.add error", e);
            }
        }
        // The status code stays "1" on this path and status_msg is not used.
        if(messageState==88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.ProgressHudHelperMsgExServerNoWork));
        }
    }

    /**
     * Adds one random ball only while fewer than maxBallNum are selected; with 49 of 49 selected,
     * 49 - 49 = 0 and nothing is added, yet the parent still receives "--".
     */
    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGV != null) {
            // Random one ball if possible
            if (maxBallNum - commonBallSelectKeyBoardGV.getSelectBallNum() > 0) {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }

            notifyParent("--");
        }
    }

    /**
     * The list must hold at least one element, an Integer ball value, at index 0.
     */
    @Override
    public void OnClick(List i) {
        notifyParent("--");
        // Boxed value is used as the map key so that it matches the Integer keys put earlier.
        Integer value = (Integer)i.get(0);
        int position = value;

        // Toggle selection
        if (selectedNumbers.containsKey(value)) {
            selectedNumbers.remove(value);
        } else {
            // Only keep numbers not already selected on the keyboard
            if (commonBallSelectKeyBoardGV != null) {
                Map selectMap = commonBallSelectKeyBoardGV.getSelect_Num_Map();
                if (!selectMap.containsValue(value)) {
                    selectedNumbers.put(value, value);
                }
            }
        }
    }
    /**
     * Refreshes the summary text from the keyboard after each click has been applied.
     */
    @Override
    public void OnClickAfter(List all){
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }
    @Override
    public void OnClickRandom(List ll){
        notifyParent("--");
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }

    /**
     * Dispatches on msg.arg1; each branch that matches dismisses the progress HUD. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Success is silent here; only a non-"0" status_code shows an alert with status_msg.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject obj = new JSONObject((String) msg.obj);
                    String status_code = (String) obj.get("status_code");
                    String status_msg = (String) obj.get("status_msg");
                    String show_status_msg = (String) obj.get("show_status_msg");

                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
                System.out.println("Exception" + msg.obj);
            }
            // Branch that handles the calculation reply: on status "0" it reads opt_1 to opt_4
            // from the "options" object and shows them in a popup.
            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject obj = new JSONObject((String) msg.obj);
                    String status_code = (String) obj.get("status_code");
                    String status_msg = (String) obj.get("status_msg");
                    String show_status_msg = (String) obj.get("show_status_msg");

                    if (status_code.equals("0")) {
                        // Parse options from response
                        String opt_1 = obj.getJSONObject("options").getString("opt_1");
                        String opt_2 = obj.getJSONObject("options").getString("opt_2");
                        String opt_3 = obj.getJSONObject("options").getString("opt_3");
                        String opt_4 = obj.getJSONObject("options").getString("opt_4");

                        // Build display strings
                        String opt_2_display = "";
                        String opt_3_display = "";

                        if (!opt_1.equals("0")) {
                            opt_2_display += String.format(getString(R.string.zhuan_che_zhu_info), opt_1) + " ";
                        }
                        if (!opt_2.equals("0")) {
                            opt_2_display += String.format(getString(R.string.er_xing_zhu_info), opt_2) + " ";
                        }
                        if (!opt_3.equals("0")) {
                            opt_3_display += String.format(getString(R.string.san_xing_zhu_info), opt_3) + " ";
                        }
                        if (!opt_4.equals("0")) {
                            opt_3_display += String.format(getString(R.string.si_xing_zhu_info), opt_4) + " ";
                        }

                        // If both options of a group are 0, show as "--"
                        if (opt_1.equals("0") && opt_2.equals("0")) {
                            opt_2_display = "--";
                        }
                        if (opt_3.equals("0") && opt_4.equals("0")) {
                            opt_3_display = "--";
                        }

                        // Create and show popup with the display strings
                        new UtilSelectShowZhuShuPopupWindow(
                                getContext(), nestedScrollView, opt_2_display, opt_3_display);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    // A malformed reply or a missing key ends up here; the alert is only shown
                    // while the fragment is still added.
                    System.out.println("Exception" + e.toString());
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }
            // Like the branch above, it shows an alert only while the fragment is still added.
            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.ProgressHudHelperMsgExConnectTimeOut));
            }

            return false;
        }
    });

    /**
     * One instance per fragment; each successful save adds another entry to it.
     */
    private ServletInput servletInput = new ServletInput();

    public UtilRewardSelectBalJinQi539MingJianFragment() {
        // Required empty public constructor
    }
    /**
     * Must be called before the view is created; a later call replaces this field but does not
     * reach the keyboard already set up in initViews.
     */
    public void setDrawNumberInterval(List numberInterval){
        this.drawNumberInterval = numberInterval;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the view exists, scrolling the form back to the top.
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Same action as the lizhu button set up in initViews: calls LiZhu, then refreshes the summary
     * text.
     */
    @Override
    public void onClick() {
        commonBallSelectKeyBoardGV.LiZhu();
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_select_bal_jin_qi539_ming_jian, container, false);

        // Binding must come before initViews, which uses the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until onCreateView binds them again; the null
        // checks on commonBallSelectKeyBoardGV elsewhere in this class depend on that.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void clearAll() {
        // Does nothing while the view is unbound; otherwise it resets the keyboard,
        // selectedNumbers, remark, summary text, checkboxes and the parent's display.
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedNumbers.clear();
            reamrkEt.setText("");
            notifyParent("--");
            selectInfo.setText("");
            zhuanCheCb.setChecked(false);
            erXingCb.setChecked(false);
            sanXingCb.setChecked(false);
            siXingCb.setChecked(false);
        }
    }
}
