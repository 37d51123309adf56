/*
 * Lets the user pick balls on a CommonBallSelectKeyBoardGV for the game sent as "LI_HE_CHAI_38",
 * in one of three selection types, and then either asks for a count estimate or stores the pick.
 * onCreateView binds the views and calls setupViews, which wires the widget, the parent callback
 * and the lizhu button. The selection type is held in selectType, and the ball picks live in the
 * widget, mirrored in selectedMap. calculate builds a request that reports back through
 * messageHandler, which shows the counts in a popup. save writes through ServletInput on the
 * calling thread and handles the result at once. setDrawNumberList must run before the view is
 * created, as newInstance does.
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
import android.widget.LinearLayout;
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
 * Hosts the ball keyboard and takes both the widget's callbacks and the action methods (calculate,
 * save, randomSelect, clearAll, onSelectTypeChanged) that it overrides.
 */
public class UtilRewardSelectBallLeHeChai38Fragment extends Fragment implements BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreateView and released in onDestroyView; the bound view fields are only valid
     * between the two.
     */
    Unbinder unbinder;
    @BindView(R.id.common_ball_select_key_board_g_v)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.reamrk_et)
    EditText reamrkEt;
    /**
     * Stays null until onSelectTypeChanged first runs; calculate, save and randomSelect call
     * equals on it, so a type must be chosen before they are used.
     */
    String selectType;
    @BindView(R.id.erHe_cb)
    CheckBox erHeCb;
    @BindView(R.id.sanHe_cb)
    CheckBox sanHeCb;
    @BindView(R.id.siHe_cb)
    CheckBox siHeCb;
    @BindView(R.id.wuHe_cb)
    CheckBox wuHeCb;
    @BindView(R.id.util_page_select_ball_49lehecai__isHe_ly)
    LinearLayout utilPageSelectBall49lehecaiIsHeLy;
    boolean enabledH = true;
    boolean enabledI = true;

    private String mParam1;
    private String mParam2;
    /**
     * Handed to the widget in setupViews, so it has to be set before onCreateView.
     */
    private List drawNumberList;
    /**
     * Only set when the parent fragment implements ParentCallback; otherwise notifyParentSelection
     * does nothing.
     */
    private ParentCallback parentListener;

    /**
     * Maps each clicked ball value to itself, in click order; it is cleared whenever the widget's
     * selection is cleared.
     */
    Map selectedMap = new LinkedHashMap();
    /**
     * Default cap applied first in setupViews; applyTypeLayout may then replace it for the current
     * type.
     */
    int maxBallNum = 5;
    /**
     * save calls add on this synchronously and reads success or failure from whether it throws.
     */
    private ServletInput servletInput = new ServletInput();

    public UtilRewardSelectBallLeHeChai38Fragment() {
    }

    /**
     * Needs the ButterKnife fields, so it runs only after bind in onCreateView.
     */
    private void setupViews() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            this.parentListener = (ParentCallback) parent;
        }

        // The default cap is set before applyTypeLayout, so the type-specific cap overrides it.
        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        if (selectType != null) applyTypeLayout(selectType);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberList);
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBallSelectKeyBoardGV.LiZhu();

            }
        });
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of this fragment.
     */
    public static UtilRewardSelectBallLeHeChai38Fragment newInstance(String param1, String param2, List drawNumberList) {
        UtilRewardSelectBallLeHeChai38Fragment fragment = new UtilRewardSelectBallLeHeChai38Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.setDrawNumberList(drawNumberList);
        return fragment;
    }

    /**
     * "ST_PHAO" caps the pick at 4 and hides the checkbox row, "ST_ZHUHE" shows the row and allows
     * 38, and any other non-null string hides the row and caps at 5.
     */
    private void applyTypeLayout(String category) {
        if (category.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(4);
            utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.GONE);
            return;
        }

        if (category.equals("ST_ZHUHE")) {
            utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.VISIBLE);
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(38);
            return;
        }

        utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.GONE);
        commonBallSelectKeyBoardGV.setSelectBallMaxNum(5);
    }

    /**
     * Every call in this class passes "--", which resets the parent's count display after any
     * change to the selection.
     */
    private void notifyParentSelection(String result) {
        if (parentListener != null && result != null) {
            parentListener.onZhuShuChanged(result);
        }
    }


    @Override
    public void calculate() {

        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }

        // A new value object is built from the context on each call, so no request state carries
        // over between calls.
        CalculateSelectBallInfoVo.calculate_item calculate_item = new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
        calculate_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        calculate_item.setType("GUANGFANG");
        calculate_item.setInput_type(selectType);
        calculate_item.setGame_name("LI_HE_CHAI_38");

        // The number of balls in the widget's map decides the opt flags in the two non-"ST_ZHUHE"
        // branches.
        int showZhuShuCount = commonBallSelectKeyBoardGV.getSelect_Num_Map().size();
        // In every branch opt_1 is "N"; for "ST_ZHUHE" opt_2 to opt_5 follow the four checkboxes
        // directly.
        if(selectType.equals("ST_ZHUHE")){
            calculate_item.setOpt_1("N");
            calculate_item.setOpt_2(erHeCb.isChecked() ? "Y" : "N");
            calculate_item.setOpt_3(sanHeCb.isChecked() ? "Y" : "N");
            calculate_item.setOpt_4(siHeCb.isChecked() ? "Y" : "N");
            calculate_item.setOpt_5(wuHeCb.isChecked() ? "Y" : "N");
        } else if(selectType.equals("ST_PHAO")){
            calculate_item.setOpt_1("N");
            calculate_item.setOpt_2(showZhuShuCount == 1 ? "Y" : "N");
            calculate_item.setOpt_3(showZhuShuCount == 2 ? "Y" : "N");
            calculate_item.setOpt_4(showZhuShuCount == 3 ? "Y" : "N");
            calculate_item.setOpt_5(showZhuShuCount == 4 ? "Y" : "N");
        } else {
            calculate_item.setOpt_1("N");
            calculate_item.setOpt_2(showZhuShuCount <= 2 ? "Y" : "N");
            calculate_item.setOpt_3(showZhuShuCount == 3 ? "Y" : "N");
            calculate_item.setOpt_4(showZhuShuCount == 4 ? "Y" : "N");
            calculate_item.setOpt_5(showZhuShuCount == 5 ? "Y" : "N");
        }

        // The dimmed progress display stays up until a messageHandler branch calls
        // scheduleDismiss.
        ProgressHudHelper.showDim_background(getContext());
        // The request is given messageHandler, so its reply is handled by the branches there
        // rather than here.
        new CalculateRequest(getContext(), messageHandler, calculate_item);

    }

    /**
     * Picking the same type again is ignored, so the current picks survive; a new type clears them
     * and reapplies the layout. Before the view exists, only selectType is stored and setupViews
     * applies it later.
     */
    @Override
    public void onSelectTypeChanged(String selectTypeStr) {
        if (!selectTypeStr.equals(selectType)) {
            selectType = selectTypeStr;
            if (commonBallSelectKeyBoardGV != null) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedMap.clear();
                applyTypeLayout(selectTypeStr);
            }
        }
    }



    /**
     * Builds the same fields and opt flags as calculate, plus the remark text, but stores them
     * locally instead of sending a request.
     */
    @Override
    public void save() {
        String remark = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo.Input_item save_item = new SaveSelectBallInfoTwVo(getContext()).getInput_item();
        save_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        save_item.setType("GUANGFANG");
        save_item.setInput_type(selectType);
        save_item.setGame_name("LI_HE_CHAI_38");
        save_item.setRemark(remark);

        int showZhuShuCount = commonBallSelectKeyBoardGV.getSelect_Num_Map().size();
        if(selectType.equals("ST_ZHUHE")){
            save_item.setOpt_1("N");
            save_item.setOpt_2(erHeCb.isChecked() ? "Y" : "N");
            save_item.setOpt_3(sanHeCb.isChecked() ? "Y" : "N");
            save_item.setOpt_4(siHeCb.isChecked() ? "Y" : "N");
            save_item.setOpt_5(wuHeCb.isChecked() ? "Y" : "N");
        } else if(selectType.equals("ST_PHAO")){
            save_item.setOpt_1("N");
            save_item.setOpt_2(showZhuShuCount == 1 ? "Y" : "N");
            save_item.setOpt_3(showZhuShuCount == 2 ? "Y" : "N");
            save_item.setOpt_4(showZhuShuCount == 3 ? "Y" : "N");
            save_item.setOpt_5(showZhuShuCount == 4 ? "Y" : "N");
        } else {
            save_item.setOpt_1("N");
            save_item.setOpt_2(showZhuShuCount <= 2 ? "Y" : "N");
            save_item.setOpt_3(showZhuShuCount == 3 ? "Y" : "N");
            save_item.setOpt_4(showZhuShuCount == 4 ? "Y" : "N");
            save_item.setOpt_5(showZhuShuCount == 5 ? "Y" : "N");
        }

        ProgressHudHelper.showDim_background(getContext());
        String status_code = "0";
        String status_msg = null;
        // The flag starts at 88888800 and becomes 88888801 only when add succeeds or throws a
        // MyException, so any other exception keeps the generic error path.
        int saveFlag = 88888800;
        try {
            servletInput.add(save_item);
            saveFlag = 88888801;
            status_code = "0";
        } catch (Exception e) {
            status_code = "1";
            if (e instanceof MyException) {
                status_msg = MyExceptionUtils.instance.getErrorMsg(getContext(), ((MyException) e).errorCode);
                saveFlag = 88888801;
            } else {
                saveFlag = 88888800;
            }
        }

        // On success, resets the picks, remark, checkboxes and parent display and shows a toast; a
        // MyException failure shows its looked-up message instead.
        if (saveFlag == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                if (status_code.equals("0")) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedMap.clear();
                    reamrkEt.setText("");
                    notifyParentSelection("--");
                    erHeCb.setChecked(false);
                    sanHeCb.setChecked(false);
                    siHeCb.setChecked(false);
                    wuHeCb.setChecked(false);
                    Toast.makeText(getContext(), getString(R.string.util_success), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                }
            } catch (Exception e) {
                KLog.e("servletInput.add error", e);
            }
        }
        // Reached only when add threw something other than MyException.
        if (saveFlag == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.CONNECTERROR));
        }
    }


    /**
     * "ST_PHAO" adds one random ball per call. The other modes first fill up to 2 balls and then
     * add one per call. For example, the default mode with 0 selected picks 2, and with 3 selected
     * picks 1. "ST_ZHUHE" counts with getSelectBallNum and adds one once 2 or more are
     * selected.
     */
    @Override
    public void randomSelect() {
        // When the view is not bound the whole method does nothing, including the parent
        // notification.
        if (commonBallSelectKeyBoardGV != null) {
            if(selectType.equals("ST_PHAO")){
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }else if (selectType.equals("ST_ZHUHE")){
                if (commonBallSelectKeyBoardGV.getSelectBallNum() - 2 >= 0) {
                    commonBallSelectKeyBoardGV.RandomBallNum(1);
                } else {
                    commonBallSelectKeyBoardGV.RandomBallNum(2 - commonBallSelectKeyBoardGV.getSelectBallNum());
                }
            }else {
                if(commonBallSelectKeyBoardGV.getSelect_Num_Map().size()<2){
                    commonBallSelectKeyBoardGV.RandomBallNum(2 - commonBallSelectKeyBoardGV.getSelect_Num_Map().size());
                }else {
                    commonBallSelectKeyBoardGV.RandomBallNum(1);
                }
            }
            // Random picks change the selection, so the parent's count display is reset.
            notifyParentSelection("--");
        }
    }


    /**
     * The Callback is built when the field is initialised, so the Handler uses the looper of the
     * thread that constructs the fragment. Every branch dismisses the progress display, and
     * returning false leaves the message unconsumed.
     */
    Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Shows status_msg only when status_code is not "0"; a parse or cast failure is just
            // printed.
            if (message.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String statusMsg = (String) message.obj;
                    // The (String) casts on jsonObject.get throw ClassCastException if a field is
                    // not a JSON string, which the catch below absorbs.
                    JSONObject jsonObject = new JSONObject(statusMsg);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }

            if (message.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            // On status "0", reads opt_2 to opt_5 from "options" and builds two summary strings
            // for the popup; otherwise it shows status_msg.
            if (message.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String statusMsg = (String) message.obj;
                    JSONObject jsonObject = new JSONObject(statusMsg);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {

                        String opt_2_zhuShu = jsonObject.getJSONObject("options").getString("opt_2");
                        String opt_3_zhuShu = jsonObject.getJSONObject("options").getString("opt_3");
                        String opt_4_zhuShu = jsonObject.getJSONObject("options").getString("opt_4");
                        String opt_5_zhuShu = jsonObject.getJSONObject("options").getString("opt_5");

                        // Each nonzero count adds its formatted text and a space. E.g. opt_2 "3"
                        // and opt_3 "0" give a first string of util_ernagzu filled with 3; opt_4
                        // and opt_5 both "0" turn the second string into "--".
                        String twoHe_ZhuShu = "";
                        String threeHe_Zhushu = "";

                        if (!opt_2_zhuShu.equals("0")) {
                            twoHe_ZhuShu = twoHe_ZhuShu + String.format(getString(R.string.util_ernagzu), opt_2_zhuShu) + " ";
                        }

                        if (!opt_3_zhuShu.equals("0")) {
                            twoHe_ZhuShu = twoHe_ZhuShu + String.format(getString(R.string.util_sanganzu), opt_3_zhuShu) + " ";
                        }

                        if (!opt_4_zhuShu.equals("0")) {
                            threeHe_Zhushu = threeHe_Zhushu + String.format(getString(R.string.util_zhongsange), opt_4_zhuShu) + " ";
                        }

                        if (!opt_5_zhuShu.equals("0")) {
                            threeHe_Zhushu = threeHe_Zhushu + String.format(getString(R.string.util_wuMaTong), opt_5_zhuShu) + " ";
                        }

                        if(opt_3_zhuShu.equals("0") && opt_2_zhuShu.equals("0")){
                            twoHe_ZhuShu = "--";
                        }

                        if(opt_4_zhuShu.equals("0") && opt_5_zhuShu.equals("0")){
                            threeHe_Zhushu = "--";
                        }
                        // The popup is anchored to nestedScrollView.
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, twoHe_ZhuShu, threeHe_Zhushu);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // getString needs an attached fragment, so the dialog is only shown while
                    // isAdded is true.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }

            // Shows the CONNECTTIMEOUT text, again only when the fragment is attached.
            if (message.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.CONNECTTIMEOUT));
            }
            return false;
        }
    });


    /**
     * Toggles the first value in the list as an Integer: a value already in selectedMap is
     * removed, and a new one is added only if the widget's map does not already hold it. An empty
     * list or a non-Integer first element throws.
     */
    @Override
    public void OnClick(List bonuses) {
        notifyParentSelection("--");
        Integer intValue = (Integer) bonuses.get(0);
        if (selectedMap.containsKey(intValue)) { //已选数中
            selectedMap.remove(intValue);
        } else {
            if (commonBallSelectKeyBoardGV != null&&!commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(intValue)) {
                selectedMap.put(intValue, intValue);
            }
        }
    }

    /**
     * No action after a click; selection changes are handled in OnClick.
     */
    @Override
    public void OnClickAfter(List bonuses) {

    }

    /**
     * Only resets the parent's count display; selectedMap is not updated for random picks.
     */
    @Override
    public void OnClickRandom(List bonuses) {
        notifyParentSelection("--");
    }

    /*
    * 流水号的设置的
    * */
    public void setDrawNumberList(List drawNumberList) {
        // Only stores the list; it reaches the widget only when setupViews runs.
        this.drawNumberList = drawNumberList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only when present, so an instance created with the bare constructor
        // keeps both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to happen before setupViews, which uses the bound fields.
        View rootView = inflater.inflate(R.layout.page_select_ball_49lehecai_he_zhi, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so clearAll, randomSelect and onSelectTypeChanged
        // skip their widget work through their null checks.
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

    /**
     * Gives the same reset as a successful save, without the toast, and does nothing while the
     * view is unbound.
     */
    @Override
    public void clearAll(){

        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedMap.clear();
            reamrkEt.setText("");
            notifyParentSelection("--");
            erHeCb.setChecked(false);
            sanHeCb.setChecked(false);
            siHeCb.setChecked(false);
            wuHeCb.setChecked(false);
        }
    }

}
