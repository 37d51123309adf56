/*
 * Drives a ball-picking page for the LI_HE_CHAI_49 game. A CommonBallSelectKeyBoardGV keyboard
 * holds the picked balls, and the action methods (clear, random pick, estimate and save) read it
 * together with the remark field and three checkboxes. onSelectTypeChanged sets inputType, which
 * decides the pick limit, whether the checkbox row is shown and how opt_1..opt_5 are filled. save
 * passes an input item to a local ServletInput and reports the result straight away. calculate
 * sends a CalculateRequest whose reply comes back through resultHandler. Clicks, random picks and
 * resets push "--" to the parent fragment as the bet-count text.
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

public class UtilRewardSelectBallLeHeChai49Fragment extends Fragment implements BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface{

        private String param1Value;
        private String param2Value;
        Unbinder unbinder;
        @BindView(R.id.CommonBallSelectKeyBoardGV)
        CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
        @BindView(R.id.NestedScrollView)
        NestedScrollView nestedScrollView;
        @BindView(R.id.lizhu)
        Button lizhu;
        @BindView(R.id.reamrkEt)
        EditText reamrkEt;
        @BindView(R.id.erHeCb)
        CheckBox erHeCb;
        @BindView(R.id.sanHeCb)
        CheckBox sanHeCb;
        @BindView(R.id.siHeCb)
        CheckBox siHeCb;
        @BindView(R.id.utilPageSelectBall49lehecaiIsHeLy)
        LinearLayout utilPageSelectBall49lehecaiIsHeLy;

        boolean selectable = true;
        boolean enabled = true;
        String inputType;
        /**
         * Clicked ball indices, each stored with the same Integer as key and value; OnClick
         * toggles entries and every reset path empties it.
         */
        Map selectedBalls = new LinkedHashMap();
        /**
         * Default pick limit of 4 that initViews gives the keyboard; updateBallTypeView overrides
         * it once a type is known.
         */
        int maxBallNum = 4;
        /**
         * Set through newInstance or setDrawNumberList before the view exists and handed to the
         * keyboard in initViews, so it must be set before onCreateView runs.
         */
        private List drawNumberList;

        public UtilRewardSelectBallLeHeChai49Fragment() {
            // Required empty public constructor
        }

        /**
         * Stays null when the parent fragment does not implement ParentCallback;
         * notifyParentSelection then does nothing.
         */
        private  ParentCallback parentCallback;



        /**
         * Runs from onCreateView right after binding, because every view field it touches is null
         * before that. The default limit is applied first so that a type chosen before the view
         * existed (inputType not null) can replace it through updateBallTypeView.
         */
        private void initViews(){
            Fragment parent = getParentFragment();
            if (parent instanceof ParentCallback) {
                parentCallback = (ParentCallback) parent;
            }
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
            if(inputType!=null)
                updateBallTypeView(inputType);
            commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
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
         * @return A new instance of fragment UtilRewardSelectBallLeHeChai49Fragment.
         */
        public static UtilRewardSelectBallLeHeChai49Fragment newInstance(String param1, String param2, List drawNumberList) {
            UtilRewardSelectBallLeHeChai49Fragment fragment = new UtilRewardSelectBallLeHeChai49Fragment();
            Bundle args = new Bundle();
            args.putString("param1", param1);
            args.putString("param2", param2);
            fragment.setArguments(args);
            // The list is kept only in this instance's field, not in the arguments Bundle, so it
            // is not part of what the system restores with the arguments.
            fragment.setDrawNumberList(drawNumberList);
            return fragment;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                param1Value = getArguments().getString("param1");
                param2Value = getArguments().getString("param2");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_leheshi_49, container, false);
            // Binding fills every @BindView field; the Unbinder is kept so onDestroyView can null
            // them again.
            unbinder =  ButterKnife.bind(this,view);
            initViews();
            return view;

        }


        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // After this the bound view fields are null, which is the case the
            // commonBallSelectKeyBoardGV null checks in clearAll, onSelectTypeChanged and
            // randomSelect test for.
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
         * Maps the type to the keyboard's pick limit and the checkbox row: ST_PHAO allows 3 balls
         * and hides the row, ST_ZHUHE allows 49 and shows it, and any other type allows 4 and
         * hides it. input_type must not be null.
         */
        private void updateBallTypeView(String input_type){
            if(input_type.equals("ST_PHAO")){
                commonBallSelectKeyBoardGV.setSelectBallMaxNum(3);
                utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.GONE);
            }else {
                if(input_type.equals("ST_ZHUHE")){
                    utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.VISIBLE);
                    commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
                }else {
                    utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.GONE);
                    commonBallSelectKeyBoardGV.setSelectBallMaxNum(4);
                }
            }
        }
        @Override
        public void clearAll() {
        /* 清空按鈕 */
            if(commonBallSelectKeyBoardGV!=null) {

                // Resets the keyboard, the local map, the remark and the three checkboxes, then
                // sends "--" to the parent.
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedBalls.clear();
                reamrkEt.setText("");
                notifyParentSelection("--");
                erHeCb.setChecked(false);
                sanHeCb.setChecked(false);
                siHeCb.setChecked(false);
            }
        }
        @Override
        public void onSelectTypeChanged(String input_type) {
        /*  選擇選號類型  */
            if(!input_type.equals(inputType)) {
                inputType = input_type;
                // With no view built yet, only inputType is stored, and initViews applies it
                // later.
                if(commonBallSelectKeyBoardGV!=null) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedBalls.clear();
                    updateBallTypeView(inputType);

                }
            }
        }

        @Override
        public void save() {
        /* 立註按鈕 */
        /* 註冊資料 */

            String remark = reamrkEt.getText().toString();

            // The item is built from the current keyboard selection and remark; inputType must
            // already be set, because the opt mapping below calls equals on it.
            SaveSelectBallInfoTwVo.Input_item inputItem = new SaveSelectBallInfoTwVo(getContext()).getInput_item();
            inputItem.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
            inputItem.setType("GUANGFANG");
            inputItem.setInput_type(inputType);
            inputItem.setGame_name("LI_HE_CHAI_49");
            inputItem.setRemark(remark);

            // For ST_ZHUHE, opt_2..opt_4 follow the three checkboxes. For ST_PHAO, counts 1, 2 and
            // 3 set opt_2, opt_3 and opt_4 to Y, and 0 sets none. For other types, 0 to 2 balls
            // set opt_2, 3 sets opt_3 and 4 sets opt_4; for example, 4 balls give N,N,N,Y,N. opt_1
            // and opt_5 are always N.
            int selectBallNum = commonBallSelectKeyBoardGV.getSelect_Num_Map().size();
            if(inputType.equals("ST_ZHUHE")){
                inputItem.setOpt_1("N");
                inputItem.setOpt_2(erHeCb.isChecked()?"Y":"N");
                inputItem.setOpt_3(sanHeCb.isChecked()?"Y":"N");
                inputItem.setOpt_4(siHeCb.isChecked()?"Y":"N");
                inputItem.setOpt_5("N");
            }else {
                if(inputType.equals("ST_PHAO")){
                    inputItem.setOpt_1("N");
                    inputItem.setOpt_2(selectBallNum==1?"Y":"N");
                    inputItem.setOpt_3(selectBallNum==2?"Y":"N");
                    inputItem.setOpt_4(selectBallNum==3?"Y":"N");
                    inputItem.setOpt_5("N");
                }else {
                    inputItem.setOpt_1("N");
                    inputItem.setOpt_2(selectBallNum<=2?"Y":"N");
                    inputItem.setOpt_3(selectBallNum==3?"Y":"N");
                    inputItem.setOpt_4(selectBallNum==4?"Y":"N");
                    inputItem.setOpt_5("N");
                }
            }
            ProgressHudHelper.showDim_background(getContext());
            // status_code starts as "1" and modeOrder as 88888800. Only a completed add or a
            // MyException moves modeOrder to 88888801, so any other exception falls through to the
            // generic failure dialog at the end.
            String status_code = "1";
            String status_msg = null;
            int modeOrder = 88888800;
            try{
                // If add returns without throwing, the next two lines record success.
                servletInput.add(inputItem);

                status_code = "0";
                modeOrder = 88888801;
            }catch(Exception e){

                if (e instanceof MyException) {

                    MyException myException = (MyException)e;
                    MyExceptionUtils myExceptionUtils = MyExceptionUtils.instance;
                    // The error code becomes the message for the error dialog, and status_code
                    // stays "1".
                    status_msg = myExceptionUtils.getErrorMsg(getContext(), myException.errorCode);


                    modeOrder = 88888801;
                }
            }
            // Reached on success or on a MyException; the progress HUD shown above is dismissed in
            // both cases.
            if(modeOrder==88888801) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    if (status_code.equals("0")) {
                        // On success the page gets the same reset as clearAll, so the next
                        // entry starts empty.
                        commonBallSelectKeyBoardGV.cleeaAllSelectData();
                        selectedBalls.clear();
                        reamrkEt.setText("");
                        notifyParentSelection("--");
                        erHeCb.setChecked(false);
                        sanHeCb.setChecked(false);
                        siHeCb.setChecked(false);
                        Toast.makeText(getContext(),getString(R.string.st_save_success),Toast.LENGTH_SHORT).show();
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }

                } catch (Exception e) {
                    // Exceptions while resetting the page or showing feedback are only logged.
                    KLog.e("servletInput.add error", e);
                }
            }
            // Covers exceptions other than MyException, which leave no specific message.
            if(modeOrder==88888800) {
                ProgressHudHelper.scheduleDismiss();
                AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
            }
        }

        @Override
        public void randomSelect() {
        /* 隨機按鈕 */
            if(commonBallSelectKeyBoardGV!=null) {
                // ST_PHAO adds one random ball per press; inputType must not be null here.
                if (inputType.equals("ST_PHAO")) {
                    commonBallSelectKeyBoardGV.RandomBallNum(1);
                } else {
                    if (inputType.equals("ST_ZHUHE")) {
                        // With 2 or more balls, one is added; otherwise the selection is topped
                        // up to 2. For example, 0 selected adds 2, 1 adds 1, and exactly 2 adds
                        // 1.
                        if(commonBallSelectKeyBoardGV.getSelectBallNum() - 2 >= 0){
                            commonBallSelectKeyBoardGV.RandomBallNum(1);
                        }else{

                            commonBallSelectKeyBoardGV.RandomBallNum(2 - commonBallSelectKeyBoardGV.getSelectBallNum());
                        }
                    } else {
                        // Other types top up to 2 in the same way as ST_ZHUHE, but read the count
                        // from the selection map's size: 1 selected adds 1, and 3 selected adds 1.
                        if (commonBallSelectKeyBoardGV.getSelect_Num_Map().size() < 2) {
                            commonBallSelectKeyBoardGV.RandomBallNum(2 - commonBallSelectKeyBoardGV.getSelect_Num_Map().size());
                        } else {
                            commonBallSelectKeyBoardGV.RandomBallNum(1);
                        }
                    }
                }
                // Any earlier count shown by the parent no longer matches the new selection.
                notifyParentSelection("--");
            }
        }

        @Override
        public void calculate() {
        /* 試算按鈕 */
            if(commonBallSelectKeyBoardGV!=null) {
                commonBallSelectKeyBoardGV.getSelectBallInfoByList();
            }


            // Builds the same kind of item as save, but without the remark, for an estimate.
            CalculateSelectBallInfoVo.calculate_item inputPItem = new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
            inputPItem.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
            inputPItem.setType("GUANGFANG");
            inputPItem.setInput_type(inputType);
            inputPItem.setGame_name("LI_HE_CHAI_49");
            // Same opt_1..opt_5 mapping as save, so the estimate matches what would be
            // saved.
            int selectBallNum = commonBallSelectKeyBoardGV.getSelect_Num_Map().size();
            if(inputType.equals("ST_ZHUHE")){
                inputPItem.setOpt_1("N");
                inputPItem.setOpt_2(erHeCb.isChecked()?"Y":"N");
                inputPItem.setOpt_3(sanHeCb.isChecked()?"Y":"N");
                inputPItem.setOpt_4(siHeCb.isChecked()?"Y":"N");
                inputPItem.setOpt_5("N");
            }else {
                if(inputType.equals("ST_PHAO")){
                    inputPItem.setOpt_1("N");
                    inputPItem.setOpt_2(selectBallNum==1?"Y":"N");
                    inputPItem.setOpt_3(selectBallNum==2?"Y":"N");
                    inputPItem.setOpt_4(selectBallNum==3?"Y":"N");
                    inputPItem.setOpt_5("N");
                }else {
                    inputPItem.setOpt_1("N");
                    inputPItem.setOpt_2(selectBallNum<=2?"Y":"N");
                    inputPItem.setOpt_3(selectBallNum==3?"Y":"N");
                    inputPItem.setOpt_4(selectBallNum==4?"Y":"N");
                    inputPItem.setOpt_5("N");
                }
            }
            // The HUD stays up until one of resultHandler's branches dismisses it when the reply
            // arrives.
            ProgressHudHelper.showDim_background(getContext());
            new CalculateRequest(getContext(), resultHandler, inputPItem);

        }

        @Override
        public void OnClick(List arrayList) {
            //接收選到的球
            notifyParentSelection("--");
            // The first list element is taken as the clicked ball's Integer index. An index
            // already in selectedBalls is removed; otherwise it is added only if the keyboard's
            // selection map does not hold it as a value.
            Integer index = (Integer) arrayList.get(0);
            if(selectedBalls.containsKey(index)) {
                selectedBalls.remove(index);
            } else {
                if (commonBallSelectKeyBoardGV != null) {
                    if (!commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(index)) {
                        selectedBalls.put(index, index);
                    }
                }
            }

        }

        @Override
        public void OnClickAfter(List arrayList) {

        }

        /**
         * Only the parent's count text is reset; selectedBalls is not updated for random picks.
         */
        @Override
        public void OnClickRandom(List arrayList) {
            //接收隨機到的
            notifyParentSelection("--");

        }
        /**
         * Does nothing when there is no parent callback or when selection is null.
         */
        private void notifyParentSelection(String selection) {
            if(parentCallback!=null) {
                if (selection != null) {
                    parentCallback.onZhuShuChanged(selection);
                }
            }
        }
        public void setDrawNumberList(List drawNumberList){
            this.drawNumberList = drawNumberList;
        }
        /**
         * One ServletInput per fragment, used only by save.
         */
        private ServletInput servletInput = new ServletInput();
        /**
         * A Handler bound to the Looper of the thread that creates this fragment; messages from
         * CalculateRequest are dispatched by arg1, and more than one branch can run for one
         * message only if codes matched twice, which the distinct values rule out.
         */
        Handler resultHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                String status_code;
                String status_msg;
                String show_status_msg;
                String option2;
                String option3;
                String option4;
                // For arg1 99999999, the JSON in obj is parsed only to show status_msg when
                // status_code is not "0"; success shows nothing.
                if (msg.arg1 == 99999999) {
                    try {
                        ProgressHudHelper.scheduleDismiss();
                        JSONObject jobject = new JSONObject((String)msg.obj);
                        status_code = (String) jobject.get("status_code");
                        status_msg = (String) jobject.get("status_msg");
                        show_status_msg = (String) jobject.get("show_status_msg");
                        if(!status_code.equals("0")){
                            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                        }
                    } catch (Exception e) {
                        System.out.println("Exception"+e.toString());
                    }
                }

                // For arg1 99999997, only the HUD is dismissed.
                if (msg.arg1 == 99999997) {
                    ProgressHudHelper.scheduleDismiss();
                }
                // For arg1 99999976 with status_code "0", the popup text is built from
                // options.opt_2..opt_4. Each value other than "0" is formatted into its string
                // resource with a trailing space. For example, opt_2 "6", opt_3 "0" and opt_4 "1"
                // give the opt_2 and opt_4 texts, and all three "0" give "--".
                if (msg.arg1 == 99999976) {
                    try {
                        ProgressHudHelper.scheduleDismiss();
                        JSONObject jobject = new JSONObject((String)msg.obj);
                        status_code = (String) jobject.get("status_code");
                        status_msg = (String) jobject.get("status_msg");
                        show_status_msg = (String) jobject.get("show_status_msg");
                        if(status_code.equals("0")){
                            String options = "";
                            option2 = jobject.getJSONObject("options").getString("opt_2");
                            option3 = jobject.getJSONObject("options").getString("opt_3");
                            option4 = jobject.getJSONObject("options").getString("opt_4");

                            if(!option2.equals("0")){
                                options+= String.format(getString(R.string.select_tw_bet_option_2),option2)+" ";
                            }
                            if(!option3.equals("0")){
                                options+= String.format(getString(R.string.select_tw_bet_option_3),option3)+" ";
                            }
                            if(!option4.equals("0")){
                                options+= String.format(getString(R.string.select_tw_bet_option_4),option4)+" ";
                            }
                            if(option3.equals("0") && option2.equals("0") && option4.equals("0")){
                                options= "--";
                            }

                            new UtilSelectShowZhuShuPopupWindow(getContext(),nestedScrollView,options,null);

                        }else {
                            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),status_msg);
                        }
                    } catch (Exception e) {
                        System.out.println("Exception"+e.toString());
                        if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),getString(R.string.server_error_msg));
                    }
                }
                // For arg1 99999974, the HUD is dismissed and a server error is shown if the
                // fragment is still added.
                if (msg.arg1 == 99999974) {
                    ProgressHudHelper.scheduleDismiss();
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(),getString(R.string.server_error_msg));
                }


                // Returning false lets the Handler's own handleMessage run after this callback.
                return false;
            }
        });

    }
