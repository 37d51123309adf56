/*
 * Runs a four-position ball picker: one keyboard per position (ge, shi, bai, qian), a
 * LinkedHashMap per position recording clicked balls, and two checkboxes that choose the prize
 * options. The view must be bound before initBallViews runs, because that method hands each
 * keyboard its images, its own click listener and the draw-interval list set through newInstance.
 * calculate and save both run validateSelections and build the same input string, ordered qian,
 * bai, shi, ge. calculate sends it with CalculateRequest and gets the reply through
 * responseHandler, which shows it in a popup. save adds it to ServletInput synchronously and then
 * resets the screen. Summary text reaches the parent fragment only when that parent implements
 * ParentCallback.
 */
package hk.dorvira.hkm6.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import listener.BallActionListener;
import listener.BallClickListener;
import listener.ParentCallback;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.yellow_ballImage;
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

import org.json.JSONObject;

import request.CalculateRequest;

/**
 * The bound view fields stay package-visible so the generated binding class can assign them; they
 * are null before ButterKnife.bind in onCreateView and again after onDestroyView unbinds.
 */
public class UtilRewardSelectBall4XingFragment extends Fragment implements
        BallActionListener,
        BallClickListener {

    /**
     * Each keyboard keeps its own selection map (getSelect_Num_Map), and validateSelections and
     * toggleBallSelection consult that one, not the fragment's per-position maps.
     */
    @BindView(R.id.commonBallSelectKeyBoardGVBai)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVBai;
    @BindView(R.id.commonBallSelectKeyBoardGVQian)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVQian;
    @BindView(R.id.commonBallSelectKeyBoardGVShi)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVShi;
    @BindView(R.id.commonBallSelectKeyBoardGVGe)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVGe;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.zhengCaiCb)
    CheckBox zhengCaiCb;
    @BindView(R.id.zhuCaiCb)
    CheckBox zhuCaiCb;
    @BindView(R.id.reamrkET)
    EditText reamrkEt;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;


    // ================= 常量定义 =================
    private static final String PARAM_1 = "param1";
    private static final String PARAM_2 = "param2";
    /**
     * These are the Message.arg1 codes that responseHandler tests. Only equality matters, and the
     * values must stay distinct so each message enters one branch.
     */
    private static final int RESPONSE_SHOW_ERROR = 99999999;
    private static final int RESPONSE_EXCEPTION = 99999997;
    private static final int RESPONSE_CALC_SUCCESS = 99999976;
    private static final int RESPONSE_NETWORK_TIMEOUT = 99999974;
    /**
     * Outcome codes used only inside save to pick between the success/message path and the generic
     * save-error dialog.
     */
    private static final int RESULT_INPUT_SUCCESS = 88888801;
    private static final int RESULT_INPUT_FAILED = 88888800;
    /**
     * Marks success both in a server status_code and in the local Status that save sets after a
     * successful add.
     */
    private static final String STATUS_SUCCESS = "0";
    private static final String GAME_ID = "STAR_4";
    /**
     * Target pick count per position for randomSelect: a position is refilled only while its map
     * holds fewer entries than this.
     */
    private static final int SINGLE_SELECTION = 1;
    private static final String INPUT_TYPE_SINGLE = "S_HAO";
    private static final String GAME_TYPE = "GUANGFANG";


    // ================= 实例变量 =================
    private String param1;
    private String param2;
    /**
     * Held only in fields, not in the argument Bundle, and read once by initBallViews during
     * onCreateView.
     */
    private List geDrawInterval;
    private List shiDrawInterval;
    private List baiDrawInterval;
    private List qianDrawInterval;

    Unbinder unbinder;
    /**
     * Key and value are both the ball number, and insertion order is kept; toggleBallSelection
     * writes these, and clearAll and a successful save empty them.
     */
    Map geSelectMap = new LinkedHashMap();
    Map shiSelectMap = new LinkedHashMap();
    Map baiSelectMap = new LinkedHashMap();
    Map qianSelectMap = new LinkedHashMap();
    /**
     * Sent as input_type by both calculate and save; nothing shown here changes it.
     */
    String inputType = INPUT_TYPE_SINGLE;

    /**
     * save calls add on this object directly on the calling thread, with no request or handler in
     * between.
     */
    private ServletInput servletInput = new ServletInput();


    /**
     * 回调接口，用于与父 Fragment 通信
     */
    private ParentCallback parentListener;

    public UtilRewardSelectBall4XingFragment() {
        // Required empty public constructor
    }

    public void setBaiDrawInterval(List baiDrawInterval) {
        this.baiDrawInterval = baiDrawInterval;
    }

    public void setGeDrawInterval(List geDrawInterval) {
        this.geDrawInterval = geDrawInterval;
    }

    public void setQianDrawInterval(List qianDrawInterval) {
        this.qianDrawInterval = qianDrawInterval;
    }

    public void setShiDrawInterval(List shiDrawInterval) {
        this.shiDrawInterval = shiDrawInterval;
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilRewardSelectBall4XingFragment.
     */

    public static UtilRewardSelectBall4XingFragment newInstance(String param1, String param2, List geDrawInterval, List shiDrawInterval, List baiDrawInterval, List qianDrawInterval) {
        // Only the two strings go into the arguments that onCreate reads back; the four lists are
        // stored straight into fields through the setters.
        UtilRewardSelectBall4XingFragment fragment = new UtilRewardSelectBall4XingFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_1, param1);
        args.putString(PARAM_2, param2);
        fragment.setArguments(args);
        fragment.setGeDrawInterval(geDrawInterval);
        fragment.setBaiDrawInterval(baiDrawInterval);
        fragment.setShiDrawInterval(shiDrawInterval);
        fragment.setQianDrawInterval(qianDrawInterval);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor instead of
        // newInstance, and the two params then stay null.
        if (getArguments() != null) {
            param1 = getArguments().getString(PARAM_1);
            param2 = getArguments().getString(PARAM_2);
        }

    }

    /**
     * Inflation, then binding, then initBallViews: initBallViews dereferences the bound keyboards,
     * so it must run after bind.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_4_xing, container, false);
        unbinder = ButterKnife.bind(this, view);
        // 初始化球面板
        initBallViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field; the binding class throws IllegalStateException if unbind is
        // called a second time.
        unbinder.unbind();
    }


    /**
     * 初始化四个位置的球选择面板
     */
    private void initBallViews() {
        // The parent is looked up again on each view creation, so a parent that does not implement
        // ParentCallback leaves any earlier listener in place.
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof ParentCallback) {
            this.parentListener = (ParentCallback) parentFragment;
        }

        // 设置球图片资源
        commonBallSelectKeyBoardGVGe.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVGe.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);
        commonBallSelectKeyBoardGVBai.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVBai.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);
        commonBallSelectKeyBoardGVShi.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVShi.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);
        commonBallSelectKeyBoardGVQian.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVQian.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);

        // 为每个位置设置独立的处理类
        commonBallSelectKeyBoardGVGe.setCommonBallSelectKeyBoardGVInterface(new GeBallListener());
        commonBallSelectKeyBoardGVBai.setCommonBallSelectKeyBoardGVInterface(new BaiBallListener());
        commonBallSelectKeyBoardGVShi.setCommonBallSelectKeyBoardGVInterface(new ShiBallListener());
        commonBallSelectKeyBoardGVQian.setCommonBallSelectKeyBoardGVInterface(new QianBallListener());

        // 设置开奖号码间隔数据
        commonBallSelectKeyBoardGVGe.setDraw_number_interval(geDrawInterval);
        commonBallSelectKeyBoardGVShi.setDraw_number_interval(shiDrawInterval);
        commonBallSelectKeyBoardGVBai.setDraw_number_interval(baiDrawInterval);
        commonBallSelectKeyBoardGVQian.setDraw_number_interval(qianDrawInterval);

    }

    /**
     * Forwards the summary only when both a parent listener and a non-null string exist; otherwise
     * the call does nothing.
     */
    private void updateSummary(String s) {
        if (parentListener != null && s != null) {
            parentListener.onZhuShuChanged(s);
        }

    }


    // ================= 类型化监听器类定义 =================
    /**
     * 个位球 Listener 实现
     */
    class GeBallListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
        /**
         * The first list element is taken as the clicked ball number, and the int cast requires it
         * to be an Integer. The ge map is updated only here, because OnClickAfter and
         * OnClickRandom do nothing.
         */
        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(geSelectMap, ballNumber, commonBallSelectKeyBoardGVGe);
        }

        @Override
        public void OnClickAfter(List list) {
            // 不需要处理
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }

    /**
     * 十位球 Listener 实现
     */
    class ShiBallListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
        /**
         * Same toggle as the ge listener, applied to the shi map and keyboard.
         */
        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(shiSelectMap, ballNumber, commonBallSelectKeyBoardGVShi);
        }

        @Override
        public void OnClickAfter(List list) {
            // 不需要处理
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }

    /**
     * 百位球 Listener 实现
     */
    class BaiBallListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
        /**
         * Same toggle as the ge listener, applied to the bai map and keyboard.
         */
        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(baiSelectMap, ballNumber, commonBallSelectKeyBoardGVBai);
        }

        @Override
        public void OnClickAfter(List list) {
            // 不需要处理
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }

    /**
     * 千位球 Listener 实现
     */
    class QianBallListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
        /**
         * Same toggle as the ge listener, applied to the qian map and keyboard.
         */
        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(qianSelectMap, ballNumber, commonBallSelectKeyBoardGVQian);
        }

        @Override
        public void OnClickAfter(List list) {
            // 不需要处理
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }


    /**
     * Receives the replies that CalculateRequest posts and dispatches them on message.arg1.
     * Handler(Callback) binds to the looper of the thread that creates the fragment. Returning
     * false also lets Handler.handleMessage run, and the base version does nothing.
     */
    Handler responseHandler =
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // Dismisses the progress HUD and shows status_msg only when status_code is not
                    // "0". A missing key or a non-string value throws inside the try and is only
                    // printed.
                    if (message.arg1 == RESPONSE_SHOW_ERROR) {
                        try {
                            ProgressHudHelper.scheduleDismiss();
                            JSONObject jsonUserInfo = new JSONObject((String) message.obj);
                            String status_code = (String) jsonUserInfo.get("status_code");
                            String status_msg = (String) jsonUserInfo.get("status_msg");
                            String show_status_msg = (String) jsonUserInfo.get("show_status_msg");
                            if (!status_code.equals(STATUS_SUCCESS)) {
                                AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                            }
                        } catch (Exception e) {
                            System.out.println("Exception" + e.toString());
                        }
                    }

                    // Here obj is only printed after dismissing the HUD, so no dialog is shown.
                    if (message.arg1 == RESPONSE_EXCEPTION) {
                        ProgressHudHelper.scheduleDismiss();
                        System.out.println("Exception" + message.obj);
                    }

                    // When status_code is "0", the popup text is built from options.opt_zheng and
                    // options.opt_zu. Any other code shows status_msg in an error dialog.
                    if (message.arg1 == RESPONSE_CALC_SUCCESS) {
                        try {
                            ProgressHudHelper.scheduleDismiss();
                            JSONObject jsonUserInfo = new JSONObject((String) message.obj);
                            String status_code = (String) jsonUserInfo.get("status_code");
                            String status_msg = (String) jsonUserInfo.get("status_msg");
                            String show_status_msg = (String) jsonUserInfo.get("show_status_msg");

                            if (status_code.equals(STATUS_SUCCESS)) {
                                String zhuShuString = "";


                                String opt_zhengPrize = jsonUserInfo.getJSONObject("options").getString("opt_zheng");
                                String opt_zuPrize = jsonUserInfo.getJSONObject("options").getString("opt_zu");


                                // For example, opt_zheng "3" and opt_zu "0" give only the
                                // formatted zheng text plus a trailing space. When both are "0",
                                // the text becomes "--".
                                if (!opt_zhengPrize.equals("0")) {
                                    zhuShuString += String.format(getString(R.string.util_calculat_zhushu_zheng), opt_zhengPrize) + " ";
                                }
                                if (!opt_zuPrize.equals("0")) {
                                    zhuShuString += String.format(getString(R.string.util_calculat_zhushu_zu), opt_zuPrize) + " ";
                                }

                                if (opt_zuPrize.equals("0") && opt_zhengPrize.equals("0")) {
                                    zhuShuString = "--";
                                }

                                // The popup is anchored on the scroll view, so that view must
                                // still be bound when the reply arrives.
                                new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, zhuShuString, null);

                            } else {
                                AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                            }
                        } catch (Exception e) {
                            System.out.println("Exception" + e.toString());
                            if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                        }
                    }

                    // Dismisses the HUD and shows the no-network dialog, again only while the
                    // fragment is added.
                    if (message.arg1 == RESPONSE_NETWORK_TIMEOUT) {
                        ProgressHudHelper.scheduleDismiss();
                        if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.no_network_server));
                    }
                    return false;
                }
            });


    /**
     * Each clearBallSelection call also empties the remark and sends "--" to the parent, so both
     * happen four times before the maps and checkboxes are reset.
     */
    @Override
    public void clearAll() {
        clearBallSelection(commonBallSelectKeyBoardGVGe);
        clearBallSelection(commonBallSelectKeyBoardGVBai);
        clearBallSelection(commonBallSelectKeyBoardGVShi);
        clearBallSelection(commonBallSelectKeyBoardGVQian);
        geSelectMap.clear();
        shiSelectMap.clear();
        baiSelectMap.clear();
        qianSelectMap.clear();
        zhengCaiCb.setChecked(false);
        zhuCaiCb.setChecked(false);
    }

    /**
     * For each bound keyboard, i = SINGLE_SELECTION minus that position's map size. An empty map
     * gives i = 1, so the keyboard receives the map, is cleared and draws one random ball; a map
     * holding one ball gives i = 0, and that position is skipped.
     */
    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGVGe != null) {
            int i = SINGLE_SELECTION - geSelectMap.size();

            if (i > 0) {
                commonBallSelectKeyBoardGVGe.setSelect_Num_Map(geSelectMap);
                commonBallSelectKeyBoardGVGe.cleeaAllSelectData();
                commonBallSelectKeyBoardGVGe.RandomBallNum(i);

            }
        }

        if (commonBallSelectKeyBoardGVShi != null) {
            int i2 = SINGLE_SELECTION- shiSelectMap.size();

            if (i2 > 0) {
                commonBallSelectKeyBoardGVShi.setSelect_Num_Map(shiSelectMap);
                commonBallSelectKeyBoardGVShi.cleeaAllSelectData();
                commonBallSelectKeyBoardGVShi.RandomBallNum(i2);

            }
        }

        if (commonBallSelectKeyBoardGVBai != null) {
            int i3 = SINGLE_SELECTION - baiSelectMap.size();

            if (i3 > 0) {
                commonBallSelectKeyBoardGVBai.setSelect_Num_Map(baiSelectMap);
                commonBallSelectKeyBoardGVBai.cleeaAllSelectData();
                commonBallSelectKeyBoardGVBai.RandomBallNum(i3);

            }
        }

        if (commonBallSelectKeyBoardGVQian != null) {
            int i4 = SINGLE_SELECTION - qianSelectMap.size();

            if (i4 > 0) {
                commonBallSelectKeyBoardGVQian.setSelect_Num_Map(qianSelectMap);
                commonBallSelectKeyBoardGVQian.cleeaAllSelectData();
                commonBallSelectKeyBoardGVQian.RandomBallNum(i4);

            }
        }
        // The summary resets to "--" whether or not any position was refilled.
        updateSummary("--");
    }


    /**
     * Stops at the first failed check from validateSelections. Otherwise it joins the four
     * keyboards' sorted selection strings with "x", qian first: strings Q, B, S, G give "QxBxSxG".
     * The item is then filled with the fixed type, game and input type.
     */
    @Override
    public void calculate() {
        if (!validateSelections()) return;
        CalculateSelectBallInfoVo calculateSelectBallInfoVo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculate_item = calculateSelectBallInfoVo.getCalculate_Item();

        String inputNumS1 = commonBallSelectKeyBoardGVGe.getSelectBallInfoByStringKeyboardSortData();
        String inputNumS2 = commonBallSelectKeyBoardGVShi.getSelectBallInfoByStringKeyboardSortData();
        String inputNumS3 = commonBallSelectKeyBoardGVBai.getSelectBallInfoByStringKeyboardSortData();
        String inputNumS4 = commonBallSelectKeyBoardGVQian.getSelectBallInfoByStringKeyboardSortData();
        String input = inputNumS4 + "x" + inputNumS3 + "x" + inputNumS2 + "x" + inputNumS1;

        calculate_item.setInput(input);
        calculate_item.setType(GAME_TYPE);
        calculate_item.setInput_type(inputType);
        calculate_item.setGame_name(GAME_ID);


        // Each checkbox maps to "Y" or "N"; validation has already made sure at least one is "Y".
        calculate_item.setOpt_zheng(zhengCaiCb.isChecked() ? "Y" : "N");
        calculate_item.setOpt_zu(zhuCaiCb.isChecked() ? "Y" : "N");

        // The HUD shown here is dismissed only by one of responseHandler's branches.
        ProgressHudHelper.showDim_background(getContext());
        // The request gets responseHandler, and its result comes back as a Message whose arg1
        // selects the branch.
        new CalculateRequest(getContext(), responseHandler, calculate_item);
    }

    /**
     * Validates, then builds the same input as calculate plus the remark, with opt_dui fixed to
     * "N", and adds it through servletInput. Status starts at "1" and ResultType at failed, and
     * only the outcome of the try changes them.
     */
    @Override
    public void save() {
        if (!validateSelections()) return;

        int ResultType = RESULT_INPUT_FAILED;
        String Msg = null;
        String Status = "1";


        String reamrk = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo lottoSaveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = lottoSaveSelectBallInfoTwVo.getInput_item();

        String inputNumS1 = commonBallSelectKeyBoardGVGe.getSelectBallInfoByStringKeyboardSortData();
        String inputNumS2 = commonBallSelectKeyBoardGVShi.getSelectBallInfoByStringKeyboardSortData();
        String inputNumS3 = commonBallSelectKeyBoardGVBai.getSelectBallInfoByStringKeyboardSortData();
        String inputNumS4 = commonBallSelectKeyBoardGVQian.getSelectBallInfoByStringKeyboardSortData();
        String input = inputNumS4 + "x" + inputNumS3 + "x" + inputNumS2 + "x" + inputNumS1;
        input_item.setInput(input);
        input_item.setType(GAME_TYPE);
        input_item.setInput_type(inputType);
        input_item.setGame_name(GAME_ID);
        input_item.setRemark(reamrk);
        input_item.setOpt_dui("N");
        input_item.setOpt_zheng(zhengCaiCb.isChecked() ? "Y" : "N");
        input_item.setOpt_zu(zhuCaiCb.isChecked() ? "Y" : "N");


        ProgressHudHelper.showDim_background(getContext());
        // Three outcomes. A successful add sets Status "0" and success. A MyException sets success
        // but leaves Status "1", with Msg taken from its error code. Any other exception keeps
        // ResultType failed.
        try {
            servletInput.add(input_item);
            Status = STATUS_SUCCESS;
            ResultType = RESULT_INPUT_SUCCESS;
        } catch (Exception e) {
            if (!(e instanceof MyException)) {
                ResultType = RESULT_INPUT_FAILED;
            } else {
                MyException newE = (MyException) e;
                Msg = MyExceptionUtils.instance.getErrorMsg(getContext(), newE.errorCode);
                ResultType = RESULT_INPUT_SUCCESS;
            }
        }

        // With ResultType success, Status "0" means a real save and leads to the full reset and
        // the toast; Status "1" came from a MyException and shows Msg instead.
        if (ResultType == RESULT_INPUT_SUCCESS) {
            try {
                ProgressHudHelper.scheduleDismiss();
                if (Status.equals(STATUS_SUCCESS)) {
                    commonBallSelectKeyBoardGVGe.cleeaAllSelectData();
                    zhengCaiCb.setChecked(false);
                    commonBallSelectKeyBoardGVShi.cleeaAllSelectData();
                    zhuCaiCb.setChecked(false);
                    commonBallSelectKeyBoardGVBai.cleeaAllSelectData();
                    commonBallSelectKeyBoardGVQian.cleeaAllSelectData();

                    // The fragment maps are emptied along with the keyboards so later toggles and
                    // randomSelect start from nothing.
                    geSelectMap.clear();
                    shiSelectMap.clear();
                    baiSelectMap.clear();
                    qianSelectMap.clear();

                    reamrkEt.setText("");


                    updateSummary("--");

                    Toast.makeText(getContext(), getString(R.string.calculator_save_suceess), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), Msg);
                }
            } catch (Exception e) {
                // A failure while resetting the screen is only logged, so the toast or dialog may
                // be skipped.
                KLog.e("servletInput.add error", e);
            }
        }

        // Reached only when add threw something other than MyException; it shows the generic
        // save-error dialog.
        if (ResultType == RESULT_INPUT_FAILED) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.input_save_error));
        }
    }

    /**
     * Does nothing; selection counts are not tracked from this callback.
     */
    @Override
    public void onSelectTypeChanged(String already_selected_count) {
        // 不需要处理
    }

    /**
     * 切换球选择状态
     */
    private void toggleBallSelection(Map selectMap, int ballNumber, CommonBallSelectKeyBoardGV gridView) {
        // A second click on a ball removes it from the map. A new ball is added as number to
        // number only when a keyboard is given and that keyboard's own map does not already hold
        // the number as a value. Clicking 7 twice with an empty keyboard map adds 7 and then
        // removes it.
        if (selectMap.containsKey(ballNumber)) {
            selectMap.remove(ballNumber);
        } else if (gridView != null && !gridView.getSelect_Num_Map().containsValue(ballNumber)) {
            selectMap.put(ballNumber, ballNumber);
        }
    }



    /**
     * 验证用户选择是否完整
     */
    private boolean validateSelections() {
        // 验证个位选择（至少1个）
        if (commonBallSelectKeyBoardGVGe.getSelect_Num_Map().size() == 0) {
            // Uses each keyboard's own selection map, not the fragment maps, in the order ge, shi,
            // bai, qian, then the checkboxes. The first empty position or unchecked pair shows its
            // message and returns false.
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.util_calculat_msg_ge));
            return false;
        }

        // 验证十位选择（至少1个）
        if (commonBallSelectKeyBoardGVShi.getSelect_Num_Map().size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.util_calculat_msg_shi));
            return false;
        }

        // 验证百位选择（至少1个）
        if (commonBallSelectKeyBoardGVBai.getSelect_Num_Map().size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.util_calculat_msg_bai));
            return false;
        }

        // 验证千位选择（至少1个）
        if (commonBallSelectKeyBoardGVQian.getSelect_Num_Map().size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.util_calculat_msg_qian));
            return false;
        }

        // 验证中奖类型至少选择一个
        if (!zhengCaiCb.isChecked() && !zhuCaiCb.isChecked()) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.util_calculat_msg_zhongjiang));
            return false;
        }

        // Reached only when all four positions have at least one ball and at least one prize
        // option is checked.
        return true;
    }

    /**
     * 清除单个位置的球选择
     */
    private void clearBallSelection(CommonBallSelectKeyBoardGV gridView) {
        // A null keyboard skips the remark and summary reset too, so they happen only for a bound
        // keyboard.
        if (gridView != null) {
            gridView.cleeaAllSelectData();
            reamrkEt.setText("");
            updateSummary("--");
        }
    }

}
