/*
 * Shows a ball-picking keyboard for the game tagged "DA_LE_TOU" and lets the user request a
 * calculation or save the current pick. onCreateView binds the views, then setupViews finds the
 * parent callback, sets the widget's ball limit from inputType and wires the widget and the lizhu
 * button. Widget callbacks and parent-driven actions (clearAll, randomSelect, calculate, save,
 * onSelectTypeChanged) share the widget, selectedBallMap and inputType, and several of them send
 * "--" to the parent to reset its summary text. calculate sends a CalculateRequest whose reply
 * comes back through responseHandler, while save stores the pick through ServletInput and handles
 * the outcome in the same call.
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
 * Use the {@link UtilRewardSelectBallDaLeTouFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UtilRewardSelectBallDaLeTouFragment extends Fragment implements BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;
    /**
     * Set only by onSelectTypeChanged and null until then; it picks the ball limit and is sent as
     * input_type by calculate and save.
     */
    String inputType ;
    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV ;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView ;
    @BindView(R.id.lizhu)
    Button lizhu ;

    @BindView(R.id.reamrkEt)
    EditText reamrkEt ;

    Unbinder unbinder ;

    /**
     * Set in setupViews only when the parent fragment implements ParentCallback; while it is null,
     * notifyParentText does nothing.
     */
    private ParentCallback parentCallback;
    boolean selectionEnabled = true;
    boolean drawEnabled = true;

    /**
     * Ball values from OnClick, each keyed by itself, in tap order; randomSelect hands this map to
     * the widget as the preset selection before filling the rest.
     */
    Map selectedBallMap = new LinkedHashMap();
    /**
     * Base ball count: ST_PHAO uses 5 (6 - 1), ST_ZHUHE fills random picks up to 7 (6 + 1), and
     * other types use 6.
     */
    int maxBallNum = 6 ;
    private List drawNumberList;
    private ServletInput servletInput = new ServletInput();

    public UtilRewardSelectBallDaLeTouFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the bound views, so it must run after ButterKnife.bind in onCreateView.
     */
    private void setupViews(){
        Fragment fragment = this.getParentFragment();
        if (fragment instanceof ParentCallback) {
            parentCallback = (ParentCallback) fragment;
        }
        if (inputType != null) {
            applyMaxBallNumByType(inputType);
        } else {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        }
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        // drawNumberList comes from newInstance; a fragment built another way passes null here.
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberList);
        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * @return A new instance of fragment UtilRewardSelectBallDaLeTouFragment.
     */
    public static UtilRewardSelectBallDaLeTouFragment newInstance(String param1, String param2, List drawNumberList) {
        UtilRewardSelectBallDaLeTouFragment fragment = new UtilRewardSelectBallDaLeTouFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        fragment.setDrawNumberList(drawNumberList);
        return fragment;
    }

    /**
     * type must be non-null. For example, ST_PHAO gives 6 - 1 = 5, ST_ZHUHE gives 49 and any other
     * type gives 6.
     */
    private void applyMaxBallNumByType(String type) {
        if (type.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum - 1);
            return;
        }

        if (type.equals("ST_ZHUHE")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
            return;
        }

        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
    }

    private void notifyParentText(String text){
        if(parentCallback != null && text != null){
            parentCallback.onZhuShuChanged(text);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_util_reward_select_ball_da_le_tou, container, false);
        // The Unbinder is kept so that onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        setupViews();
        return v ;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the four bound fields are null; clearAll and randomSelect check the widget
        // for null before they use it.
        unbinder.unbind();
    }
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void OnClickRandom(List result) {
        notifyParentText("--");



    }

    @Override
    public void OnClick(List result) {
        notifyParentText("--");
        Integer value = (Integer) result.get(0);
        Integer key = (Integer) result.get(0);
        if (selectedBallMap.containsKey(key)) {
            selectedBallMap.remove(key);
        } else if (this.commonBallSelectKeyBoardGV != null && !(this.commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(value))) {
            selectedBallMap.put(key, value);
        }

    }

    @Override
    public void clearAll() {
        if(commonBallSelectKeyBoardGV != null){
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedBallMap.clear();
            reamrkEt.setText("");
            notifyParentText("--");
        }
    }

    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGV == null) {
            return;
        }

        // inputType must already be set through onSelectTypeChanged, since equals is called on it
        // here.
        if (inputType.equals("ST_PHAO")) {
            // For ST_PHAO the target is 5 balls. With 2 stored, 5 - 2 = 3 > 0, so the widget is
            // cleared, reloaded with the stored map and filled with 5 minus its current count;
            // with 5 stored, nothing changes.
            if (maxBallNum - 1 - selectedBallMap.size() >0) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedBallMap);
                commonBallSelectKeyBoardGV.RandomBallNum(maxBallNum - 1 - commonBallSelectKeyBoardGV.getSelectBallNum());
            }
        } else if (inputType.equals("ST_ZHUHE")) {
            // With 7 or more balls selected, one more is added. Otherwise the widget is filled
            // to 7, e.g. 3 selected gives 4 random. This branch keeps the
            // widget's current selection.
            if (commonBallSelectKeyBoardGV.getSelectBallNum()-(maxBallNum + 1) >= 0) {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            } else {
                commonBallSelectKeyBoardGV.RandomBallNum(maxBallNum + 1 - commonBallSelectKeyBoardGV.getSelectBallNum());
            }
        } else {
            // Same steps with a target of 6; for example, 4 stored balls lead to 2 random ones.
            if (maxBallNum - selectedBallMap.size() > 0) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedBallMap);
                commonBallSelectKeyBoardGV.RandomBallNum(maxBallNum - commonBallSelectKeyBoardGV.getSelectBallNum());
            }
        }

        // The parent text is reset even when no random balls were added.
        notifyParentText("--");
    }
    @Override
    public void calculate() {
        if (commonBallSelectKeyBoardGV != null)
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();// called for its effect on the selection state; the result is not used

        CalculateSelectBallInfoVo calculateSelectBallInfoVo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculate_item = calculateSelectBallInfoVo.getCalculate_Item();
        // The input is the widget's selection as a string; the type, game name and options below
        // are fixed values.
        calculate_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        calculate_item.setType("GUANGFANG");
        // inputType is still null here if no type was chosen yet.
        calculate_item.setInput_type(inputType);
        calculate_item.setGame_name("DA_LE_TOU");

        // Only opt_1 is "Y", and the success branch of responseHandler reads options.opt_1 back
        // from the reply.
        calculate_item.setOpt_1("Y");
        calculate_item.setOpt_2("N");
        calculate_item.setOpt_3("N");
        calculate_item.setOpt_4("N");
        calculate_item.setOpt_5("N");
        // Each message code that responseHandler handles dismisses this HUD with scheduleDismiss.
        ProgressHudHelper.showDim_background(getContext());
        // The request object is not kept; its outcome arrives only as a message on
        // responseHandler.
        new CalculateRequest(getContext(), responseHandler, calculate_item);

    }

    public void setDrawNumberList(List result) {
        this.drawNumberList = result;
    }

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {


            // Code 99999999 shows a dialog only when status_code is not "0". A missing key or a
            // non-string value throws, and the exception is only printed.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String result = (String) msg.obj;
                    JSONObject requestBodyObj = new JSONObject(result);
                    String status_code = (String) requestBodyObj.get("status_code");
                    String status_msg = (String) requestBodyObj.get("status_msg");
                    String show_status_msg = (String) requestBodyObj.get("show_status_msg");

                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);

                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }

            // Code 99999997 only dismisses the HUD.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();

            }

            // Code 99999976 carries the calculation reply. On status "0" the project_info text,
            // filled with options.opt_1, goes both to the parent and to a popup anchored on
            // nestedScrollView; otherwise status_msg is shown.
            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String result = (String) msg.obj;
                    JSONObject requestBodyObj = new JSONObject(result);
                    String status_code = (String) requestBodyObj.get("status_code");
                    String status_msg = (String) requestBodyObj.get("status_msg");
                    String show_status_msg = (String) requestBodyObj.get("show_status_msg");

                    if (status_code.equals("0")) {

                        notifyParentText(String.format(getString(R.string.project_info), requestBodyObj.getJSONObject("options").getString("opt_1")));
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, String.format(getString(R.string.project_info), requestBodyObj.getJSONObject("options").getString("opt_1")), null);

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);

                    }


                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // isAdded guards getString and the dialog, since the fragment may have been
                    // removed before the reply arrived.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.servererr));
                }
            }


            // Code 99999974 dismisses the HUD and shows the server error dialog if the fragment is
            // still attached.
            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.servererr));

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;


        }
    });

    @Override
    public void onSelectTypeChanged(String outInputType) {
        // outInputType must be non-null. Nothing happens if the type is unchanged; without a view
        // only inputType is stored, and setupViews applies it later.
        if(! outInputType.equals(inputType)){
            inputType = outInputType;
            if(commonBallSelectKeyBoardGV != null){
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedBallMap.clear();
                applyMaxBallNumByType(outInputType);
            }
        }
    }
    @Override
    public void save() {
        // Runs in the same call: it reads the remark and selection, stores them and shows the
        // outcome.
        String remark = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = saveSelectBallInfoTwVo.getInput_item();
        input_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        input_item.setType("GUANGFANG");
        input_item.setInput_type(inputType);
        input_item.setGame_name("DA_LE_TOU");
        input_item.setRemark(remark);


        ProgressHudHelper.showDim_background(getContext());
        boolean status = false;
        String show_status_msg = null;
        // State 88888800 stays only when add throws something other than MyException. Both success
        // and MyException move to 88888801, and only success sets status to true.
        int actionState = 88888800;
        try {
            servletInput.add(input_item);
            status = true;
            actionState = 88888801;
        } catch (Exception e) {
            if (e instanceof MyException) {
                actionState = 88888801;
                // The message shown for a MyException is looked up by its errorCode.
                show_status_msg = MyExceptionUtils.instance.getErrorMsg(getContext(), ((MyException) e).errorCode);

            }

        }


        // Dismisses the HUD and then either resets everything and shows a toast, or shows the
        // MyException message.
        if (actionState == 88888801) {

            try {

                ProgressHudHelper.scheduleDismiss();
                // On success the widget, the stored balls, the remark and the parent text are all
                // reset, as in clearAll.
                if (status) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedBallMap.clear();
                    reamrkEt.setText("");
                    notifyParentText("--");
                    Toast.makeText(getContext(), getString(R.string.doneLizhu), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), show_status_msg);
                }

            } catch (Exception e) {
                // Exceptions from the reset or the dialog are logged and not rethrown.
                KLog.e("servletInput.add error", e);
            }
        }

        // Any other exception from add ends here with the generic serverError dialog.
        if (actionState == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.serverError));
        }
    }

    @Override
    public void OnClickAfter(List result) {

    }
}
