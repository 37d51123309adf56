/*
 * Lets the user build a two-part ball selection on a keyboard grid view, then either send it for a
 * calculation or store it. Ball taps arrive through OnClick and OnClickRandom: in mode 1 the
 * tapped index is toggled in selectedBalls, and in mode 2 it can only be removed. refreshLabels
 * then rewrites both radio-button labels, the first from selectedBalls and the second from the
 * keyboard view's own selection. calculate() and save() both join the two parts as "first:second"
 * with the two checkbox flags. calculate() is answered later through responseHandler, while save()
 * calls servletInput directly and, on success, resets the same state clearAll() resets.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.ssq_ballImage;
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
 * Acts as the listener for both the keyboard view and its parent's actions; setupListeners
 * registers this instance with the keyboard view.
 */
public class UtilRewardSelectBallTianDiFragment extends Fragment implements UtilRewardSelectBallFragment.FabClickListener, BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    @BindView(R.id.tianRb)
    RadioButton tianRb;
    @BindView(R.id.diRb)
    RadioButton diRb;
    @BindView(R.id.tianDiRg)
    RadioGroup tianDiRg;
    @BindView(R.id.tian2Cb)
    CheckBox tian2Cb;
    @BindView(R.id.tian3Cb)
    CheckBox tian3Cb;
    private String firstParam;
    private String secondParam;
    private ParentCallback parentCallback;
    Unbinder unbinder;
    /**
     * Comes from newInstance through setDrawNumbers and is not put in the arguments Bundle;
     * setupListeners hands it to the keyboard view.
     */
    private List drawNumbers;
    boolean flagOne = true;
    boolean flagTwo = true;
    /**
     * Key and value are the same 0-based ball index. Insertion order is kept, so the first part
     * lists balls in tap order: taps on index 4 then 0 give "5,1".
     */
    Map selectedBalls = new LinkedHashMap();
    Map selectedExtras = new LinkedHashMap();
    /**
     * Changed only by the radio buttons' click listeners, and set back to 1 by clearAll() and by a
     * successful save().
     */
    int selectMode = 1; // 1=天, 2=地
    /**
     * Starts as "TIANDI", which falls into updateMaxBallNum's last branch and gives a cap of
     * maxBallNum.
     */
    String inputType = "TIANDI";
    /**
     * Cap on keyboard selections; randomSelect also uses it to work out how many balls are still
     * free.
     */
    int maxBallNum = 49;

    /**
     * Rebuilds both labels. Before that, for each ball in selectedBalls, every map in the keyboard
     * view's output list that holds that ball as a value has remove(ball) called on it, which
     * drops the entry keyed by that ball.
     */
    private void refreshLabels() {
        String selectedNumbers = getSelectedNumbersString();
        List list_Select_Num_OutPrint = commonBallSelectKeyBoardGV.getList_Select_Num_OutPrint();
        
        if (selectedBalls.size() > 0) {
            for (Object item : selectedBalls.keySet()) {
                for (int i = 0; i < list_Select_Num_OutPrint.size(); i++) {
                    Object item1 = list_Select_Num_OutPrint.get(i);
                    // Each element of the keyboard view's output list must be a LinkedHashMap, or
                    // this cast throws ClassCastException.
                    LinkedHashMap linkedHashMap = (LinkedHashMap) item1;
                    if (linkedHashMap.containsValue(item)) {
                        linkedHashMap.remove(item);
                    }
                }
            }
        }

        tianRb.setText(getString(R.string.str_AOMenInputtypeT) + "  " + selectedNumbers);
        // The second label always shows the keyboard view's own selection string, whatever the
        // current mode.
        diRb.setText(getString(R.string.str_AOMenInputtypeD) + "  " + commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }

    /**
     * Turns the 0-based indices into 1-based numbers joined by commas, in insertion order. For
     * values {0, 9, 48} the loop builds "1,10,49,", and the substring up to the last comma gives
     * "1,10,49". An empty map returns "".
     */
    private String getSelectedNumbersString() {
        String str = "";
        if (selectedBalls.size() > 0) {
            for (Object item : selectedBalls.keySet()) {
                // Values must be Integer; OnClick and OnClickRandom put autoboxed ints.
                str = str + (((Integer) selectedBalls.get(item)).intValue() + 1) + ",";
            }
            return str.substring(0, str.lastIndexOf(","));
        }
        return str;
    }

    /**
     * Runs from onCreateView after binding, so every bound view is set. parentCallback is only
     * assigned when the parent fragment implements ParentCallback; otherwise notifyParent does
     * nothing.
     */
    private void setupListeners() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ParentCallback) {
            this.parentCallback = (ParentCallback) parentFragment;
        }

        // Applies the cap for the current inputType before any ball can be picked.
        updateMaxBallNum(inputType);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setBallImage(ssq_ballImage.ssq_ballImage_2);
        commonBallSelectKeyBoardGV.setNo_selected_ballImage(ssq_ballImage.ssq_no_ballImage);
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumbers);
        
        // The button only acts in mode 2, asking the keyboard view to run LiZhu and then
        // refreshing the second label. onClick() repeats the same steps.
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode == 2) {
                    commonBallSelectKeyBoardGV.LiZhu();
                    diRb.setText(getString(R.string.str_AOMenInputtypeD) + "  " + commonBallSelectKeyBoardGV.getSelectBallInfoByString());
                }
            }
        });

        // These listeners only track the mode; the radio group itself manages which button shows
        // as checked.
        tianRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMode = 1;
            }
        });
        diRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectMode = 2;
            }
        });
    }

    /**
     * param1 and param2 go into the arguments Bundle and are read back in onCreate. drawNumbers is
     * only set on the field.
     */
    public static UtilRewardSelectBallTianDiFragment newInstance(String param1, String param2, List drawNumbers) {
        UtilRewardSelectBallTianDiFragment fragment = new UtilRewardSelectBallTianDiFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        fragment.setDrawNumbers(drawNumbers);
        return fragment;
    }

    /**
     * The parameter is a type string and shadows the selectMode field. "ST_PHAO" gives maxBallNum
     * - 1 (48), "ST_ZHUHE" gives 49, and any other value gives maxBallNum (49). equals is called
     * on the argument, so it must be non-null.
     */
    private void updateMaxBallNum (String selectMode) {
        if (selectMode.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum - 1);
        } else if (selectMode.equals("ST_ZHUHE")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
        } else {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        }
    }

    /**
     * Skips a null value or a missing callback; every selection change in this class sends "--".
     */
    private void notifyParent(String v) {
        if (this.parentCallback != null && v != null) {
            this.parentCallback.onZhuShuChanged(v);
        }
    }

    @Override
    public void calculate() {
        if (commonBallSelectKeyBoardGV != null) {
            List selectBallInfoByList = commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }

        // Builds the request item from scratch on each call, with a fixed type, input type and
        // game name.
        CalculateSelectBallInfoVo calcVo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculateItem = calcVo.getCalculate_Item();
        // Joins the two parts with ":". With selectedBalls {2, 7}, the first part is "3,8"; an
        // empty first selection gives a string that starts with ":".
        calculateItem.setInput(getSelectedNumbersString() + ":" + commonBallSelectKeyBoardGV.getSelectBallInfoByString());

        calculateItem.setType("MINJIAN");
        calculateItem.setInput_type("TIANDI");

        calculateItem.setGame_name("MARK6");

        calculateItem.setOpt_1("N");
        // Only opt_2 and opt_3 follow the user, through the two checkboxes; the other options are
        // always "N".
        calculateItem.setOpt_2(tian2Cb.isChecked() ? "Y" : "N");
        calculateItem.setOpt_3(tian3Cb.isChecked() ? "Y" : "N");
        calculateItem.setOpt_4("N");
        calculateItem.setOpt_5("N");

        // The dim HUD shown here is dismissed in responseHandler's branches. The request gets
        // responseHandler so its reply lands there.
        ProgressHudHelper.showDim_background(getContext());
        CalculateRequest calculateRequest = new CalculateRequest(getContext(), responseHandler, calculateItem);
    }

    @Override
    public void onSelectTypeChanged(String newType) {
        // Only a real change of type clears the keyboard view's selection and resets its cap;
        // setting the same type again keeps everything.
        if (!newType.equals(inputType)) {
            inputType = newType;
            if (commonBallSelectKeyBoardGV != null) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                updateMaxBallNum(newType);
            }
        }
    }

    /**
     * Builds the same "first:second" input as calculate() plus the remark, then stores it through
     * servletInput. The string flag becomes "0" only when add returns normally. The int flag
     * selects the result branch: one value for success or MyException, the other for any other
     * exception.
     */
    @Override
    public void save() {
        String remarkStr = reamrkEt.getText().toString();
        String err = null;
        String exception_tpye = "1";
        int exception_well_fucked;

        SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = saveSelectBallInfoTwVo.getInput_item();
        input_item.setInput(getSelectedNumbersString() + ":" + commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        input_item.setType("MINJIAN");
        input_item.setInput_type("TIANDI");
        input_item.setGame_name("MARK6");
        input_item.setRemark(remarkStr);
        input_item.setOpt_1("N");
        input_item.setOpt_2(tian2Cb.isChecked() ? "Y" : "N");
        input_item.setOpt_3(tian3Cb.isChecked() ? "Y" : "N");
        input_item.setOpt_4("N");
        input_item.setOpt_5("N");

        ProgressHudHelper.showDim_background(getContext());
        try {
            // If add throws, the "0" assignment is skipped, so the flag stays "1".
            servletInput.add(input_item);
            exception_tpye = "0";
            exception_well_fucked = 88888801;
        } catch (Exception e) {
            // A MyException still goes to the first result branch, but with err set from its error
            // code, so the user sees that message instead of a reset.
            if (e instanceof MyException) {
                MyException myException = (MyException) e;
                err = MyExceptionUtils.instance.getErrorMsg(getContext(), myException.errorCode);
                exception_well_fucked = 88888801;
            } else {
                exception_well_fucked = 88888800;
            }
        }

        // The HUD is dismissed on both paths of this branch. Success resets the form; a
        // MyException shows err in a dialog.
        if (exception_well_fucked == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                if(exception_tpye.equals("0")) {
                    // Same clearing as clearAll(), minus its null check on the keyboard view.
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedBalls.clear();
                    reamrkEt.setText("");

                    notifyParent("--");
                    // Resets to mode 1 and clears selectedBalls before refreshLabels, so the first
                    // label is shown empty.
                    tianRb.setChecked(true);
                    diRb.setChecked(false);
                    selectMode = 1;
                    refreshLabels();

                    tian2Cb.setChecked(false);
                    tian3Cb.setChecked(false);

                    Toast.makeText(getContext(), getString(R.string.str_SaveSel_v), Toast.LENGTH_SHORT).show();
                }else{
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), err);
                }

            } catch (Exception e) {
                // Exceptions thrown while resetting the UI are only logged; the stored entry is
                // not undone.
                KLog.e("servletInput.add error", e);
            }
        }

        // Any exception other than MyException ends here, with the generic network error text
        // instead of a server message.
        if (exception_well_fucked == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.str_network_error));
        }
    }

    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGV != null) {
            // Counts the free balls as the cap minus the size of the keyboard view's selection
            // map: with 48 picked, max is 1 and one ball is drawn; with 49 picked, max is 0 and
            // nothing is drawn.
            int max = maxBallNum - commonBallSelectKeyBoardGV.getSelect_Num_Map().size();

            if (max > 0) {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }
            notifyParent("--");
        }
    }

    @Override
    public void OnClick(List mList) {
        notifyParent("--");
        // The first list element must be the boxed 0-based ball index.
        int position = (int) mList.get(0);

        if (selectMode == 1) {

            // 如果已经选中了，则删除
            // 如果没选中，则插入
            if (selectedBalls.containsKey(position)) {
                selectedBalls.remove(position);
            } else {
                if (commonBallSelectKeyBoardGV != null) {
                    Map mapSelect = commonBallSelectKeyBoardGV.getSelect_Num_Map();
                    // A ball is added here only if the keyboard view's select map does not already
                    // hold it as a value.
                    if (!mapSelect.containsValue(position)) {
                        selectedBalls.put(position, position);
                    }
                }
            }

        } else if (selectMode == 2) {
            // In mode 2 a tap can only take a ball out of the first part, never add one.
            if (selectedBalls.containsKey(position)) {
                selectedBalls.remove(position);
            }
        }

    }

    @Override
    public void OnClickAfter(List mList) {
        // Refreshes the labels after the keyboard view has processed a tap.
        refreshLabels();
    }

    /**
     * Same toggle as OnClick, but without the check against the keyboard view's select map, and it
     * refreshes the labels itself.
     */
    @Override
    public void OnClickRandom(List mList) {
        notifyParent("--");
        int position = (int)mList.get(0);

        if (selectMode == 1) {

            // 如果已经选中了，则删除
            // 如果没选中，则插入
            if (selectedBalls.containsKey(position)) {
                selectedBalls.remove(position);
            } else {
                if (commonBallSelectKeyBoardGV != null) {
                    selectedBalls.put(position, position);
                }
            }

        } else if (selectMode == 2) {
            if (selectedBalls.containsKey(position)) {
                selectedBalls.remove(position);
            }
        }

        refreshLabels();
    }

    /**
     * Must be called before onCreateView for the keyboard view to receive the list.
     */
    public void setDrawNumbers(List drawNumbers) {
        this.drawNumbers = drawNumbers;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound scroll view is present; it returns the view to the
        // top.
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick() {
        if (selectMode == 2) {
            commonBallSelectKeyBoardGV.LiZhu();
            diRb.setText(getString(R.string.str_AOMenInputtypeD) + "  " + commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_tiandi, container, false);
        // Binding must come before setupListeners, which uses the bound views. unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        setupListeners();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets every bound view field to null. clearAll and randomSelect check the keyboard
        // field for null before using it.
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
        // Without the keyboard view nothing is reset, including mode, remark and checkboxes.
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedBalls.clear();
            reamrkEt.setText("");

            notifyParent("--");
            tianRb.setChecked(true);
            diRb.setChecked(false);
            selectMode = 1;
            refreshLabels();

            tian2Cb.setChecked(false);
            tian3Cb.setChecked(false);
        }
    }

    /**
     * Created with the fragment; Handler(Callback) uses the looper of the thread that builds the
     * instance. The branches are picked by msg.arg1, and each one dismisses the HUD.
     */
    Handler responseHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    // msg.obj must be a JSON string. Cast or parse errors are caught below and
                    // only printed.
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    // A non-"0" status_code shows status_msg in a dialog; "0" shows nothing.
                    if (!status_code.equals("0"))
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }


            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {

                        String message = "";
                        // Reads options.opt_2 and options.opt_3 as strings; a missing key throws
                        // and reaches the catch below.
                        String opt_2 = jsonObject.getJSONObject("options").getString("opt_2");
                        String opt_3 = jsonObject.getJSONObject("options").getString("opt_3");

                        // Each count other than "0" adds a formatted phrase and a space. With
                        // opt_2 "3" and opt_3 "0", the message is the opt2 phrase for 3; with both
                        // "0", it becomes "--".
                        if (!opt_2.equals("0")) {
                            String t_opt_1 = String.format(getString(R.string.str_util_opt2_X), opt_2);
                            message += t_opt_1 + " ";
                        }
                        if (!opt_3.equals("0")) {
                            String t_opt_2 = String.format(getString(R.string.str_util_opt3_X), opt_3);
                            message += t_opt_2 + " ";
                        }
                        if (opt_3.equals("0") && opt_2.equals("0")) {
                            message = "--";
                        }

                        // Shows the result in a popup anchored to the scroll view.
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, message
                                , null);

                    } else
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // isAdded guards getString, which needs an attached fragment.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }
            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.str_networkbusy));
            }
            // Returning false only matters to Handler's own dispatch order; this callback has
            // already handled the message.
            return false;
        }
    });

    /**
     * One instance per fragment, used only by save().
     */
    private ServletInput servletInput = new ServletInput();

}
