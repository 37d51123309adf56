/*
 * Lets the user pick balls on a number keyboard, tick four option checkboxes and type a remark,
 * then either price the selection or save it. The keyboard view holds the selection itself, while
 * this fragment mirrors taps in selectedBalls, shows the keyboard's summary string in selectInfo,
 * and sends "--" to a ParentCallback parent after changes. calculate() sends the selection and
 * options through CalculateRequest, and the reply is handled in responseHandler and shown in a
 * popup. save() passes the same data plus the remark to servletInput.add on the calling thread and
 * clears the page on success. The bound views exist only between onCreateView and onDestroyView.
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

public class UtilRewardSelectBalTTLMingJianFragment extends Fragment implements UtilRewardSelectBallFragment.FabClickListener, BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {


    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;

    Unbinder unbinder;

    private String argument1;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    private String argument2;

    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    @BindView(R.id.selectInfo)
    TextView selectInfo;
    boolean enabledFlagA = true;
    boolean enabledFlagB = true;
    /**
     * Raw map from ball number to itself, used as a set of balls toggled by OnClick; keys are
     * autoboxed Integers, so lookups must also use Integer values.
     */
    Map selectedBalls = new LinkedHashMap<>();
    int maxBallNum = 49; // 最大可选择球数
    /**
     * Used synchronously by save(); add throws MyException for errors that have a mapped message.
     */
    private ServletInput servletInput = new ServletInput();
    @BindView(R.id.zhuanCheCb)
    CheckBox zhuanCheCb;
    @BindView(R.id.erXingCb)
    CheckBox erXingCb;
    @BindView(R.id.sanXingCb)
    CheckBox sanXingCb;
    @BindView(R.id.siXingCb)
    CheckBox siXingCb;

    private ParentCallback parentCallback;
    /**
     * Set only through setDrawNumberInterval, not from the arguments Bundle, and handed to the
     * keyboard in initViews, so it must be set before onCreateView.
     */
    private List drawNumberInterval;
    /**
     * Last value seen by onSelectTypeChanged; null until the first call, so the first call with a
     * non-null value always clears the selection.
     */
    String drawNumber;

    /**
     * The two strings go into the arguments Bundle and are read back in onCreate, but the interval
     * list goes only into a field, so a fragment recreated through the empty constructor has no
     * interval list.
     */
    public static UtilRewardSelectBalTTLMingJianFragment newInstance(String param1, String param2, List drawNumberInterval) {
        UtilRewardSelectBalTTLMingJianFragment fragment = new UtilRewardSelectBalTTLMingJianFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        fragment.setDrawNumberInterval(drawNumberInterval);

        return fragment;
    }

    /**
     * Called from onCreateView right after binding, so every bound view is non-null here. The
     * parent becomes the callback target only if it implements ParentCallback; otherwise
     * notifyParent does nothing.
     */
    private void initViews() {

        Fragment parentFragment = getParentFragment();
        if(parentFragment instanceof ParentCallback) {
            parentCallback = (ParentCallback) parentFragment;
        }


        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberInterval);

        // 按注按钮
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LiZhu runs first so the summary read on the next line reflects its result.
                commonBallSelectKeyBoardGV.LiZhu();
                selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
            }
        });
    }

    /**
     * Handles replies posted to this handler, keyed by arg1: 99999976 carries the calculation JSON
     * and 99999974 shows the network error, while 99999999 and 99999997 only dismiss the progress
     * HUD and then alert or print. With no Looper argument it uses the looper of the thread that
     * creates the fragment, and returning false lets the Handler's own handleMessage run too.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 99999999) {

                try {
                    ProgressHudHelper.scheduleDismiss();
                    org.json.JSONObject jsonObject = new org.json.JSONObject((String) msg.obj);

                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");

                    // Any status other than "0" shows status_msg; a missing key or a non-string
                    // value throws and is only printed.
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
            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    org.json.JSONObject jsonObject = new org.json.JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");


                    // On status "0" the four counts under options are turned into two popup lines,
                    // opt_1 and opt_2 on the first, opt_3 and opt_4 on the second.
                    if (status_code.equals("0")) {

                        String opt_1 = jsonObject.getJSONObject("options").getString("opt_1");
                        String opt_2 = jsonObject.getJSONObject("options").getString("opt_2");
                        String opt_3 = jsonObject.getJSONObject("options").getString("opt_3");
                        String opt_4 = jsonObject.getJSONObject("options").getString("opt_4");


                        // 第一行: opt_1 与 opt_2, 第二行: opt_3 与 opt_4
                        String firstLine = "";
                        String secondLine = "";

                        // Each count other than "0" adds its formatted string plus a space.
                        // Example: opt_1 "3" and the other three "0" give a firstLine of the
                        // OPTION_1 text filled with 3 and a trailing space, and a secondLine of
                        // "--" from the check below.
                        if(!opt_1.equals("0")){
                            firstLine += String.format(getString(R.string.QC00_OPTION_1),opt_1 ) + " ";
                        }

                        if(!opt_2.equals("0")){
                            firstLine += String.format(getString(R.string.QC00_OPTION_2),opt_2 ) + " ";
                        }

                        if(!opt_3.equals("0")){
                            secondLine += String.format(getString(R.string.QC00_OPTION_3),opt_3 ) + " ";
                        }

                        if(!opt_4.equals("0")){
                            secondLine += String.format(getString(R.string.QC00_OPTION_4),opt_4 ) + " ";
                        }

                        // A line whose two counts are both "0" shows "--" instead of staying
                        // empty.
                        if(opt_1.equals("0") && opt_2.equals("0")){
                            firstLine = "--";
                        }

                        if(opt_3.equals("0") && opt_4.equals("0")){
                            secondLine = "--";
                        }


                        // 更新彈出框UI
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView,firstLine,secondLine);



                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // isAdded guards getString, which throws once the fragment is no longer
                    // attached to a context.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }
            if (msg.arg1 == 99999974) { // error

                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.SF04_NETWORK_ERROR));
            }


            return false;
        }
    });


    /**
     * Does nothing without a ParentCallback parent or with null info; every caller here passes
     * "--".
     */
    private void notifyParent(String info) {
        if(parentCallback!=null && info!=null) {
            parentCallback.onZhuShuChanged(info);
        }
    }

    /**
     * Builds the request from the keyboard summary string, the fixed type, input type and game
     * name, and the four checkboxes as "Y" or "N" with opt_5 always "N". It then shows the dimmed
     * HUD, which responseHandler dismisses when the reply arrives.
     */
    @Override
    public void calculate()
    {
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();

        }


        CalculateSelectBallInfoVo calculateSelectBallInfoVo = new CalculateSelectBallInfoVo(getContext())  ;
        CalculateSelectBallInfoVo.calculate_item calculate_item =   calculateSelectBallInfoVo.getCalculate_Item();
        calculate_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        calculate_item.setType("MINJIAN");
        calculate_item.setInput_type("HKHAO");
        calculate_item.setGame_name("FANTASY_5");
        calculate_item.setOpt_1(zhuanCheCb.isChecked() ? "Y": "N");
        calculate_item.setOpt_2(erXingCb.isChecked() ? "Y": "N");
        calculate_item.setOpt_3(sanXingCb.isChecked() ? "Y": "N");
        calculate_item.setOpt_4(siXingCb.isChecked() ? "Y": "N");
        calculate_item.setOpt_5("N");
        ProgressHudHelper.showDim_background(getContext());
        new CalculateRequest(getContext(), responseHandler, calculate_item);
    }

    @Override
    public void onSelectTypeChanged(String drawNumber) {

        // Only a different value resets the selection, so repeated calls with the same draw number
        // keep the user's picks.
        if(!drawNumber.equals(this.drawNumber)){
            this.drawNumber = drawNumber;
            if (commonBallSelectKeyBoardGV != null) {
                selectedBalls.clear();
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
            }
        }
    }

    /**
     * Runs servletInput.add on the calling thread and turns the outcome into where and wrong_info.
     * Success gives 88888801 with "0", a MyException gives 88888801 with "1" and its mapped
     * message, and any other exception gives 88888800 and the generic failure alert. For example,
     * a MyException leads to the alert with wrong_msg instead of the clearing branch.
     */
    @Override
    public void save() {


        String remark = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = saveSelectBallInfoTwVo.getInput_item();
        input_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        input_item.setType("MINJIAN");
        input_item.setInput_type("HKHAO");
        input_item.setGame_name("FANTASY_5");
        input_item.setRemark(remark);
        input_item.setOpt_1(zhuanCheCb.isChecked() ? "Y": "N");
        input_item.setOpt_2(erXingCb.isChecked() ? "Y": "N");
        input_item.setOpt_3(sanXingCb.isChecked() ? "Y": "N");
        input_item.setOpt_4(siXingCb.isChecked() ? "Y": "N");
        input_item.setOpt_5("N");
        ProgressHudHelper.showDim_background(getContext());
        // Failure defaults; wrong_info becomes "0" only after add returns normally.
        String wrong_msg = null;
        String wrong_info = "1";
        int where;
        try {
            servletInput.add(input_item);

            wrong_info = "0";
            where = 88888801;
        } catch (Exception e) {
            if (e instanceof MyException) {
                MyException exception = (MyException) e;
                wrong_msg = MyExceptionUtils.instance.getErrorMsg(getContext(), exception.errorCode);
                where = 88888801;
            } else {
                where = 88888800;
            }
        }


        // saved, or a known server-side error
        if (where == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                // After a successful save, the page is cleared the same way clearAll() does it, and
                // then a toast is shown.
                if (wrong_info.equals("0")) {
                    // 全部灭掉
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedBalls.clear();
                    reamrkEt.setText("");
                    notifyParent("--");
                    selectInfo.setText("");
                    zhuanCheCb.setChecked(false);
                    erXingCb.setChecked(false);
                    sanXingCb.setChecked(false);
                    siXingCb.setChecked(false);
                    Toast.makeText(getContext(), getString(R.string.AA03_BALL_SAVE), Toast.LENGTH_SHORT).show();

                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), wrong_msg);
                }
            } catch (Exception e) {
                KLog.e("servletInput.add error", e);
            }
        }

        // error
        if (where == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
        }


    }

    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGV != null) {
            // Adds one random ball only while fewer than maxBallNum are selected; the parent still
            // gets "--" even when nothing was added.
            if (maxBallNum - commonBallSelectKeyBoardGV.getSelectBallNum() > 0) {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }
            notifyParent("--");
        }
    }

    /**
     * Keeps selectedBalls in step with taps, using only the first number in the list. A ball
     * already in the map is removed; otherwise it is added unless it is already a value in the
     * keyboard's select_Num_Map. Example: tapping 7 twice, with 7 absent from select_Num_Map, adds
     * it and then removes it.
     */
    @Override
    public void OnClick(List<Integer> list) {
        notifyParent("--");
        // list.get(0) throws on an empty list, so callers must pass at least one number.
        int num = list.get(0);

        // 如果选择有此球，去掉
        if (selectedBalls.containsKey(num)) {
            selectedBalls.remove(num);
            return;
        }

        if (commonBallSelectKeyBoardGV != null) {
            if (commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(num)) {
                return;
            } else {
                selectedBalls.put(num, num);
                return;
            }
        }
    }

    @Override
    public void OnClickAfter(List<Integer> list) {

        // Refreshes the summary text after the keyboard has handled the tap.
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }

    @Override
    public void OnClickRandom(List<Integer> list) {
        notifyParent("--");
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }


    public UtilRewardSelectBalTTLMingJianFragment() {
        // Required empty public constructor
    }

    public void setDrawNumberInterval(List drawNumberInterval) {
        this.drawNumberInterval = drawNumberInterval;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onCreateView, so nestedScrollView is bound here and the page starts scrolled
        // to the top.
        nestedScrollView.smoothScrollTo(0, 0);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick() {
        // Same action as the lizhu button listener set in initViews.
        commonBallSelectKeyBoardGV.LiZhu();
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There are no arguments when the fragment was made with the plain constructor instead of
        // newInstance.
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_util_reward_select_bal_t_t_l, container, false);
        // Binding must come before initViews, which uses the bound views, and unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this,v);

        initViews();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null. Only clearAll and randomSelect check
        // commonBallSelectKeyBoardGV for null first.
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
     * Resets the keyboard, the mirror map, the remark, the summary and all four checkboxes, then
     * tells the parent "--". After onDestroyView the null check makes this do nothing.
     */
    @Override
    public void clearAll() {
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedBalls.clear();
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
