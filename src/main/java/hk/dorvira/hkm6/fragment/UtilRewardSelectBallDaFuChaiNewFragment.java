/*
 * Lets the user pick balls for the DA_FU_CHAI_NEW game on a CommonBallSelectKeyBoardGV keyboard,
 * with a cap on the number of picks that depends on the current input type. The parent drives it
 * through the overridden action methods, and ball taps arrive through the click callbacks, which
 * are mirrored into selectedBallMap. Saving goes through ServletInput in the same call, while
 * calculating sends a CalculateRequest whose reply comes back on resultHandler. Taps, random
 * picks, clearing and a successful save send "--" to a ParentCallback parent when one exists. The
 * keyboard, button and remark field are bound only between onCreateView and onDestroyView.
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

public class UtilRewardSelectBallDaFuChaiNewFragment extends Fragment implements BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    Unbinder unbinder;

    boolean showHintFlag=true;

    boolean keepSelectionFlag=true;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.lizhu)
    Button lizhu;

    @BindView(R.id.reamrkEt)
    EditText reamrkEt;

    private String param1;
    private String param2;

    private ParentCallback parentCallback;

    /**
     * Ball numbers the user tapped, each stored as number to number in tap order. OnClick toggles
     * entries, and randomSelect hands the map to the keyboard before drawing so the drawn balls
     * add to these picks.
     */
    Map selectedBallMap = new LinkedHashMap();

    String inputType;
    int maxBallCount=7;

    /**
     * Kept as a plain field rather than in the arguments Bundle, and handed to the keyboard in
     * bindListeners.
     */
    private List drawNumbers;

    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;

    /**
     * Used by save to add the entry in-process: add either returns or throws, and save turns that
     * outcome into a status.
     */
    private ServletInput servletInput = new ServletInput();



    public UtilRewardSelectBallDaFuChaiNewFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilRewardSelectBallDaFuChaiNewFragment.
     */
    public static UtilRewardSelectBallDaFuChaiNewFragment newInstance(String param1, String param2,List draw_number) {
        UtilRewardSelectBallDaFuChaiNewFragment fragment = new UtilRewardSelectBallDaFuChaiNewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);

        // The draw numbers must be set before onCreateView reaches bindListeners, which passes
        // them to the keyboard.
        fragment.setDrawNumbers(draw_number);
        return fragment;
    }

    public void setDrawNumbers(List numbers){
        drawNumbers=numbers;
    }

    /**
     * Handles the replies to calculate on the looper of the thread that constructs the fragment.
     * Each of the four recognised arg1 codes dismisses the progress HUD. JSON replies carry a
     * status_code, where "0" means success.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String res = (String) msg.obj;
                    // A missing key or a non-string value throws here, and this branch's catch
                    // only logs it.
                    JSONObject json = new JSONObject(res);
                    String json_status_code = (String) json.get("status_code");
                    String json_status_msg = (String) json.get("status_msg");
                    String show_status_msg = ((String) json.get("show_status_msg"));

                    if(!json_status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), json_status_msg);
                    }

                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                }
            }

            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String res = (String) msg.obj;
                    JSONObject json = new JSONObject(res);
                    String json_status_code = (String) json.get("status_code");
                    String json_status_msg = (String) json.get("status_msg");
                    String show_status_msg = ((String) json.get("show_status_msg"));

                    if(json_status_code.equals("0")) {
                        // On success, the count from options.opt_1 is formatted into label_ZhuShu
                        // and shown in a popup anchored on the scroll view.
                        new UtilSelectShowZhuShuPopupWindow(getContext(),nestedScrollView,String.format(getString(R.string.label_ZhuShu),json.getJSONObject("options").getString("opt_1")),null);
                    }
                    else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), json_status_msg);
                    }

                } catch (Exception ex) {
                    System.out.println("Exception" + ex.toString());
                    // isAdded guards getString, which needs the fragment attached to a context.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_connect_server_err));
                }
            } if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.alert_connect_server_err));
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // here.
            return false;
        }
    });


    /**
     * Applies the cap for a type. With maxBallCount 7, "ST_PHAO" allows 6, "ST_ZHUHE" allows 49
     * and any other type allows 7. type must not be null.
     */
    private void updateMaxBallCount(String type){
        if(type.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallCount - 1);
        }else if(type.equals("ST_ZHUHE")){
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);

        }else{
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallCount);

        }
    }



    /**
     * This needs the views bound by ButterKnife. The cap starts at maxBallCount, and a type
     * already set applies its cap here. Without a ParentCallback parent, notifyParent does
     * nothing.
     */
    private void bindListeners() {

        // The parent is looked up each time the views are bound, and a fragment hosted directly by
        // an activity gets no callback.
        Fragment fragment = getParentFragment();
        if(fragment instanceof ParentCallback)
            parentCallback=(ParentCallback)fragment;

        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallCount);
        if(inputType!=null)
            updateMaxBallCount(inputType);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumbers);

        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBallSelectKeyBoardGV.LiZhu();
            }
        });

    }

    private void notifyParent(String msg){
        // A null msg is dropped as well.
        if(parentCallback!=null && msg!=null){
            parentCallback.onZhuShuChanged(msg);
        }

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
        View v=inflater.inflate(R.layout.fragment_util_reward_select_ball_da_fu_chai_new, container, false);
        // Binding must come before bindListeners, which dereferences the bound keyboard and
        // button.
        unbinder= ButterKnife.bind(this,v);
        bindListeners();
        return v;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields, so afterwards the methods that check commonBallSelectKeyBoardGV
        // for null skip their work.
        unbinder.unbind();
    }


    @Override
    public void clearAll(){
        // When the views are not bound, nothing happens: the map and the parent are left unchanged
        // too.
        if(commonBallSelectKeyBoardGV!=null){
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedBallMap.clear();
            reamrkEt.setText("");
            notifyParent("--");
        }
    }

    @Override
    public void save() {

        // Reads the bound remark field and keyboard directly, so the view must exist.
        String inputRemark=reamrkEt.getText().toString();

        SaveSelectBallInfoTwVo.Input_item saveClass = new SaveSelectBallInfoTwVo(getContext()).getInput_item();
        saveClass.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        saveClass.setType("GUANGFANG");
        saveClass.setInput_type(inputType);
        saveClass.setGame_name("DA_FU_CHAI_NEW");
        saveClass.setRemark(inputRemark);


        ProgressHudHelper.showDim_background(getContext());

        // action and json_status_code record the outcome. If add returns, the result is 88888801
        // with "0". A MyException gives 88888801 with "1" and its mapped message. Any other
        // exception gives 88888800. The two ifs below then take the success, error-message or
        // generic-failure path.
        int action = 88888800;
        String json_status_code = "1";
        String show_status_msg = null;

        try {
            servletInput.add(saveClass);
            action=88888801;
            json_status_code = "0";

        } catch (Exception e) {
            if (!(e instanceof MyException)) {
                action=88888800;

            } else {
                MyException mye = (MyException) e;
                show_status_msg = MyExceptionUtils.instance.getErrorMsg(getContext(), mye.errorCode);
                action=88888801;

            }
            json_status_code = "1";

        }

        // Success resets the same state that clearAll resets, then confirms with a toast.
        if (action==88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                if (json_status_code.equals("0")) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedBallMap.clear();
                    reamrkEt.setText("");
                    notifyParent("--");
                    Toast.makeText(getContext(), getString(R.string.alert_saved),Toast.LENGTH_SHORT).show();
                }
                else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), show_status_msg);
                }

            } catch (Exception e) {
                KLog.e("servletInput.add error", e);
            }
        }

        if (action==88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
        }

    }


    @Override
    public void calculate() {

        if(commonBallSelectKeyBoardGV!=null) {
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();

        }

        CalculateSelectBallInfoVo.calculate_item calculate_item=new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
        calculate_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());

        calculate_item.setType("GUANGFANG");
        calculate_item.setInput_type(inputType);
        calculate_item.setGame_name("DA_FU_CHAI_NEW");
        // Only option 1 is requested, and the reply's options.opt_1 is what resultHandler shows.
        calculate_item.setOpt_1("Y");
        calculate_item.setOpt_2("N");
        calculate_item.setOpt_3("N");
        calculate_item.setOpt_4("N");
        calculate_item.setOpt_5("N");

        ProgressHudHelper.showDim_background(getContext());

        // The request reports back through resultHandler, which dismisses the HUD shown just
        // above.
        new CalculateRequest(getContext(), resultHandler,calculate_item);

    }

    @Override
    public void randomSelect() {
        if(commonBallSelectKeyBoardGV!=null){

                // inputType must already be set. ST_PHAO tops up to 6 and draws only while the
                // tapped map holds fewer than 6. For example, with 2 tapped and the keyboard also
                // counting 2, 7-1-2=4 balls are drawn.
                if(inputType.equals("ST_PHAO")){
                    if((maxBallCount-1-selectedBallMap.size())>0){
                        commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedBallMap);
                        commonBallSelectKeyBoardGV.RandomBallNum(maxBallCount-1-commonBallSelectKeyBoardGV.getSelectBallNum());
                    }
                }
                else if(inputType.equals("ST_ZHUHE")){
                    // For ST_ZHUHE the target is maxBallCount+1=8. With 3 picked, 5 are drawn.
                    // With 8 or more picked, one more is added.
                    if((commonBallSelectKeyBoardGV.getSelectBallNum()-(maxBallCount+1))>=0){
                        commonBallSelectKeyBoardGV.RandomBallNum(1);
                    }
                    else{
                        commonBallSelectKeyBoardGV.RandomBallNum(maxBallCount+1-commonBallSelectKeyBoardGV.getSelectBallNum());
                    }
            }
                else{
                    // Same as ST_PHAO but with a cap of 7: 3 tapped gives 4 drawn.
                    if((maxBallCount-selectedBallMap.size())>0){
                        commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedBallMap);
                        commonBallSelectKeyBoardGV.RandomBallNum(maxBallCount-commonBallSelectKeyBoardGV.getSelectBallNum());

                }
            }

            // The parent is notified even when nothing was drawn.
            notifyParent("--");
        }

    }

    @Override
    public void OnClick(List list) {
        notifyParent("--");
        // The first list element is the tapped ball number and must be an Integer.
        Integer select_number= (Integer) list.get(0);

        // A new number is recorded only if the keyboard's own map holds no such value. Tapping a
        // recorded number removes it, which keeps the map in step with the toggles.
        if(!selectedBallMap.containsKey(select_number)){
            if(commonBallSelectKeyBoardGV!=null && !commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(select_number)){
                selectedBallMap.put(select_number,select_number);

            }

        } else {
            selectedBallMap.remove(select_number);

        }

    }

    @Override
    public void OnClickAfter(List list) {

    }

    @Override
    public void OnClickRandom(List list) {
        notifyParent("--");
    }

    @Override
    public void onSelectTypeChanged(String type) {

        // Re-selecting the current type keeps the selection. A new type clears both maps and
        // applies its cap, and the type is stored even when the views are not bound.
        if(!type.equals(inputType)){

            inputType=type;
            if(commonBallSelectKeyBoardGV!=null){
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedBallMap.clear();
                updateMaxBallCount(type);
            }
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
