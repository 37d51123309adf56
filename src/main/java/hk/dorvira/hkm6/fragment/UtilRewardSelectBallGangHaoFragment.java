/*
 * Runs one ball-selection form: a keyboard grid picks numbers, four checkboxes set add-on options,
 * and an optional remark goes with the pick. Callers use clearAll, save, randomSelect, calculate
 * and onSelectTypeChanged, while the keyboard reports back through OnClick, OnClickAfter and
 * OnClickRandom so that the summary text and the parent callback stay in step. save calls
 * ServletInput.add directly and resets the form when it succeeds. calculate sends a
 * CalculateRequest, and its reply arrives in callbackHandler, which builds the count texts and
 * opens a popup. The view fields are usable only between onCreateView and onDestroyView.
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

import java.util.List;

import listener.BallActionListener;
import listener.BallClickListener;
import listener.ParentCallback;

import org.json.JSONObject;

/**
 * 公用選號頁面 - GangHao 岡號
 */
public class UtilRewardSelectBallGangHaoFragment extends Fragment implements
    UtilRewardSelectBallFragment.FabClickListener,
    BallActionListener,
    BallClickListener,
    CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in onCreateView and used in onDestroyView to null every bound view, so onDestroyView
     * relies on onCreateView having run.
     */
    Unbinder binder;

    @BindView(R.id.common_select_ball_v_gridview)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;

    /**
     * Does the same as the listener that setupViews puts on the lizhu button: it calls the
     * keyboard's LiZhu, then shows the keyboard's selection string in selectInfo.
     */
    @Override
    public void onClick(){
        this.commonBallSelectKeyBoardGV.LiZhu();
        this.selectInfo.setText(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    @BindView(R.id.selectInfo)
    TextView selectInfo;
    @BindView(R.id.cb_zhuan_che)
    CheckBox zhuanCheCb;
    @BindView(R.id.cb_er_xing)
    CheckBox erXingCb;
    @BindView(R.id.cb_san_xing)
    CheckBox sanXingCb;
    @BindView(R.id.cb_si_xing)
    CheckBox siXingCb;

    private String mParam1;
    private String mParam2;

    /**
     * Given through newInstance or setDrawNumberInterval and handed to the keyboard once, in
     * setupViews; setting it after that does not update an existing keyboard.
     */
    private List drawNumberInterval;

    boolean firstLoad = true;

    boolean firstShow = true;


    /**
     * 输入类型
     */
    String inputType = "HKHAO";

    /**
     * Base limit for the keyboard. applyTypeMaxNum derives each type's limit from it, and
     * randomSelect adds a pick only while fewer than this many entries exist.
     */
    int maxBallNum = 49;

    /**
     * 父组件
     */
    private ParentCallback parentListener;

    /**
     * Used only by save, whose add call returns its outcome directly instead of going through
     * callbackHandler.
     */
    private ServletInput servletInput = new ServletInput();
    /**
     * 处理请求结果
     */
    Handler callbackHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Every branch first dismisses the progress HUD shown before the request. In this
            // branch only a status_code other than "0" leads to an error dialog.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    // msg.obj must be a JSON string holding status_code, status_msg and
                    // show_status_msg as strings; a missing key or a non-string value throws, and
                    // the catch only prints it.
                    JSONObject OBJ = new JSONObject((String) msg.obj);
                    String status_code = (String) OBJ.get("status_code");
                    String status_msg = (String) OBJ.get("status_msg");
                    String show_status_msg = (String) OBJ.get("show_status_msg");
                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                    }
                } catch (Exception e) {//解析异常
                    System.out.println("Exception" + e.toString());
                }
            }

            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject OBJ = new JSONObject((String) msg.obj);
                    String status_code = (String) OBJ.get("status_code");
                    String status_msg = (String) OBJ.get("status_msg");
                    String show_status_msg = (String) OBJ.get("show_status_msg");
                    if (status_code.equals("0")) {
                        // On success, options must hold opt_1 to opt_4 as strings, or
                        // getJSONObject/getString throws into the catch below, which shows the
                        // generic server error.
                        JSONObject options = OBJ.getJSONObject("options");
                        String opt_1 = options.getString("opt_1");
                        String opt_2 = options.getString("opt_2");
                        String opt_3 = options.getString("opt_3");
                        String opt_4 = options.getString("opt_4");

                        // sxzhu gathers opt_1 and opt_2, and sizhu gathers opt_3 and opt_4; each
                        // count that is not "0" is formatted with its own string resource and
                        // followed by a space. Example: opt_1 "3", opt_2 "0", opt_3 "0", opt_4 "0"
                        // gives sxzhu = opt1_zhu_format with 3 plus a space, and sizhu = "--".
                        String sxzhu = "";
                        String sizhu = "";

                        if (!opt_1.equals("0")) {
                            sxzhu = sxzhu + String.format(getString(R.string.opt1_zhu_format), opt_1) + " ";
                        }

                        if (!opt_2.equals("0")) {
                            sxzhu = sxzhu + String.format(getString(R.string.opt2_zhu_format), opt_2) + " ";
                        }

                        if (!opt_3.equals("0")) {
                            sizhu = sizhu + String.format(getString(R.string.opt3_zhu_format), opt_3) + " ";
                        }

                        if (!opt_4.equals("0")) {
                            sizhu = sizhu + String.format(getString(R.string.opt4_zhu_format), opt_4) + " ";
                        }

                        // Only the exact string "0" counts as zero, so a pair in which both values
                        // are "0" is shown as "--" instead of an empty string.
                        if (opt_1.equals("0") && opt_2.equals("0")) {
                            sxzhu = "--";
                        }

                        if (opt_3.equals("0") && opt_4.equals("0")) {
                            sizhu = "--";
                        }

                        //以下弹出计算结果窗口
                        new UtilSelectShowZhuShuPopupWindow(getContext(),nestedScrollView,sxzhu,sizhu);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                    }
                } catch (Exception e) {//解析异常
                    System.out.println("Exception" + e.toString());
                    // isAdded guards getString, which throws when the fragment is detached, so the
                    // dialog is skipped once the fragment has left its activity.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),getString(R.string.server_error_msg));
                }
            }

            // This code only dismisses the HUD and shows no message.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            // Shows the generic server error, again only while the fragment is attached.
            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),getString(R.string.server_error_msg));
            }

            // Returning false lets the Handler go on to its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    /**
     * Reads the field into a local before checking it. Nothing is sent when no ParentCallback
     * parent was found or the value is null. Every caller in this class passes "--".
     */
    private void notifyParentSelection(String strValue) {
        ParentCallback parentListener = this.parentListener;
        if (parentListener != null && strValue != null) {
            parentListener.onZhuShuChanged(strValue);
        }
    }

    /**
     * Called from onCreateView right after binding, so every bound view field is set by the time
     * this runs.
     */
    private void setupViews() {
        Fragment parent = this.getParentFragment();
        // The listener comes only from the parent fragment; a fragment placed directly in an
        // activity gets none, and notifyParentSelection then does nothing.
        if (parent instanceof ParentCallback){
            this.parentListener = (ParentCallback)parent;
        }

        //单式设置最大号码数
        this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(this.maxBallNum);
        // Replaces the limit set just above according to inputType. With the default "HKHAO" the
        // else branch keeps 49, and a type stored earlier by onSelectTypeChanged is applied when
        // the view is rebuilt.
        if (this.inputType != null) this.applyTypeMaxNum(this.inputType);
        //选号回调接口
        this.commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);

        this.commonBallSelectKeyBoardGV.setBallImage(ssq_ballImage.ssq_ballImage_2);
        this.commonBallSelectKeyBoardGV.setNo_selected_ballImage(ssq_ballImage.ssq_no_ballImage);
        this.commonBallSelectKeyBoardGV.setDraw_number_interval(this.drawNumberInterval);
        this.lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBallSelectKeyBoardGV.LiZhu();
                selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
            }
        });
    }

    /**
     * param1 and param2 go into the arguments Bundle, which the framework restores when it
     * recreates the fragment, but drawNumberInterval is stored only in a field, so a
     * system-recreated instance starts with it null.
     */
    public static UtilRewardSelectBallGangHaoFragment newInstance(String param1, String param2, List drawNumberInterval) {
        UtilRewardSelectBallGangHaoFragment fragment = new UtilRewardSelectBallGangHaoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.setDrawNumberInterval(drawNumberInterval);
        return fragment;
    }

    public void setDrawNumberInterval(List drawNumberInterval) {
        this.drawNumberInterval = drawNumberInterval;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, and the two params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_util_reward_select_ball_gang_hao, container,false);
        // Binding must come before setupViews, which uses the bound views.
        binder = ButterKnife.bind(this, root);
        setupViews();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which is why clearAll, onSelectTypeChanged and
        // randomSelect check the keyboard first.
        binder.unbind();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Puts the form back at the top once the host activity has been created.
        this.nestedScrollView.smoothScrollTo(0,0);

    }

    @Override
    public void clearAll() {
        // The keyboard field is null only after onDestroyView has unbound the views, so this
        // single check covers all the bound views used below.
        if (this.commonBallSelectKeyBoardGV != null) {

            // 重置加碼
            this.zhuanCheCb.setChecked(false);
            this.erXingCb.setChecked(false);
            this.sanXingCb.setChecked(false);
            this.siXingCb.setChecked(false);


            this.commonBallSelectKeyBoardGV.cleeaAllSelectData();


            this.reamrkEt.setText("");

            this.notifyParentSelection("--");
            // Read after clearing so the summary shows the keyboard's cleared state.
            this.selectInfo.setText(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        }
    }

    /**
     * Maps a type to a keyboard limit: "ST_PHAO" gives maxBallNum - 1 (48 with the default of 49),
     * "ST_ZHUHE" a fixed 49, and any other value maxBallNum. A null inputType throws, so
     * setupViews checks for null before calling.
     */
    private void applyTypeMaxNum(String inputType) {
        if (inputType.equals("ST_PHAO")) {
            this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(this.maxBallNum - 1);
        } else if (inputType.equals("ST_ZHUHE")) {
            this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
        } else {
            this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(this.maxBallNum);
        }
    }

    @Override
    public void onSelectTypeChanged(String inputType) {
        // Choosing the current type again is ignored, so the selection survives it, while a null
        // argument throws here. The new type is stored even when no view exists, and setupViews
        // applies it later.
        if (!inputType.equals(this.inputType)) {
            this.inputType = inputType;

            if (this.commonBallSelectKeyBoardGV != null) {

                //切换玩法时清空当前所有选号
                this.commonBallSelectKeyBoardGV.cleeaAllSelectData();

                // 根据键盘类型设置单式最大号码数
                this.applyTypeMaxNum(inputType);
            }
        }
    }

    /**
     * remark是否填写不影响保存
     */
    @Override
    public void save() {

            // status_code and func_int record how the add call goes: success leaves "0" and
            // 88888801, a MyException gives "1" with 88888801 and a message from MyExceptionUtils,
            // and any other exception gives "1" with 88888800.
            String status_code = "0";//0=成功 ，1=失败
            String remark = this.reamrkEt.getText().toString();
            int func_int = 0;
            //<--------------------------构建请求参数---------------------------------------------------->
            SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
            SaveSelectBallInfoTwVo.Input_item parms = saveSelectBallInfoTwVo.getInput_item();
            // The request carries input_type "HKHAO" and opt_5 "N" whatever the inputType field
            // holds; each checkbox is sent as "Y" when checked and "N" otherwise.
            parms.setInput(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());//有號碼的string
            parms.setType("MINJIAN");
            parms.setInput_type("HKHAO");
            parms.setGame_name("MARK6");
            parms.setRemark(remark);
            parms.setOpt_1(this.zhuanCheCb.isChecked()?"Y":"N");
            parms.setOpt_2(this.erXingCb.isChecked()?"Y":"N");
            parms.setOpt_3(this.sanXingCb.isChecked()?"Y":"N");
            parms.setOpt_4(this.siXingCb.isChecked()?"Y":"N");
            parms.setOpt_5("N");

            //显示进度
            ProgressHudHelper.showDim_background(getContext());
            String msg = null;
            //传说中的请求(增加)
            try {
                // add returns or throws on this thread, so the HUD shown above is dismissed in the
                // branches below rather than by callbackHandler.
                this.servletInput.add(parms);
                func_int = 88888801;
            } catch (Exception e) {//异常
                if (e instanceof MyException) {//自定义异常
                    MyException cc = (MyException) e;
                    msg = MyExceptionUtils.instance.getErrorMsg(getContext(), cc.errorCode);
                    func_int = 88888801;
                    status_code = "1";
                } else {//系统异常
                    func_int = 88888800;
                    status_code = "1";
                }
            }
            // On success the form is reset in the same way as clearAll, except that the summary is
            // refreshed before the toast is shown. On a MyException the message taken from
            // MyExceptionUtils is shown instead.
            if (func_int == 88888801) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    if (status_code.equals("0")) {
                        this.commonBallSelectKeyBoardGV.cleeaAllSelectData();

                        // 清空字段, 重置界面
                        this.reamrkEt.setText("");
                        this.notifyParentSelection("--");

                        // NOTE: 重置加碼
                        this.zhuanCheCb.setChecked(false);
                        this.erXingCb.setChecked(false);
                        this.sanXingCb.setChecked(false);
                        this.siXingCb.setChecked(false);

                        this.selectInfo.setText(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());
                        Toast.makeText(getContext(),getString(R.string.selection_saved_toast),Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),msg);
                    }
                } catch (Exception e) {//解析异常
                    KLog.e("servletInput.add error", e);
                }
            }
            // Any failure that is not a MyException gets only the generic save-failed message.
            if (func_int == 88888800) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),getString(R.string.save_selection_failed_msg));
            }

    }

    /**
     * 随机选择
     */
    @Override
    public void randomSelect() {
        if (this.commonBallSelectKeyBoardGV != null) {

            // Example: with 48 entries in getSelect_Num_Map and maxBallNum 49, one random pick is
            // still requested; at 49 entries none is requested, but the parent is still told "--".
            int selected_num = this.commonBallSelectKeyBoardGV.getSelect_Num_Map().size();
            if (this.maxBallNum - selected_num > 0) {
                this.commonBallSelectKeyBoardGV.RandomBallNum(1);//随机选取1注
            }

            notifyParentSelection("--");
        }
    }

    /**
     * 单式输入
     */
    @Override
    public void OnClick(List opt1) {
        // Tells the parent "--". opt1 must be non-empty with an Integer as its first element, or
        // the cast below throws.
        this.notifyParentSelection("--");
        int ding = (Integer) opt1.get(0);//定
    }

    @Override
    public void OnClickAfter(List opt1) {
        // Keeps selectInfo in step with the keyboard after each change reported through this
        // callback.
        this.selectInfo.setText(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());
    }

    @Override
    public void OnClickRandom(List opt1) {
        // A random pick from the keyboard resets the parent to "--" and refreshes the summary;
        // opt1 must start with an Integer, as in OnClick.
        this.notifyParentSelection("--");
        this.selectInfo.setText(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        int ding = (Integer) opt1.get(0);//定
    }

    /**
     * 计算注数
     */
    @Override
    public void calculate() {

        //<--------------------------构建请求参数---------------------------------------------------->
        if(this.commonBallSelectKeyBoardGV != null) {
            this.commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }

        // Sends the same fields as save except the remark. The reply reaches callbackHandler,
        // which dismisses the HUD and shows the counts.
        CalculateSelectBallInfoVo.calculate_item parms = new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
        parms.setInput(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());//有號碼的string
        parms.setType("MINJIAN");
        parms.setInput_type("HKHAO");
        parms.setGame_name("MARK6");
        parms.setOpt_1(this.zhuanCheCb.isChecked()?"Y":"N");
        parms.setOpt_2(this.erXingCb.isChecked()?"Y":"N");
        parms.setOpt_3(this.sanXingCb.isChecked()?"Y":"N");
        parms.setOpt_4(this.siXingCb.isChecked()?"Y":"N");
        parms.setOpt_5("N");

        //显示进度
        ProgressHudHelper.showDim_background(getContext());

        //传说中的请求(计算)
        new CalculateRequest(getContext(),this.callbackHandler,parms);
    }
}
