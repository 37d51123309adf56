/*
 * Drives a number-selection screen built on CommonBallSelectKeyBoardGV, for a parent that calls
 * its BallActionListener, BallClickListener and FabClickListener methods. Picks arrive through the
 * keyboard callbacks, which refresh the selectInfo summary and send "--" to an optional
 * ParentCallback host. calculate packs the selection and the four check boxes into a
 * CalculateRequest whose reply is handled by resultHandler. save stores the same fields
 * synchronously through servletInput and resets the screen when the add succeeds. The bound views
 * exist only between onCreateView and onDestroyView, so several entry points first test
 * commonBallSelectKeyBoardGV for null.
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

public class UtilRewardSelectBallDaLeTouMingJianFragment extends Fragment implements UtilRewardSelectBallFragment.FabClickListener, BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
    
    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.reamrk_et)
    EditText reamrkEt;
    @BindView(R.id.select_info)
    TextView selectInfo;
    @BindView(R.id.zhuanCheCb)
    CheckBox zhuanCheCb;
    @BindView(R.id.erXingCb)
    CheckBox erXingCb;
    @BindView(R.id.sanXingCb)
    CheckBox sanXingCb;
    @BindView(R.id.siXingCb)
    CheckBox siXingCb;
    
    /**
     * Unbinder from ButterKnife.bind in onCreateView; it is released in onDestroyView, which sets
     * every bound view field back to null.
     */
    Unbinder binding;
    
    boolean isFirst = true;
    boolean isShow = true;
    
    /**
     * Last type seen by onSelectTypeChanged; it starts null, so the first call always records its
     * type.
     */
    String lastType;
    //控制ParentFragment的callBack，提供回传资料给父Fragment时使用
    private ParentCallback host;
    
    private String mParam1;
    private String mParam2;
    
    /**
     * Handed to the keyboard in initViews, so it must be set through setDrawNumberInterval before
     * the view is created.
     */
    private List drawNumberInterval;
    
    public UtilRewardSelectBallDaLeTouMingJianFragment() {
        // Required empty public constructor
    }
    
    /**
     * Runs from onCreateView right after binding, so every bound field is non-null here. host is
     * looked up only here; until the first view exists, notifyHost does nothing.
     */
    private void initViews() {
        if (getParentFragment() instanceof ParentCallback)
            host = (ParentCallback) getParentFragment();
        
        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberInterval);
        
        // The lizhu button does the same as onClick(): run LiZhu on the keyboard, then redraw the
        // summary text.
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonBallSelectKeyBoardGV.LiZhu();
                selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
            }
        });
        
    }
    
    /**
     * drawNumberInterval travels in a field rather than in the arguments Bundle, so only instances
     * built through this method carry it.
     */
    public static UtilRewardSelectBallDaLeTouMingJianFragment newInstance(String param1, String param2, List drawNumberInterval) {
        UtilRewardSelectBallDaLeTouMingJianFragment fragment = new UtilRewardSelectBallDaLeTouMingJianFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        
        fragment.setDrawNumberInterval(drawNumberInterval);
        return fragment;
    }
    
    /**
     * Sends the current selection and options for calculation; the result is shown asynchronously
     * by resultHandler.
     */
    @Override
    public void calculate() {
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }
        CalculateSelectBallInfoVo calculateSelectBallInfoVo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculate_item = calculateSelectBallInfoVo.getCalculate_Item();
        calculate_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        calculate_item.setType("MINJIAN");
        calculate_item.setInput_type("HKHAO");
        calculate_item.setGame_name("DA_LE_TOU");
        // Each check box maps to "Y" or "N" in opt_1 to opt_4; opt_5 is always "N". save sends the
        // same mapping, so the two must stay in step.
        calculate_item.setOpt_1(zhuanCheCb.isChecked() ? "Y" : "N");
        calculate_item.setOpt_2(erXingCb.isChecked() ? "Y" : "N");
        calculate_item.setOpt_3(sanXingCb.isChecked() ? "Y" : "N");
        calculate_item.setOpt_4(siXingCb.isChecked() ? "Y" : "N");
        calculate_item.setOpt_5("N");
        // This overlay is dismissed only inside resultHandler, and only for the arg1 codes it
        // checks, so the request must eventually deliver one of them.
        ProgressHudHelper.showDim_background(getContext());
        new CalculateRequest(getContext(), resultHandler, calculate_item);
    }
    
    @Override
    public void onSelectTypeChanged(String type) {
        // A new type clears every pick, and a repeat of the same type keeps them. Example: the
        // first call with "S_HAO" finds lastType null, stores "S_HAO" and clears only if the
        // keyboard view already exists. A second "S_HAO" does nothing.
        if (!type.equals(lastType)) {
            lastType = type;
            if (commonBallSelectKeyBoardGV != null) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedNumbers.clear();
            }
        }
    }
    
    /**
     * Per-fragment store that save adds each input item to.
     */
    private ServletInput servletInput = new ServletInput();
    
    /**
     * Builds an input item from the selection, remark and check boxes and adds it in the same
     * call, then reports the outcome.
     */
    @Override
    public void save() {
        int errorCode;
        String errorMsg = null;
        String resultCode;
        
        String remark = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = saveSelectBallInfoTwVo.getInput_item();
        input_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        input_item.setType("MINJIAN");
        input_item.setInput_type("HKHAO");
        input_item.setGame_name("DA_LE_TOU");
        input_item.setRemark(remark);
        
        input_item.setOpt_1(zhuanCheCb.isChecked() ? "Y" : "N");
        input_item.setOpt_2(erXingCb.isChecked() ? "Y" : "N");
        input_item.setOpt_3(sanXingCb.isChecked() ? "Y" : "N");
        input_item.setOpt_4(siXingCb.isChecked() ? "Y" : "N");
        input_item.setOpt_5("N");
        
        ProgressHudHelper.showDim_background(getContext());
        
        
        // errorCode picks the branch below: 88888801 when add succeeds (resultCode "0") or throws
        // MyException (resultCode "1", errorMsg filled from its errorCode), and 88888800 for any
        // other exception.
        try {
            servletInput.add(input_item);
            resultCode = "0";
            errorCode = 88888801;
        } catch (Exception e) {
            resultCode = "1";
            if (e instanceof MyException) {
                errorMsg = MyExceptionUtils.instance.getErrorMsg(getContext(), ((MyException) e).errorCode);
                errorCode = 88888801;
            } else {
                errorCode = 88888800;
            }
        }
        
        // For resultCode "0" the screen is reset; for "1" the MyException message is shown in a
        // dialog.
        if (errorCode == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                
                if (resultCode.equals("0")) {
                    // Same reset as clearAll, plus a confirmation toast.
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedNumbers.clear();
                    reamrkEt.setText("");
                    notifyHost("--");
                    selectInfo.setText("");
                    zhuanCheCb.setChecked(false);
                    erXingCb.setChecked(false);
                    sanXingCb.setChecked(false);
                    siXingCb.setChecked(false);
                    Toast.makeText(getContext(), getString(R.string.selection_saved_toast), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), errorMsg);
                }
            } catch (Exception e) {
                KLog.e("servletInput.add error", e);
            }
        }
        
        // Only non-MyException failures reach here, and they show a fixed message.
        if (errorCode == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
        }
    }
    
    /**
     * Picks one random ball only while below the cap. Example: with maxBallNum 49 and 48 picked,
     * can is 1 and one ball is added; with 49 picked, can is 0 and nothing changes.
     */
    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGV != null) {
            int can = maxBallNum - commonBallSelectKeyBoardGV.getSelectBallNum();
            if (can > 0) {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }
            notifyHost("--");
        }
    }
    
    /**
     * Toggles the clicked number in selectedNumbers using the first element of selectData, which
     * must be an Integer. Example: clicking 7 when absent stores 7→7, unless the keyboard's select
     * map already holds 7 as a value; clicking 7 again removes it.
     */
    @Override
    public void OnClick(List selectData) {
        
        notifyHost("--");
        
        Integer inData = (Integer) selectData.get(0);
        if (selectedNumbers.containsKey(inData)) {
            selectedNumbers.remove(inData);
        } else {
            if (commonBallSelectKeyBoardGV != null) {
                if (!commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(inData)) {
                    selectedNumbers.put(inData, inData);
                }
            }
        }
    }
    
    /**
     * Insertion-ordered map whose key and value are the same number. It is cleared whenever the
     * keyboard selection is cleared.
     */
    Map selectedNumbers = new LinkedHashMap();
    /**
     * Cap on picked balls: passed to the keyboard in initViews and used by randomSelect to decide
     * whether another pick fits.
     */
    int maxBallNum = 49;
    
    /**
     * Refreshes the summary after the keyboard has handled a click, so the text reflects the
     * updated selection.
     */
    @Override
    public void OnClickAfter(List selectData) {
        
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        
    }
    
    @Override
    public void OnClickRandom(List selectData) {
        notifyHost("--");
        selectInfo.setText(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        
    }
    
    public void setDrawNumberInterval(List drawNumberInterval) {
        this.drawNumberInterval = drawNumberInterval;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the screen scrolled to the top; it relies on the view already being bound in
        // onCreateView.
        nestedScrollView.smoothScrollTo(0,0);
    }
    
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    
    /**
     * Called by the parent's floating button; it matches the lizhu button handler.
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
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_da_le_tou_ming_jian, container, false);
        // Must come before initViews, which reads the bound views.
        binding = ButterKnife.bind(this, view);
        initViews();
        return view;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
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
     * Resets the keyboard, remark, summary and check boxes. It is skipped entirely when the view
     * is not bound.
     */
    @Override
    public void clearAll() {
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedNumbers.clear();
            reamrkEt.setText("");
            notifyHost("--");
            selectInfo.setText("");
            zhuanCheCb.setChecked(false);
            erXingCb.setChecked(false);
            sanXingCb.setChecked(false);
            siXingCb.setChecked(false);
        }
    }
    
    /**
     * Forwards only when a ParentCallback parent was found in initViews and the text is non-null.
     */
    private void notifyHost(String zhuShu) {
        if (host != null && zhuShu != null)
            host.onZhuShuChanged(zhuShu);
        
    }
    
    /**
     * Bound to the Looper of the thread that constructs the fragment. Each branch matches one arg1
     * code, and returning false lets Handler's own handleMessage run as well.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Shows status_msg when status_code is not "0". A missing key or unparsable body lands
            // in the catch, which only prints.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    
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
            
            // This code only dismisses the overlay, with no dialog.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }
            
            // On status "0", the counts in options are turned into the two text parts of a
            // UtilSelectShowZhuShuPopupWindow anchored on nestedScrollView. Parsing failures show
            // the server error dialog if the fragment is still added.
            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    JSONObject jsonObject = new JSONObject((String) msg.obj);
                    
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    
                    if (status_code.equals("0")) {
                        
                        String opt_1 = jsonObject.getJSONObject("options").getString("opt_1");
                        String opt_2 = jsonObject.getJSONObject("options").getString("opt_2");
                        String opt_3 = jsonObject.getJSONObject("options").getString("opt_3");
                        String opt_4 = jsonObject.getJSONObject("options").getString("opt_4");
                        
                        String opt_1_str = "";
                        String opt_2_str = "";
                        String opt_3_str = "";
                        String opt_4_str = "";
                        
                        String opt_12_str_tmp = "";
                        String opt_34_str_tmp = "";
                        
                        // A count of "0" is left out of its group. Example: opt_1 "3" and opt_2
                        // "0" give the opt1 format filled with 3 followed by a space.
                        if (!opt_1.equals("0")) {
                            opt_1_str = String.format(getString(R.string.opt1_zhu_format), opt_1);
                            opt_12_str_tmp += opt_1_str + " ";
                        }
                        
                        if (!opt_2.equals("0")) {
                            opt_2_str = String.format(getString(R.string.opt2_zhu_format), opt_2);
                            opt_12_str_tmp += opt_2_str + " ";
                        }
                        
                        if (!opt_3.equals("0")) {
                            opt_3_str = String.format(getString(R.string.opt3_zhu_format), opt_3);
                            opt_34_str_tmp += opt_3_str + " ";
                        }
                        
                        if (!opt_4.equals("0")) {
                            opt_4_str = String.format(getString(R.string.opt4_zhu_format), opt_4);
                            opt_34_str_tmp += opt_4_str + " ";
                        }
                        
                        // A group whose two counts are both "0" shows "--". Example: opt_3 "0" and
                        // opt_4 "0" give "--" for the second part.
                        if (opt_1.equals("0") && opt_2.equals("0")) {
                            opt_12_str_tmp = "--";
                        }
                        
                        if (opt_3.equals("0") && opt_4.equals("0")) {
                            opt_34_str_tmp = "--";
                        }
                        
                        UtilSelectShowZhuShuPopupWindow showZhuShuPopupWindow = new UtilSelectShowZhuShuPopupWindow(getContext(),
                                nestedScrollView,
                                opt_12_str_tmp,
                                opt_34_str_tmp
                        );
                        
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                    
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // isAdded guards getString, which needs the fragment attached to a context.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }
            
            // Dismisses the overlay and shows the server error dialog, but only while attached.
            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
            }
            return false;
        }
    });
}
