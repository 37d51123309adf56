/*
 * Runs a two-board ball picker for WEI_LI_CHAI, with a remark field, that can price or save the
 * current pick. newInstance puts the two strings in the arguments Bundle and stores the two
 * draw-number intervals in fields; onCreateView then binds the views and calls setupViews, which
 * reads those fields, so the intervals must be set before the view is created. The chosen mode
 * (inputType) sets the limits on both boards, and firstBoardSelectMap and secondBoardSelectMap
 * track the balls the user clicked. calculate sends the pick and its reply comes back through
 * resultHandler, while save writes it through servletInput on the calling thread. Any change is
 * reported to a parent fragment that implements ParentCallback.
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.red_ballImage;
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
 * Serves both as the receiver of the actions calculate, save, randomSelect, clearAll and
 * onSelectTypeChanged, and as the click interface of the first board; the second board gets its
 * own listener, secondBoardListener.
 */
public class UtilRewardSelectBallWeiLiChaiFragment extends Fragment
        implements BallActionListener, BallClickListener , CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface{
    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    @BindView(R.id.commonBallSelectKeyBoardGV2)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV2;
    private String argument1;
    private String argument2;
    Unbinder unbinder;
    private ParentCallback parentCallback;


    boolean flagOne = true;
    boolean flagTwo = true;
    /**
     * Stays null until onSelectTypeChanged runs; it is sent as input_type by calculate and save,
     * and it picks the branch in randomSelect and applyModeLimits.
     */
    String inputType;
    /**
     * Keyed and valued by ball number, with insertion order kept; it holds at most one entry,
     * because the second board's listener clears it before each put.
     */
    Map secondBoardSelectMap=new LinkedHashMap();
    /**
     * Built from OnClick toggles; randomSelect passes it to the board through setSelect_Num_Map
     * before a random fill, and it is cleared together with the board.
     */
    Map firstBoardSelectMap=new LinkedHashMap();

    /**
     * The default limit for the first board; ST_PHAO uses firstBoardMaxNum - 1 = 5, and ST_ZHUHE
     * raises the limit to 49 but fills randomly to firstBoardMaxNum + 1 = 7.
     */
    int firstBoardMaxNum=6;
    int secondBoardMaxNum=8;
    private List firstDrawNumberInterval;
    private List secondDrawNumberInterval;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        nestedScrollView.smoothScrollTo(0,0);
    }


    /**
     * Runs from onCreateView after ButterKnife.bind, so the bound views are non-null here; if the
     * parent does not implement ParentCallback, parentCallback stays null and notifyParentChanged
     * does nothing.
     */
    private void setupViews() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            parentCallback = (ParentCallback) parent;
        }
        commonBallSelectKeyBoardGV.setSelectBallMaxNum(firstBoardMaxNum);
        commonBallSelectKeyBoardGV.setDraw_number_interval(firstDrawNumberInterval);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);


        commonBallSelectKeyBoardGV2.setSelectBallMaxNum(secondBoardMaxNum);
        commonBallSelectKeyBoardGV2.setSingleSelectMode(true);
        commonBallSelectKeyBoardGV2.setBallImage(red_ballImage.red_ballImage_2);
        commonBallSelectKeyBoardGV2.setCommonBallSelectKeyBoardGVInterface(secondBoardListener);
        commonBallSelectKeyBoardGV2.setDraw_number_interval(secondDrawNumberInterval);
        // onSelectTypeChanged stores the mode even when the boards are not yet bound, so a mode
        // chosen before the view existed is applied here.
        if (inputType != null) applyModeLimits(inputType);

        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commonBallSelectKeyBoardGV.LiZhu();
            }
        });

    }

    /**
     * Only param1 and param2 go into the arguments Bundle; the two intervals are held only in
     * fields, set here before the view is created.
     */
    public static UtilRewardSelectBallWeiLiChaiFragment newInstance(String param1, String param2,List drawNumberInterval,List drawNumberInterval2) {
        UtilRewardSelectBallWeiLiChaiFragment fragment = new UtilRewardSelectBallWeiLiChaiFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        fragment.setFirstDrawNumberInterval(drawNumberInterval);
        fragment.setSecondDrawNumberInterval(drawNumberInterval2);
        return fragment;
    }

    public UtilRewardSelectBallWeiLiChaiFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            argument1 = getArguments().getString("param1");
            argument2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_wei_li_chai, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
     * ST_PHAO limits the first board to 5 and makes the second board multi-select; ST_ZHUHE allows
     * up to 49 and also makes the second board multi-select; any other mode restores 6 and
     * single-select. The second board's limit stays at secondBoardMaxNum.
     */
    private void applyModeLimits(String mode) {
        if (mode.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(firstBoardMaxNum - 1);
            commonBallSelectKeyBoardGV2.setSingleSelectMode(false);
        } else if (mode.equals("ST_ZHUHE")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
            commonBallSelectKeyBoardGV2.setSingleSelectMode(false);
        } else {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(firstBoardMaxNum);
            commonBallSelectKeyBoardGV2.setSingleSelectMode(true);
        }
    }

    /**
     * Every call in this class passes "--"; nothing is sent without a parent that implements
     * ParentCallback.
     */
    private void notifyParentChanged(String method) {
        if (parentCallback != null && method != null) parentCallback.onZhuShuChanged(method);
    }

    @Override
    public void calculate() {
        if(commonBallSelectKeyBoardGV!=null){
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }
        // The input has the form "firstBoard/secondBoard", built from each board's
        // getSelectBallInfoByString.
        CalculateSelectBallInfoVo.calculate_item item = new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
        // Both boards are sent as one string, first board and second board joined by "/".
        // save uses the same format.
        item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString() + "/" + commonBallSelectKeyBoardGV2.getSelectBallInfoByString());
        item.setType("GUANGFANG");
        item.setInput_type(inputType);
        item.setGame_name("WEI_LI_CHAI");
        // Only opt_1 is requested; the success branch of resultHandler reads options.opt_1 for the
        // hit text.
        item.setOpt_1("Y");
        item.setOpt_2("N");
        item.setOpt_3("N");
        item.setOpt_4("N");
        item.setOpt_5("N");
        // The dimmed HUD stays up until resultHandler gets one of the codes it handles, since each
        // of them calls scheduleDismiss.
        ProgressHudHelper.showDim_background(getContext());
        // resultHandler is passed in, so the reply is handled there and not in this method.
        new CalculateRequest(getContext(), resultHandler, item);
    }

    /**
     * Picking the same mode again returns early and keeps the current picks. A real change clears
     * both boards and both tracked maps before applying the new limits, so, for example, six balls
     * picked in the default mode are dropped before ST_PHAO caps the board at 5.
     */
    @Override
    public void onSelectTypeChanged(String mode) {
        if (mode.equals(inputType)) return;
        inputType = mode;
        if (commonBallSelectKeyBoardGV2 != null) {
            commonBallSelectKeyBoardGV2.cleeaAllSelectData();
            secondBoardSelectMap.clear();
        }
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            firstBoardSelectMap.clear();
            applyModeLimits(mode);
        }
    }

    /**
     * Sends the same "first/second" input string as calculate plus the remark text;
     * servletInput.add runs synchronously on this thread.
     */
    @Override
    public void save() {
        String remarkStr=reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo.Input_item input_item=new SaveSelectBallInfoTwVo(getContext()).getInput_item();
        input_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString()+"/"+commonBallSelectKeyBoardGV2.getSelectBallInfoByString());
        input_item.setType("GUANGFANG");
        input_item.setInput_type(inputType);
        input_item.setGame_name("WEI_LI_CHAI");
        input_item.setRemark(remarkStr);
        ProgressHudHelper.showDim_background(getContext());
        // state starts at 88888801. A plain exception changes it to 88888800, which leads to the
        // generic failure dialog. A MyException sets it back to 88888801 with status_code "1" and
        // a mapped message, so the success branch shows that message instead.
        String status_code="0";
        String status_msg="";
        int state=88888801;
        try{
            servletInput.add(input_item);//服务器保存功能
        }catch (Exception e){
            state=88888800;
            if(e instanceof MyException){
                MyException myException=(MyException)e;
                status_msg=MyExceptionUtils.instance.getErrorMsg(getContext(),myException.errorCode);
                state=88888801;
                status_code="1";
            }
        }
        if(state==88888801){//添加购物车成功
            try {
                ProgressHudHelper.scheduleDismiss();
                // Only status "0" clears both boards, both maps and the remark, notifies the
                // parent and shows the toast; otherwise the selection is kept and the mapped error
                // is shown.
                if(status_code.equals("0")){
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    firstBoardSelectMap.clear();
                    reamrkEt.setText("");
                    notifyParentChanged("--");
                    if(commonBallSelectKeyBoardGV2!=null){
                        commonBallSelectKeyBoardGV2.cleeaAllSelectData();
                        secondBoardSelectMap.clear();
                    }

                    Toast.makeText(getContext(),getString(R.string.ToastBasketSuccess),Toast.LENGTH_SHORT).show();
                }else{
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                }
            }catch (Exception exception){
                KLog.e("servletInput.add error",exception);
            }

        }
        if(state==88888800){//添加购物车失败
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
        }
    }

    /**
     * The ST_PHAO and default branches check the tracked map size but add balls based on the
     * board's own count. For example, in the default mode with 4 tracked picks, randomNumber is 2
     * and RandomBallNum receives 6 minus the board's count.
     */
    @Override
    public void randomSelect() {
        if(commonBallSelectKeyBoardGV!=null) {
            // inputType is only set by onSelectTypeChanged, and equals is called on it here, so a mode
            // must have been chosen first.
            if (inputType.equals("ST_PHAO")) {
                int randomNumber = firstBoardMaxNum - 1 - firstBoardSelectMap.size();
                if (randomNumber > 0) {
                    commonBallSelectKeyBoardGV.setSelect_Num_Map(firstBoardSelectMap);
                    commonBallSelectKeyBoardGV.RandomBallNum(firstBoardMaxNum - 1 - commonBallSelectKeyBoardGV.getSelectBallNum());
                }//确定添加几个球
                // In every mode the second board is filled only up to one ball.
                int randomNumber2 = 1 - secondBoardSelectMap.size();
                if (randomNumber2 > 0) {
                    commonBallSelectKeyBoardGV2.setSelect_Num_Map(secondBoardSelectMap);
                    commonBallSelectKeyBoardGV2.RandomBallNum(1 - commonBallSelectKeyBoardGV2.getSelectBallNum());
                }//确定添加几个球
            } else if (inputType.equals("ST_ZHUHE")) {
                // randomNumber is zero or positive when firstBoardMaxNum + 1 = 7 or more balls are
                // selected; then one more is added. Otherwise the board is filled up to 7, e.g. 3
                // selected gives 4 random balls. This branch reads the board's own count, not the
                // tracked maps.
                int randomNumber = commonBallSelectKeyBoardGV.getSelectBallNum() - (firstBoardMaxNum + 1);
                if (randomNumber >= 0) {
                    commonBallSelectKeyBoardGV.RandomBallNum(1);
                } else {
                    commonBallSelectKeyBoardGV.RandomBallNum(firstBoardMaxNum + 1 - commonBallSelectKeyBoardGV.getSelectBallNum());
                }//确定添加几个球
                int randomNumber2 = 1 - commonBallSelectKeyBoardGV2.getSelectBallNum();
                if (randomNumber2 > 0) {
                    commonBallSelectKeyBoardGV2.RandomBallNum(1);
                }//确定添加几个球
            } else {
                int randomNumber = firstBoardMaxNum - firstBoardSelectMap.size();
                if (randomNumber > 0) {
                    commonBallSelectKeyBoardGV.setSelect_Num_Map(firstBoardSelectMap);
                    commonBallSelectKeyBoardGV.RandomBallNum(firstBoardMaxNum - commonBallSelectKeyBoardGV.getSelectBallNum());
                }//确定添加几个球
                int randomNumber2 = 1 - secondBoardSelectMap.size();
                if (randomNumber2 > 0) {
                    commonBallSelectKeyBoardGV2.setSelect_Num_Map(secondBoardSelectMap);
                    commonBallSelectKeyBoardGV2.RandomBallNum(1 - commonBallSelectKeyBoardGV2.getSelectBallNum());
                }//确定添加几个球
            }
            // The parent is notified even when no ball was added.
            notifyParentChanged("--");
        }
    }

    /**
     * Also empties the remark field, but only when the first board is bound.
     */
    @Override
    public void clearAll() {
        if(commonBallSelectKeyBoardGV!=null){
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            firstBoardSelectMap.clear();
            reamrkEt.setText("");
            notifyParentChanged("--");
        }
        if(commonBallSelectKeyBoardGV2!=null){
            commonBallSelectKeyBoardGV2.cleeaAllSelectData();
            secondBoardSelectMap.clear();
        }
    }

    /**
     * A random fill on the first board only notifies the parent; firstBoardSelectMap is not
     * updated here.
     */
    @Override
    public void OnClickRandom(List<Integer> select_Num_BallListResults) {
        notifyParentChanged("--");
    }

    /**
     * The first list element is taken as the clicked ball, so the list must not be empty. A ball
     * already tracked is removed; otherwise it is added only when the board's map does not hold
     * that number as a value.
     */
    @Override
    public void OnClick(List<Integer> select_Num_BallListResults) {
        notifyParentChanged("--");
        int selectNum=select_Num_BallListResults.get(0);
        if(firstBoardSelectMap.containsKey(selectNum)){
            firstBoardSelectMap.remove(selectNum);
        }else{
            if(commonBallSelectKeyBoardGV!=null){
                Map map=commonBallSelectKeyBoardGV.getSelect_Num_Map();
                if(!map.containsValue(selectNum)){
                    firstBoardSelectMap.put(selectNum,selectNum);
                }
            }
        }
    }
    @Override
    public void OnClickAfter(List<Integer> select_Num_BallListResults) { }


    /**
     * Mirrors OnClick for the second board and lets it share the fragment's maps and parent
     * notification.
     */
    class SecondBoardClickListener implements CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {

        @Override
        public void OnClickRandom(List<Integer> select_Num_BallListResults) {

        }
        /**
         * Unlike the first board, the tracked map keeps at most one ball even when the board
         * itself is multi-select in ST_PHAO or ST_ZHUHE.
         */
        @Override
        public void OnClick(List<Integer> select_Num_BallListResults) {
            notifyParentChanged("--");
            int selectNum=select_Num_BallListResults.get(0);
            if(secondBoardSelectMap.containsKey(selectNum)){
                secondBoardSelectMap.remove(selectNum);
            }else{
                if(commonBallSelectKeyBoardGV2!=null){
                    Map map=commonBallSelectKeyBoardGV2.getSelect_Num_Map();
                    if(!map.containsValue(selectNum)){
                        secondBoardSelectMap.clear();//这本来就是单选
                        secondBoardSelectMap.put(selectNum,selectNum);
                    }
                }
            }
        }
        @Override
        public void OnClickAfter(List<Integer> select_Num_BallListResults) {

        }
    }

    /**
     * Created when the fields are initialised, so it already exists when setupViews hands it to
     * the second board.
     */
    SecondBoardClickListener secondBoardListener=new SecondBoardClickListener();

    /**
     * Must be called before onCreateView, because setupViews passes the value to the first board.
     */
    public void setFirstDrawNumberInterval(List drawNumberInterval){
        firstDrawNumberInterval = drawNumberInterval;
    }
    public void setSecondDrawNumberInterval(List drawNumberInterval){
        secondDrawNumberInterval = drawNumberInterval;
    }
    private ServletInput servletInput=new ServletInput();
    /**
     * The Handler is tied to the looper of the thread that constructs the fragment. It branches on
     * msg.arg1, and because it returns false the Handler's own handleMessage also runs.
     */
    Handler resultHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For this code, only a non-"0" status_code is shown to the user; JSON or cast errors
            // are printed and no dialog appears.
            if (msg.arg1==99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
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
            // This code only dismisses the HUD, with no message.
            if(msg.arg1==99999997) {
                ProgressHudHelper.scheduleDismiss();
            }
            //算奖结果
            if(msg.arg1==99999976) {
                // Status "0" formats toast_hit with options.opt_1 and shows it in a popup anchored
                // to nestedScrollView. A parse or cast failure shows the network error, but only
                // while the fragment is still added.
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String result = (String) msg.obj;
                    JSONObject jsonObject = new JSONObject(result);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String show_status_msg = (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0")) {
                        String jiangjinStr = String.format(getString(R.string.toast_hit), jsonObject.getJSONObject("options").getString("opt_1"));
                        new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, jiangjinStr, null);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.app_common_execptiom_net_error));
                }
            }
            // Dismisses the HUD and shows the network error only while the fragment is still
            // added, since getContext may otherwise be null.
            if(msg.arg1==99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.app_common_execptiom_net_error));
            }
            return false;
        }
    });




}
