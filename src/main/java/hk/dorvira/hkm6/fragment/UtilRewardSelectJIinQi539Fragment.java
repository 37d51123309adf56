/*
 * Drives a ball-selection screen for one lottery game. A bound keyboard widget holds the picked
 * balls, while this fragment mirrors clicks into selectedNumbers, caps how many balls each play
 * type allows, and reports "--" to a parent callback whenever the pick changes. Calculate sends
 * the current pick through CalculateRequest, and responseHandler shows the returned opt_1 value in
 * a popup. Save hands the pick to a ServletInput and clears the screen on success. onCreateView
 * must bind the views before setupViews runs, and after onDestroyView unbinds them the widget
 * field is null, which the null checks in several action methods guard against.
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
import android.widget.EditText;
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
 * A simple {@link Fragment} subclass.
 * Use the {@link UtilRewardSelectJIinQi539Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UtilRewardSelectJIinQi539Fragment extends Fragment implements  BallActionListener , BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String param1;
    private String param2;
    Unbinder binding;



    /**
     * Resets only while the widget is bound. The widget's selection, the local mirror map and the
     * remark are all emptied, so the next save or calculate starts from nothing.
     */
    @Override
    public void clearAll() {

        if (this.commonBallSelectKeyBoardGV != null) {
            this.commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedNumbers.clear();
            reamrkEt.setText("");
            notifyParentStatus("--");
        }
    }

    @Override
    public void randomSelect() {

        if (this.commonBallSelectKeyBoardGV != null) {

            if(playType.equals("ST_PHAO")){

                // ST_PHAO aims at maxSelectNum - 1 (4). The local map is first synced into the
                // widget so the draw counts balls already chosen: with 1 picked it draws 3, and
                // with 4 picked it draws none.
                if (( maxSelectNum -1 - selectedNumbers.size()) > 0) {
                    commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedNumbers);
                    this.commonBallSelectKeyBoardGV.RandomBallNum(( maxSelectNum -1 - this.commonBallSelectKeyBoardGV.getSelectBallNum()));
                }
            }else if(playType.equals("ST_ZHUHE")){

                // ST_ZHUHE aims at maxSelectNum + 1 (6). From 6 selected it adds one random ball.
                // Otherwise it fills up to 6: with 3 selected it draws 3.
                if ((  this.commonBallSelectKeyBoardGV.getSelectBallNum() -  ( maxSelectNum + 1 )) >= 0) {
                    this.commonBallSelectKeyBoardGV.RandomBallNum(1);
                }else {
                    this.commonBallSelectKeyBoardGV.RandomBallNum(( maxSelectNum + 1 ) - this.commonBallSelectKeyBoardGV.getSelectBallNum());
                }

            } else {

                // The default play type aims at maxSelectNum (5): with 2 picked it draws 3. Like
                // the other branches it ends by telling the parent "--", even when nothing was
                // drawn.
                if (( maxSelectNum - selectedNumbers.size()) > 0) {
                    commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedNumbers);
                    this.commonBallSelectKeyBoardGV.RandomBallNum(( maxSelectNum - this.commonBallSelectKeyBoardGV.getSelectBallNum()));
                }
            }
            notifyParentStatus("--");
        }
    }

    /**
     * Hands the current pick to servletInput. The item carries the widget's selection string, the
     * fixed type and game name, playType and the remark, and add either returns or throws.
     */
    @Override
    public void save() {
        String remark = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = saveSelectBallInfoTwVo.getInput_item();
        input_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        input_item.setType("GUANGFANG");
        input_item.setInput_type(playType);
        input_item.setGame_name("JIN_QI_539");
        input_item.setRemark(remark);
        ProgressHudHelper.showDim_background(getContext());
        String error_Code;
        String error_MSG = null;
        // 88888801: result handled (success or known error), 88888800: unexpected failure
        int ServletInputCode;

        // A MyException carries an errorCode that MyExceptionUtils turns into a readable message.
        // Any other exception leaves error_MSG null and falls through to the generic network-error
        // dialog below.
        try {
            servletInput.add(input_item);
            error_Code = "0";
            ServletInputCode = 88888801;
        } catch (Exception e) {
            error_Code = "1";
            if (e instanceof MyException) {
                error_MSG = MyExceptionUtils.instance.getErrorMsg(getContext(), ((MyException) e).errorCode);
                ServletInputCode = 88888801;
            } else {
                ServletInputCode = 88888800;
            }
        }

        if(ServletInputCode == 88888801){
            try {
                ProgressHudHelper.scheduleDismiss();
                // On success the screen is cleared the same way clearAll does it and a short toast
                // confirms. On a MyException the mapped message is shown in a dialog instead.
                if(error_Code.equals("0")){
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedNumbers.clear();
                    reamrkEt.setText("");
                    notifyParentStatus("--");
                    Toast.makeText(getContext(), getString(R.string.BetRoom_无注单时_弹窗), Toast.LENGTH_SHORT).show();
                }else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), error_MSG);
                }
            } catch (Exception e) {
                // Errors raised while updating the UI for the result are logged here, not
                // rethrown.
                KLog.e("servletInput.add error", e);
            }
        }


        // Unexpected failures dismiss the HUD and show the generic network-error text, because no
        // mapped message exists for them.
        if(ServletInputCode == 88888800){
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.net_error));
        }
    }

    /**
     * Sends the current pick for evaluation. The HUD shown here is dismissed by whichever
     * responseHandler branch receives the reply. Only opt_1 is requested as "Y", and the handler's
     * success branch reads options.opt_1 back for its popup.
     */
    @Override
    public void calculate() {
        if (this.commonBallSelectKeyBoardGV != null) {
            this.commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }
        CalculateSelectBallInfoVo calculateSelectBallInfoVo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculate_item = calculateSelectBallInfoVo.getCalculate_Item();
        calculate_item.setInput(this.commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        calculate_item.setType("GUANGFANG");
        calculate_item.setInput_type(this.playType);
        calculate_item.setGame_name("JIN_QI_539");
        calculate_item.setOpt_1("Y");
        calculate_item.setOpt_2("N");
        calculate_item.setOpt_3("N");
        calculate_item.setOpt_4("N");
        calculate_item.setOpt_5("N");
        ProgressHudHelper.showDim_background(getContext());
        // The request gets responseHandler, which takes the outcome as a Message whose arg1 picks
        // the branch there.
        new CalculateRequest( getContext(),responseHandler,calculate_item);
    }

    @Override
    public void OnClickAfter(List list) {

    }

    /**
     * Choosing the current type again is a no-op and keeps the selection. If the views are not
     * bound yet, only playType is stored, and setupViews later applies its cap.
     */
    @Override
    public void onSelectTypeChanged(String type) {
        if (!type.equals(this.playType)) {
            this.playType = type;
            if (this.commonBallSelectKeyBoardGV != null) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedNumbers.clear();
                // The cap is applied after clearing, so the new limit starts from an empty
                // selection.
                applyPlayTypeLimit(type);
            }
        }
    }

    /**
     * parentListener is only set when the parent fragment implements ParentCallback (see
     * setupViews); without one, changes go unreported. Every caller in this class passes "--".
     */
    private void notifyParentStatus(String status) {
        if (this.parentListener != null && status != null) {
            this.parentListener.onZhuShuChanged(status);
        }
    }
    /**
     * Only the parent status is reset here; selectedNumbers is not updated from the list.
     */
    @Override
    public void OnClickRandom(List list) {
        notifyParentStatus("--");
    }

    /**
     * Current play type. It stays null until onSelectTypeChanged first runs, and in that case
     * setupViews keeps the default cap.
     */
    String playType ;
    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.reamrk_et)
    EditText reamrkEt;


    boolean enabledFlag = true;
    boolean activeFlag = true;



    /**
     * Mirror of the balls picked by click, keyed and valued by the same Integer ball.
     * LinkedHashMap keeps click order. randomSelect passes it to the widget before drawing.
     */
    Map selectedNumbers = new LinkedHashMap<>();
    /**
     * Base cap for the default play type. ST_PHAO uses one less, and ST_ZHUHE draws toward one
     * more.
     */
    int maxSelectNum = 5;

    /**
     * Set by newInstance and held only in this field, not in the arguments Bundle. setupViews
     * hands it to the widget.
     */
    private List drawNumberInterval;

    /**
     * Target of save. Its add throws on failure, and the exception type decides which dialog
     * appears.
     */
    private ServletInput servletInput = new ServletInput();


    private ParentCallback parentListener ;
    /**
     * Maps the play type to the widget's cap. With the default maxSelectNum of 5, ST_PHAO gets 4,
     * ST_ZHUHE gets 49 and any other type gets 5.
     */
    private void applyPlayTypeLimit(String playType) {
        if (playType.equals("ST_PHAO")) {
            this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxSelectNum -1);
        } else if (playType.equals("ST_ZHUHE")) {
            this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
        } else {
            this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxSelectNum);
        }
    }

    private void setupViews() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            this.parentListener = (ParentCallback) parent;
        }

        // The default cap is set first and is overridden only if a play type arrived before the
        // view existed. onSelectTypeChanged skips applyPlayTypeLimit while the widget is null.
        this.commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxSelectNum);
        if (this.playType != null) applyPlayTypeLimit(this.playType);
        this.commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        this.commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberInterval);
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonBallSelectKeyBoardGV.LiZhu();
            }
        });
    }
    public UtilRewardSelectJIinQi539Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilRewardSelectJIinQi539Fragment.
     */
    public static UtilRewardSelectJIinQi539Fragment newInstance(String param1, String param2, List draw_number_interval) {
        UtilRewardSelectJIinQi539Fragment fragment = new UtilRewardSelectJIinQi539Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        // The interval list is set directly on the instance rather than through args.
        fragment.setDrawNumberInterval(draw_number_interval);
        return fragment;
    }

    public void setDrawNumberInterval(List draw_number_interval){
        this.drawNumberInterval = draw_number_interval;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the two strings newInstance put in the arguments. A fragment made with the
        // empty constructor has no arguments and keeps both null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_util_reward_select539, container, false);
        // Binding must come before setupViews, which dereferences the bound views.
        binding = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    /**
     * Handles CalculateRequest replies by branching on msg.arg1. Each handled branch dismisses the
     * HUD opened by calculate, and codes that match no branch are ignored. Returning false lets
     * Handler.handleMessage run after this callback.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            // For 99999999 and 99999976, msg.obj is a JSON string. A status_code of "0" counts as
            // success; any other code shows status_msg in an error dialog.
            if (msg.arg1 == (int) 99999999) {

                try {
                    ProgressHudHelper.scheduleDismiss();
                    String jObjectString = (String) msg.obj;
                    JSONObject jObject = new JSONObject(jObjectString);
                    String status_code = (String) jObject.get("status_code");
                    String status_msg = (String) jObject.get("status_msg");
                    String show_status_msg  = (String) jObject.get("show_status_msg");
                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }

                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }

            // 99999997 only dismisses the HUD and shows no dialog.
            if (msg.arg1 == (int) 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            if (msg.arg1 == (int) 99999976) {

                try {
                    ProgressHudHelper.scheduleDismiss();
                    String jObjectString = (String) msg.obj;
                    JSONObject jObject = new JSONObject(jObjectString);
                    String status_code = (String) jObject.get("status_code");
                    String status_msg = (String) jObject.get("status_msg");
                    String show_status_msg  = (String) jObject.get("show_status_msg");

                    if (status_code.equals("0")) {
                        // On success the popup is anchored to nestedScrollView and shows
                        // options.opt_1 formatted into the string resource.
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, String.format(getString(R.string.DrawInformation_当前投注项可中奖_弹窗),jObject.getJSONObject("options").getString("opt_1")),null);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }

                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // The server-error dialog is shown only while isAdded, since getString needs a
                    // fragment attached to its host.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }
            if (msg.arg1 == (int) 99999974) {
                ProgressHudHelper.scheduleDismiss();
                // The load-failure dialog is likewise guarded by isAdded.
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.Loading_fail));
            }
            return false;
        }
    });


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind sets the bound view fields to null, so clearAll, randomSelect and
        // onSelectTypeChanged skip their work afterwards through their null checks on the widget.
        binding.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Toggles one ball in selectedNumbers, where list.get(0) is the clicked ball as an Integer. A
     * ball already in the map is removed; otherwise it is added only when the widget's own map
     * does not hold it as a value. Example: clicking 7 twice adds 7 and then removes it. The
     * parent is told "--" before either case.
     */
    @Override
    public void OnClick(List list) {
        notifyParentStatus("--");

        Integer item = (Integer) list.get(0);

        if (this.selectedNumbers.containsKey(item)) {
            this.selectedNumbers.remove(item);
            return;
        }

        if (this.commonBallSelectKeyBoardGV != null && !this.commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(item)) {
            this.selectedNumbers.put(item, item);
        }
    }
}
