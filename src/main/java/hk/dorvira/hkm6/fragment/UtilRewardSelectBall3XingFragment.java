/*
 * Lets the user pick balls for three positions (bai, shi, ge) on three keyboards and choose play
 * options with three check boxes, then either price the pick or add it as a ticket. calculate and
 * save both run validateSelection first. Each then joins the three keyboards' sorted selections
 * into one input string and copies the check boxes into a request item as "Y" or "N". calculate
 * hands the item to CalculateRequest with responseHandler, which shows the server's per-option
 * counts in a popup. save passes the item straight to ServletInput and resets the form on success.
 * Views must be bound in onCreateView before any of this runs, and the draw intervals must be set
 * before that.
 */
package hk.dorvira.hkm6.fragment;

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
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

import listener.BallActionListener;
import listener.BallClickListener;
import listener.ParentCallback;

import org.json.JSONObject;

import request.CalculateRequest;

/**
 * Three-position ball picker for the STAR_3 game. Bai, shi and ge each have their own keyboard and
 * their own map of tapped balls. Both calculate and save need a ball on all three positions
 * plus at least one checked option.
 */
public class UtilRewardSelectBall3XingFragment extends Fragment implements BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {


    private String param1Value;
    private String param2Value;
    Unbinder unbinder;
    /**
     * Sent as input_type by both calculate and save.
     */
    String inputType = "S_HAO";
    /**
     * Per-position draw intervals. They are handed to the keyboards only in setupBallViews, and
     * they come from the setters rather than the argument bundle.
     */
    private List geDrawIntervals;
    private List shiDrawIntervals;
    private List baiDrawIntervals;
    /**
     * Keyed and valued by the same boxed ball number, and LinkedHashMap keeps tap order. The
     * per-position click listeners fill these maps; clearAll and a successful save empty
     * them.
     */
    Map geSelectedMap = new LinkedHashMap();
    Map shiSelectedMap = new LinkedHashMap();
    Map baiSelectedMap = new LinkedHashMap();
    @BindView(R.id.common_ball_select_key_board_gv_bai)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVBai;
    @BindView(R.id.common_ball_select_key_board_gv_shi)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVShi;
    @BindView(R.id.common_ball_select_key_board_gv_ge)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGVGe;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.zheng_cai_cb)
    CheckBox zhengCaiCb;
    @BindView(R.id.zhu_cai_cb)
    CheckBox zhuCaiCb;
    @BindView(R.id.dui_cai_cb)
    CheckBox duiCaiCb;
    @BindView(R.id.remark_et)
    EditText reamrkEt;
    /**
     * save adds tickets here directly in the calling method; failures come back as exceptions,
     * which save splits into MyException and all others.
     */
    private ServletInput servletInput = new ServletInput();
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    /**
     * Set only when the parent fragment implements ParentCallback; otherwise it stays null and
     * updateParentRemark does nothing.
     */
    private ParentCallback parentCallback;

    /**
     * Checks the keyboards' own selection maps, not the tapped-ball maps, in the order ge, shi,
     * bai, then the options, and shows only the first failing alert. Example: with ge empty and no
     * option checked, only the ge alert appears, false is returned and the caller sends nothing.
     */
    private boolean validateSelection() {
        if (commonBallSelectKeyBoardGVGe.getSelect_Num_Map().size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_content_10048));
            return false;
        }
        if (commonBallSelectKeyBoardGVShi.getSelect_Num_Map().size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_content_10050));
            return false;
        }
        if (commonBallSelectKeyBoardGVBai.getSelect_Num_Map().size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_content_10045));
            return false;
        }
        if (!zhengCaiCb.isChecked() && !zhuCaiCb.isChecked() && !duiCaiCb.isChecked()) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_content_10046));
            return false;
        }
        return true;
    }

    /**
     * Null keyboards are skipped. Each non-null call also empties the remark and pushes "--" to
     * the parent, so clearAll does this three times with the same end state.
     */
    private void clearBallSelection(CommonBallSelectKeyBoardGV ballSelectKeyBoardGV) {
        if (ballSelectKeyBoardGV != null) {
            ballSelectKeyBoardGV.cleeaAllSelectData();
            reamrkEt.setText("");
            updateParentRemark("--");
        }
    }

    /**
     * Each position listener acts only on OnClick and takes the tapped ball from the first list
     * element. The unboxing cast throws if that element is not an Integer, and an empty list
     * throws on get(0).
     */
    class GeBallClickListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(geSelectedMap, ballNumber, commonBallSelectKeyBoardGVGe);
        }

        @Override
        public void OnClickAfter(List list) {
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }

    class BaiBallClickListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(baiSelectedMap, ballNumber, commonBallSelectKeyBoardGVBai);
        }

        @Override
        public void OnClickAfter(List list) {
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }

    class ShiBallClickListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

        @Override
        public void OnClick(List list) {
            int ballNumber = (int) list.get(0);
            toggleBallSelection(shiSelectedMap, ballNumber, commonBallSelectKeyBoardGVShi);
        }

        @Override
        public void OnClickAfter(List list) {
        }

        @Override
        public void OnClickRandom(List list) {
        }
    }

    /**
     * A second tap on a remembered ball removes it and returns. Example: tapping 7 with an empty
     * map, while the keyboard does not hold 7, stores 7→7; tapping 7 again removes it.
     */
    private void toggleBallSelection(Map selectedMap, int ballNumber, CommonBallSelectKeyBoardGV ballSelectKeyBoardGV) {
        if (selectedMap.containsKey(ballNumber)) {
            selectedMap.remove(ballNumber);
            return;
        }

        // only remember balls that the keyboard has not already selected
        if (ballSelectKeyBoardGV != null && !ballSelectKeyBoardGV.getSelect_Num_Map().containsValue(ballNumber)) {
            selectedMap.put(ballNumber, ballNumber);
        }
    }

    /**
     * Runs from onCreateView right after binding, because it uses every keyboard field without a
     * null check.
     */
    private void setupBallViews() {
        if (getParentFragment() instanceof ParentCallback) {
            parentCallback = (ParentCallback) getParentFragment();
        }

        commonBallSelectKeyBoardGVGe.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVGe.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);
        commonBallSelectKeyBoardGVBai.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVBai.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);
        commonBallSelectKeyBoardGVShi.setBallImage(yellow_ballImage.yellow_single_ballImage);
        commonBallSelectKeyBoardGVShi.setNo_selected_ballImage(yellow_ballImage.yellow_grey_single_ballImage);
        commonBallSelectKeyBoardGVGe.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGVBai.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGVShi.setCommonBallSelectKeyBoardGVInterface(this);
        // Intervals are read only here, so calling the setters after the view exists does not
        // reach the keyboards.
        commonBallSelectKeyBoardGVGe.setDraw_number_interval(geDrawIntervals);
        commonBallSelectKeyBoardGVShi.setDraw_number_interval(shiDrawIntervals);
        commonBallSelectKeyBoardGVBai.setDraw_number_interval(baiDrawIntervals);
        // Installed after the fragment's own registration above. Each listener sends taps to
        // toggleBallSelection with its own position's map and keyboard.
        commonBallSelectKeyBoardGVGe.setCommonBallSelectKeyBoardGVInterface(new GeBallClickListener());
        commonBallSelectKeyBoardGVBai.setCommonBallSelectKeyBoardGVInterface(new BaiBallClickListener());
        commonBallSelectKeyBoardGVShi.setCommonBallSelectKeyBoardGVInterface(new ShiBallClickListener());
    }
    /**
     * Ignores a null remark and a missing parent.
     */
    private void updateParentRemark(String remark) {
        if (parentCallback != null && remark != null) {
            parentCallback.onZhuShuChanged(remark);
        }
    }

    /**
     * Dispatches on msg.arg1, and every reply branch dismisses the progress HUD first. Returning
     * false lets the Handler's own handleMessage run as well, which does nothing for a plain
     * Handler.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = null;
                    // msg.obj must be a JSON string. A parse error, a missing field or a
                    // non-string field lands in the catch, which only prints.
                    jsonObject = new JSONObject((String) msg.obj);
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

            // This branch only dismisses the HUD and shows nothing to the user.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            if (msg.arg1 == 99999976) {
                // calculate Request
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = null;
                    jsonObject = new JSONObject((String) msg.obj);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");


                    // Each option whose count is not "0" adds its formatted text and a space, in
                    // the order zheng, zu, dui. Example: opt_zheng "2", opt_zu "0", opt_dui "1"
                    // gives the zheng text, a space, the dui text and a space. When all three are
                    // "0", the text is "--".
                    if (status_code.equals("0")) {
                        String content_text = "";
                        String opt_zheng = jsonObject.getJSONObject("options").getString("opt_zheng");
                        String opt_zu = jsonObject.getJSONObject("options").getString("opt_zu");
                        String opt_dui = jsonObject.getJSONObject("options").getString("opt_dui");
                        if (!opt_zheng.equals("0")) {
                            String zhengStr = String.format(getString(R.string.bet_content_10006), opt_zheng);
                            content_text = content_text + zhengStr + " ";
                        }
                        ;
                        if (!opt_zu.equals("0")) {
                            String zuStr = String.format(getString(R.string.bet_content_10008), opt_zu);
                            content_text = content_text + zuStr + " ";
                        }
                        ;
                        if (!opt_dui.equals("0")) {
                            String duiStr = String.format(getString(R.string.bet_content_10004), opt_dui);
                            content_text = content_text + duiStr + " ";
                        }
                        ;
                        if (opt_zu.equals("0") && opt_zheng.equals("0") && opt_dui.equals("0")) {
                            content_text = "--";
                        }
                        ;
                        // The popup is anchored on the scroll view.
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, content_text, null);

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }

                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // isAdded guards getString, which throws once the fragment is no longer
                    // attached.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }


            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_content_10004));
            }

            return false;
        }
    });


    public UtilRewardSelectBall3XingFragment() {
    }

    /**
     * param1 and param2 go into the argument bundle and survive re-creation by the framework. The
     * three interval lists are kept only in fields, so a re-created instance has them null until
     * the setters run again.
     */
    public static UtilRewardSelectBall3XingFragment newInstance(String param1, String param2, List geDrawIntervals, List shiDrawIntervals, List baiDrawIntervals) {
        UtilRewardSelectBall3XingFragment fragment = new UtilRewardSelectBall3XingFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);

        fragment.setGeDrawIntervals(geDrawIntervals);
        fragment.setBaiDrawIntervals(baiDrawIntervals);
        fragment.setShiDrawIntervals(shiDrawIntervals);
        return fragment;
    }

    public void setBaiDrawIntervals(List baiDrawIntervals) {
        this.baiDrawIntervals = baiDrawIntervals;
    }

    public void setGeDrawIntervals(List geDrawIntervals) {
        this.geDrawIntervals = geDrawIntervals;
    }

    public void setShiDrawIntervals(List shiDrawIntervals) {
        this.shiDrawIntervals = shiDrawIntervals;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the bare constructor is used instead of newInstance; the
        // params then stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_util_reward_select_3_xing, container, false);
        // Binding must happen before setupBallViews, which reads the bound fields.
        unbinder = ButterKnife.bind(this, view);
        setupBallViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so calculate, save and clearAll must not
        // run until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void calculate() {
        if(!validateSelection()) return;
        if (commonBallSelectKeyBoardGVGe != null) {
            commonBallSelectKeyBoardGVGe.getSelectBallInfoByList();
        }

        // The fields set below come from the form; any others keep what the new
        // CalculateSelectBallInfoVo provides.
        CalculateSelectBallInfoVo.calculate_item calculateItem = new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();

        String geNum = commonBallSelectKeyBoardGVGe.getSelectBallInfoByStringKeyboardSortData();
        String shiNum = commonBallSelectKeyBoardGVShi.getSelectBallInfoByStringKeyboardSortData();
        String baiNum = commonBallSelectKeyBoardGVBai.getSelectBallInfoByStringKeyboardSortData();
        // Positions are joined with "x" in the order bai, shi, ge, the reverse of the validation
        // order. Example: bai "A", shi "B", ge "C" gives "AxBxC". save builds the same
        // string.
        String inputNum = baiNum + "x" + shiNum + "x" + geNum;
        calculateItem.setInput(inputNum);
        calculateItem.setType("GUANGFANG");
        calculateItem.setInput_type(inputType);
        calculateItem.setGame_name("STAR_3");
        // Each check box becomes "Y" or "N"; validateSelection has already made sure at least one
        // is "Y".
        calculateItem.setOpt_dui(duiCaiCb.isChecked() ? "Y" : "N");
        calculateItem.setOpt_zheng(zhengCaiCb.isChecked() ? "Y" : "N");
        calculateItem.setOpt_zu(zhuCaiCb.isChecked() ? "Y" : "N");

        // Only responseHandler dismisses this HUD, and CalculateRequest is given that handler for
        // the reply.
        ProgressHudHelper.showDim_background(getContext());

        new CalculateRequest(getContext(), responseHandler, calculateItem);
    }

    @Override
    public void clearAll() {
        // Resets the keyboards, remark, tapped maps and options; the draw intervals are left
        // unchanged.
        clearBallSelection(commonBallSelectKeyBoardGVGe);
        clearBallSelection(commonBallSelectKeyBoardGVBai);
        clearBallSelection(commonBallSelectKeyBoardGVShi);
        geSelectedMap.clear();
        shiSelectedMap.clear();
        baiSelectedMap.clear();
        zhengCaiCb.setChecked(false);
        zhuCaiCb.setChecked(false);
        duiCaiCb.setChecked(false);
    }

    @Override
    public void randomSelect() {

        // A position is randomized only when its tapped map is empty, because 1 minus the size is
        // 1 only for size 0. The keyboard then receives the tapped map, is cleared and picks one
        // random ball. Example: ge has one tapped ball, so 1 − 1 = 0 and ge keeps its state.
        if (null != commonBallSelectKeyBoardGVGe) {

            int randomNum = 1;
            int newRandomNum = randomNum - geSelectedMap.size();
            if (newRandomNum > 0) {
                commonBallSelectKeyBoardGVGe.setSelect_Num_Map(geSelectedMap);
                commonBallSelectKeyBoardGVGe.cleeaAllSelectData();
                commonBallSelectKeyBoardGVGe.RandomBallNum(1);
            }

        }

        // Same rule for shi.
        if (null != commonBallSelectKeyBoardGVShi) {

            int randomNum = 1;
            int newRandomNum = randomNum - shiSelectedMap.size();
            if (newRandomNum > 0) {
                commonBallSelectKeyBoardGVShi.setSelect_Num_Map(shiSelectedMap);
                commonBallSelectKeyBoardGVShi.cleeaAllSelectData();
                commonBallSelectKeyBoardGVShi.RandomBallNum(1);
            }

        }

        if (null != commonBallSelectKeyBoardGVBai) {

            int randomNum = 1;
            int newRandomNum = randomNum - baiSelectedMap.size();
            if (newRandomNum > 0) {
                commonBallSelectKeyBoardGVBai.setSelect_Num_Map(baiSelectedMap);
                commonBallSelectKeyBoardGVBai.cleeaAllSelectData();
                commonBallSelectKeyBoardGVBai.RandomBallNum(1);
            }

        }

        // The parent's remark is reset to "--" even when no position was randomized.
        updateParentRemark("--");
    }

    @Override
    public void onSelectTypeChanged(String remark) {

    }

    @Override
    public void save() {
        // Save Ticket Request
        if(!validateSelection()) return;
        // The remark is sent as typed, including empty text.
        String remark = reamrkEt.getText().toString();

        SaveSelectBallInfoTwVo.Input_item inputItem = new SaveSelectBallInfoTwVo(getContext()).getInput_item();
        String geNum = commonBallSelectKeyBoardGVGe.getSelectBallInfoByStringKeyboardSortData();
        String shiNum = commonBallSelectKeyBoardGVShi.getSelectBallInfoByStringKeyboardSortData();
        String baiNum = commonBallSelectKeyBoardGVBai.getSelectBallInfoByStringKeyboardSortData();
        // Uses the same bai x shi x ge order as calculate, so both requests describe the pick
        // identically.
        String inputNum = baiNum + "x" +shiNum + "x" + geNum;

        inputItem.setInput(inputNum);
        inputItem.setType("GUANGFANG");
        inputItem.setInput_type(inputType);
        inputItem.setGame_name("STAR_3");

        inputItem.setRemark(remark);

        inputItem.setOpt_dui(duiCaiCb.isChecked() ? "Y" : "N");
        inputItem.setOpt_zheng(zhengCaiCb.isChecked() ? "Y" : "N");
        inputItem.setOpt_zu(zhuCaiCb.isChecked() ? "Y" : "N");

        ProgressHudHelper.showDim_background(getContext());

        // Outcome trace: with no exception, status stays "0" and the flag stays 88888801, so the
        // form is reset and a toast shown. A MyException sets status "1" and restores 88888801, so
        // its mapped message is shown. Any other exception leaves 88888800 and shows the generic
        // alert.
        String error = null;
        String status = "0";
        int error_falg = 88888801;
        try {
            servletInput.add(inputItem);
        } catch (Exception e) {
            error_falg = 88888800;
            if (e instanceof MyException) {
                status = "1";
                MyException myException = (MyException) e;
                int errorCode = myException.errorCode;
                error_falg = 88888801;
                error = MyExceptionUtils.instance.getErrorMsg(this.getContext(), errorCode);
            }
        }

        if (error_falg == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                // On success, resets the keyboards, options, tapped maps, remark and the parent's
                // remark, the same state clearAll reaches.
                if (status.equals("0")) {
                    commonBallSelectKeyBoardGVGe.cleeaAllSelectData();
                    zhengCaiCb.setChecked(false);
                    commonBallSelectKeyBoardGVShi.cleeaAllSelectData();
                    zhuCaiCb.setChecked(false);
                    commonBallSelectKeyBoardGVBai.cleeaAllSelectData();
                    duiCaiCb.setChecked(false);
                    geSelectedMap.clear();
                    shiSelectedMap.clear();
                    baiSelectedMap.clear();
                    reamrkEt.setText("");
                    updateParentRemark("--");
                    Toast.makeText(getContext(), getString(R.string.add_ticket_success), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), error);
                }
            } catch (Exception e) {
                // A failure while resetting or showing feedback is only logged; the HUD has
                // already been dismissed at that point.
                KLog.e("servletInput.add error", e);
            }

        }
        if (error_falg == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_content_10001));
        }
    }

    /**
     * Left empty because the position listeners installed after the fragment in setupBallViews
     * handle taps.
     */
    @Override
    public void OnClick(List list) {

    }

    @Override
    public void OnClickAfter(List list) {

    }

    @Override
    public void OnClickRandom(List list) {

    }
}
