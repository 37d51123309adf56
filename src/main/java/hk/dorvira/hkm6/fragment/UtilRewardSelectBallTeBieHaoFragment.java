/*
 * Hosts a ball-selection keyboard for the MARK6 game in TBHAO input mode. The user picks balls and
 * can either send them for a count or store them with a remark. The parent fragment drives it
 * through the BallActionListener methods (clearAll, randomSelect, onSelectTypeChanged, save,
 * calculate). Clearing, random picks, clicks and a successful save report back to the parent
 * through SelectBallChangeListener. The views exist only between ButterKnife binding in
 * onCreateView and unbinding in onDestroyView. Calculation replies arrive later on resultHandler,
 * which closes the progress overlay that calculate opened.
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
import listener.SelectBallChangeListener;

import org.json.JSONObject;

public class UtilRewardSelectBallTeBieHaoFragment extends Fragment implements  BallActionListener, BallClickListener,
                                                                               CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface{
    /**
     * Bound views are null before onCreateView binds them and again after onDestroyView unbinds
     * them.
     */
    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
     Button lizhu;
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    /**
     * Set in setupViews only when the parent fragment implements SelectBallChangeListener;
     * otherwise it stays null and notifyParentListener drops every notification.
     */
    private SelectBallChangeListener parentListener;

    Unbinder unbinder;

    private String param1;
    private String param2;

    boolean canSubmit=true;
    boolean canClear=true;

    /**
     * Held as a plain field rather than in the arguments Bundle, and handed to the keyboard in
     * setupViews.
     */
    private  List drawNumberList;

    /**
     * Current play type; onSelectTypeChanged compares against it, and for the initial "HKHAO"
     * updateMaxBallNum takes its default branch.
     */
    String selectType="HKHAO";

    /**
     * Selection cap used by updateMaxBallNum's default and ST_PHAO branches and by randomSelect's
     * room check.
     */
    int  maxBallNum=49;

    public UtilRewardSelectBallTeBieHaoFragment() {
        // Required empty public constructor

    }

    /**
     * The two strings travel in the arguments Bundle and are read back in onCreate, while the list
     * is set directly on the new instance.
     */
    public static UtilRewardSelectBallTeBieHaoFragment newInstance(String param1, String param2, List drawNumberList) {
        UtilRewardSelectBallTeBieHaoFragment fragment = new UtilRewardSelectBallTeBieHaoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);

        fragment.setDrawNumberList(drawNumberList);

        return fragment;
    }

    public void setDrawNumberList(List drawNumberList) {
        this.drawNumberList = drawNumberList;
    }

    /**
     * Must run after ButterKnife has bound the views, because every step here touches the keyboard
     * or the lizhu button.
     */
    private  void  setupViews()
    {
        Fragment parentFragment=getParentFragment();
        if(parentFragment instanceof  SelectBallChangeListener)
        {
            parentListener=(SelectBallChangeListener) parentFragment;
        }

        // Applies the cap for whatever selectType holds now, which also covers a type change that
        // arrived while the views were null.
        updateMaxBallNum(selectType);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setBallImage(ssq_ballImage.ssq_ballImage_2);
        commonBallSelectKeyBoardGV.setNo_selected_ballImage(ssq_ballImage.ssq_no_ballImage);
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberList);

        lizhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                commonBallSelectKeyBoardGV.LiZhu();
            }
        });


    }

    /**
     * Maps the play type to the keyboard's selection cap: "ST_PHAO" gives 49-1 = 48, "ST_ZHUHE"
     * gives 49, and any other type, such as "HKHAO", gives maxBallNum, which is 49.
     */
    private  void  updateMaxBallNum(String type)
    {
        if(type.equals("ST_PHAO"))
        {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum-1);
        }else {
            if(type.equals("ST_ZHUHE"))
            {
                commonBallSelectKeyBoardGV.setSelectBallMaxNum(49);
            }else
            {
                commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);  //复到初始值
            }
        }

    }

    /**
     * 选号变动时，通知父fragment
     */
    private void notifyParentListener(String issueNum)
    {
        // A null issue number is ignored, just like a missing parent.
        if(parentListener!=null&&issueNum!=null)
        {
            parentListener.onSelectInfoChanged(issueNum);
        }
    }

    /**
     * 统计计算
     */
     Handler   resultHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            // For this code, only a non-"0" status_code produces a dialog; success shows nothing,
            // and parse errors are only printed.
            if(message.arg1==99999999)
            {
                try
                {
                    ProgressHudHelper.scheduleDismiss();
                    String msg=(String)message.obj;
                    JSONObject jsonObject=new JSONObject(msg);

                    // get throws if a key is missing, and the String cast throws if the value is
                    // not a string; the catch below absorbs both.
                    String  status_code= (String) jsonObject.get("status_code");
                    String  status_msg= (String) jsonObject.get("status_msg");
                    String  show_status_msg= (String) jsonObject.get("show_status_msg");
                    if (!status_code.equals("0") ) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }

                } catch (Exception e) {
                    System.out.println("Exception"+e.toString());
                }

            }
            // For this code, success shows a popup anchored on nestedScrollView with options.opt_1
            // inserted into util_popup_select_num_info. A failure status shows status_msg.
            if(message.arg1==99999976)
            {
                try
                {
                    ProgressHudHelper.scheduleDismiss();
                    String msg=(String)message.obj;
                    JSONObject jsonObject=new JSONObject(msg);

                    String  status_code= (String) jsonObject.get("status_code");//状态码：0:成功，1：失败
                    String  status_msg= (String) jsonObject.get("status_msg");
                    String  show_status_msg= (String) jsonObject.get("show_status_msg");
                    if (status_code.equals("0") ) {
                        UtilSelectShowZhuShuPopupWindow
                                informationPopupWindow = new UtilSelectShowZhuShuPopupWindow(getContext(),nestedScrollView,
                                String.format(
                                        getString(R.string.util_popup_select_num_info),
                                        jsonObject.getJSONObject("options").getString("opt_1")
                                ),null);

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);

                    }

                } catch (Exception e) {
                    System.out.println("Exception"+e.toString());
                    // isAdded guards getString and the dialog, so a reply that arrives after the
                    // fragment is detached shows nothing.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }

            }
            // This code only closes the overlay.
            if (message.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();


            }

            // This code closes the overlay and, if the fragment is still added, shows the
            // unknown-error dialog.
            if (message.arg1 == 99999974)

                {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR( getContext(),getString(R.string.unknown_error));
            }

            // Returning false leaves the message unconsumed, so the Handler's own handleMessage
            // still runs.
            return false;
        }
    });

    /**
     * Store that save writes to, one per fragment instance.
     */
    private   ServletInput servletInput=new ServletInput();

    /**
     * 清空操作
     */
    @Override
    public void clearAll() {
        if(commonBallSelectKeyBoardGV!=null)
        {
            // Clears both the ball selection and the remark before telling the parent.
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            reamrkEt.setText("");
            notifyParentListener("--");
        }

    }

    /**
     * 随机一注
     */
    @Override
    public void randomSelect() {
        if(commonBallSelectKeyBoardGV!=null) {
            // A ball is drawn only while there is room. With 49 already selected, 49-49 = 0 and
            // nothing is drawn, but the parent is still notified.
            if(maxBallNum-commonBallSelectKeyBoardGV.getSelect_Num_Map().size()>0)
            {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }
            notifyParentListener("--");
        }

    }

    /**
     * 选择玩法
     */
    @Override
    public void onSelectTypeChanged(String type) {
        // Re-selecting the current type is ignored so the selection is not wiped. A real change
        // clears the selection before applying the new cap.
        if(!type.equals(selectType)){
            selectType=type;
            if(commonBallSelectKeyBoardGV!=null)
            {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                updateMaxBallNum(type);
            }
        }
    }

    /**
     * 立注
     */
    @Override
    public void save() {

        //进行保存
        final  String remarkStr=reamrkEt.getText().toString();
        // Same fields as calculate, plus the remark.
        SaveSelectBallInfoTwVo.Input_item item=new SaveSelectBallInfoTwVo(getContext()).getInput_item();
        // Encodes the current selection the same way calculate does, so a stored row matches what
        // was counted.
        String input= commonBallSelectKeyBoardGV.getSelectBallInfoByString();
        item.setInput(input);
        item.setType("MINJIAN");  //MINJIAN
        item.setInput_type("TBHAO");
        item.setGame_name("MARK6");
        item.setRemark(remarkStr);
        item.setOpt_1("Y");
        item.setOpt_2("N");
        item.setOpt_3("N");
        item.setOpt_4("N");
        item.setOpt_5("N");

        // The overlay is shown before the synchronous add; both result branches below close it.
        ProgressHudHelper.showDim_background(getContext());
        int hintShow;
        String  error = null;
        // status stays "1" unless servletInput.add returns normally.
        String  status="1";
        try {
            servletInput.add(item);
            status="0";
            hintShow= 88888801;

        } catch (Exception mye) {
            // Any non-MyException failure takes the 88888800 path, which shows a generic
            // save-failure dialog. A MyException takes 88888801 with status "1" and shows the
            // message mapped from its errorCode.
            if(!(mye instanceof MyException))
            {
                hintShow= 88888800;

            }else
            {
                MyException myException=(MyException) mye;
                error = MyExceptionUtils.instance.getErrorMsg(getContext(),myException.errorCode);
                hintShow= 88888801;
            }
        }



        if(hintShow==88888801)
        {
            try
            {
                ProgressHudHelper.scheduleDismiss();
                // On success, the keyboard, the remark and the parent all reset before the
                // confirmation toast.
                if(status.equals("0") ) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    reamrkEt.setText("");
                    notifyParentListener("--");
                    Toast.makeText(getContext(), getString(R.string.ballRowAddOk), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), error);

                }

            } catch (Exception e) {
                // Failures while updating the UI are only logged.
                KLog.e("servletInput.add error",e);
            }

        }


        if(hintShow==88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
        }

    }

    /**
     * 统计计算
     */
    @Override
    public void calculate() {

        //开始统计
        if(commonBallSelectKeyBoardGV!=null)
        {
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }

        // Builds the same fields as save except the remark.
        CalculateSelectBallInfoVo.calculate_item item  =new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
        String input= commonBallSelectKeyBoardGV.getSelectBallInfoByString();
        item.setInput(input);

        item.setType("MINJIAN");  //MINJIAN
        item.setInput_type("TBHAO");
        item.setGame_name("MARK6");
        item.setOpt_1("Y");
        item.setOpt_2("N");
        item.setOpt_3("N");
        item.setOpt_4("N");
        item.setOpt_5("N");

        ProgressHudHelper.showDim_background(getContext());
        // The reply is delivered later as a message on resultHandler, which closes the overlay
        // opened just above.
        new CalculateRequest(getContext(),resultHandler,item);

    }

    /**
     * Keyboard click callback; it tells the parent the selection changed, and v.get(0) needs a
     * non-empty list.
     */
    @Override
    public void OnClick(List v) {
        notifyParentListener("--");

        int i = (int) v.get(0);
    }

    @Override
    public void OnClickRandom(List v) {
        notifyParentListener("--");

        int i = (int) v.get(0);
    }

    /**
     * Nothing to do after a click.
     */
    @Override
    public void OnClickAfter(List v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starts the scroll view at the top once the host activity is created.
        nestedScrollView.smoothScrollTo(0, 0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the constructor instead of
        // newInstance.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_tebiehao, container, false);
        // The unbinder is kept so onDestroyView can null the views.
        unbinder = ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; the null checks in clearAll, randomSelect and
        // onSelectTypeChanged depend on this.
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
}
