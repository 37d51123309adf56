/*
 * Lets the user build a list of two-digit numbers on a custom keypad, shows them in a grid, and
 * either saves them with a remark or sends them off for a calculation. A confirm on the keypad
 * goes through onMakeSureClick, which rejects duplicates and appends the entry to selectedNumbers.
 * The delete icon removes the last entry, and randomSelect appends one more. Every change to the
 * list ends in refreshInputInfo, which rebuilds displayItems for the grid adapter. save writes
 * synchronously through ServletInput and reports the result at once, while calculate starts a
 * request whose reply arrives later in responseHandler.
 */
package hk.dorvira.hkm6.fragment;

import request.CalculateRequest;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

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
import hk.dorvira.hkm6.util.RandomUtil;
import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;
import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionUtils;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.utilReward.LiuHeCaiInputKeyBoard;
import hk.dorvira.hkm6.widget.utilReward.UtilSelectShowZhuShuPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.BallActionListener;
import listener.BallClickListener;
import listener.ParentCallback;

import org.json.JSONObject;

public class UtilRewardSelectBallTaiHaoFragment extends Fragment  implements BallActionListener, BallClickListener,
        LiuHeCaiInputKeyBoard.LiuHeCaiInputKeyBoardOnclickEven {


    Unbinder unbinder;
    @BindView(R.id.liuHeCaiInputKeyBoard)
    LiuHeCaiInputKeyBoard liuHeCaiInputKeyBoard;
    @BindView(R.id.input_info_tv)
    TextView inputInfoTv;
    @BindView(R.id.input_info_gv)
    MyGridView inputInfoGv;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SimpleAdapter inputInfoAdapter;
    /**
     * Entries are strings in order of entry, kept raw from the keypad or two-digit formatted by
     * randomSelect; the last element is the one the delete icon removes.
     */
    List selectedNumbers = new ArrayList();
    /**
     * Holds one map per number under the key "Num" for the SimpleAdapter; it is cleared and
     * refilled in place because the adapter keeps this list instance.
     */
    List displayItems = new ArrayList();

    private String firstParam;
    private String secondParam;

    private ParentCallback parentListener;

    private ServletInput servletInput = new ServletInput();
    /**
     * Receives replies from CalculateRequest and branches on the arg1 code; returning false lets
     * the Handler's own handleMessage run as well.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message paramMsg) {
            // The reply JSON is in obj, and all three status keys are cast to String, so a missing
            // key or a non-string value throws and is only printed by the catch.
            if (paramMsg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String responseJson = (String)paramMsg.obj;
                    JSONObject responseJsonObj = new JSONObject(responseJson);
                    String statusCode = (String) responseJsonObj.get("status_code");
                    String statusMsg = (String) responseJsonObj.get("status_msg");
                    String showStatusMsg = (String) responseJsonObj.get("show_status_msg");
                    if (!statusCode.equals("0"))
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), statusMsg);
                }catch (Exception e){
                    System.out.println("Exception"+e.toString());
                }
            }
            // This code only hides the progress overlay.
            if (paramMsg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }
            // Calculation reply: when the status is "0", options.opt_1 is put into
            // calculate_format and shown in a popup anchored to scrollView; a parse failure shows
            // the generic server error only while the fragment is still attached.
            if (paramMsg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String responseJson = (String)paramMsg.obj;
                    JSONObject responseJsonObj = new JSONObject(responseJson);
                    String statusCode = (String) responseJsonObj.get("status_code");
                    String statusMsg = (String) responseJsonObj.get("status_msg");
                    String showStatusMsg = (String) responseJsonObj.get("show_status_msg");
                    if (statusCode.equals("0")) {

                        String msg = String.format(getString(R.string.calculate_format),responseJsonObj.getJSONObject("options").getString("opt_1"));

                        new UtilSelectShowZhuShuPopupWindow(getContext(), scrollView, msg,null);


                    }
                    else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), statusMsg);
                    }
                }catch (Exception e){
                    System.out.println("Exception"+e.toString());
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }
            // The isAdded check guards getString and getContext, which need an attached fragment.
            if (paramMsg.arg1 == 99999974)
            {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.MsgErrProg));
            }

            return false;
        }
    });

    public UtilRewardSelectBallTaiHaoFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings go into the arguments Bundle so they are restored when the fragment is
     * recreated; onCreate reads them back.
     */
    public static UtilRewardSelectBallTaiHaoFragment newInstance(String param1, String param2) {
        UtilRewardSelectBallTaiHaoFragment fragment = new UtilRewardSelectBallTaiHaoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the empty constructor is used without newInstance, and both
        // fields then stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View sideBar = inflater.inflate(R.layout.fragment_util_reward_select_ball_tai_hao, container, false);
        // Binding has to come first because setupKeyboard and setupDeleteButton both touch bound
        // views; onDestroyView releases the Unbinder.
        unbinder = ButterKnife.bind(this, sideBar);
        setupKeyboard();
        setupDeleteButton();
        return sideBar;
    }

    /**
     * Compares by the two-digit form, so "5" and "05" count as the same number; a non-numeric
     * entry makes formatNumber throw NumberFormatException.
     */
    private boolean isDuplicate(String data) {
        //判斷是否重複
        HashMap hashMap1 = new HashMap();
        for (int i =0;i<selectedNumbers.size();i++) {
            hashMap1.put(formatNumber(((String)(selectedNumbers.get(i))),2),selectedNumbers.get(i));
        }
        if (hashMap1.containsKey(formatNumber(data,2))) {
            return true;
        }else
            return false;
    }
    /**
     * Shows the SELECT_ONE_TWHAO alert and returns true when the list is empty, so the caller can
     * stop.
     */
    private boolean checkSelectionEmpty() {
        if(selectedNumbers.size()==0){
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getContext().getString(R.string.SELECT_ONE_TWHAO));
            return true;
        }else
            return false;
    }
    /**
     * Puts a comma after every item but the last, for example ["3","12"] gives "03," and "12".
     */
    private void refreshInputInfo() {

        displayItems.clear();
        for (int i =0;i<selectedNumbers.size();i++){
            String Num = (String)selectedNumbers.get(i);
            // A null or empty entry ends the rebuild, so later entries do not appear in the grid.
            if (Num==null  )
                return;
            if (Num.equals( ""))
                return;

            if (i <= selectedNumbers.size() - 2) {
                HashMap map = new HashMap();
                map.put("Num", formatNumber(Num,2) + ",");
                displayItems.add(map);
            } else {
                HashMap map = new HashMap();
                map.put("Num", formatNumber(Num,2));
                displayItems.add(map);
            }

        }
        // The first call creates the adapter and attaches it to the grid; later calls notify it
        // and scroll to the bottom so the newest entry is visible.
        if (this.inputInfoAdapter == null) {
            this.inputInfoAdapter = new SimpleAdapter(getContext(),  this.displayItems, R.layout.input_item_num,
                    new String[]{"Num"}, new int[]{R.id.numTv});
            this.inputInfoGv.setClickable(false);
            this.inputInfoGv.setAdapter(this.inputInfoAdapter);
            this.inputInfoGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        } else {
            this.inputInfoAdapter.notifyDataSetChanged();
            scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
    /**
     * Zero-pads to at least paramInt digits: "7" with 2 gives "07", while "123" stays "123"; text
     * that is not an integer throws.
     */
    private String formatNumber(String NumberString,int paramInt)
    {
        String stringBuilder = "%0" + paramInt + "d";
        return String.format(stringBuilder, new Object[]{Integer.valueOf(Integer.parseInt(NumberString))});
    }

    /**
     * Joins the two-digit forms with commas, for example ["3","12"] gives "03,12"; an empty list
     * gives "", and a null or empty entry stops the join.
     */
    private String mToStringWithSeparator(List data) {
        //轉換字符
        String mString = "";
        for (int i =0;i<data.size();i++){
            String Num = (String)data.get(i);
            if (Num==null  )
                break;
            if (Num.equals( ""))
                break;
            if (i <= data.size()-2) {
                mString=mString+formatNumber(Num,2)+",";
            }else{
                mString=mString+formatNumber(Num,2);
            }

        }
        return mString;
    }
    private void setupKeyboard() {
        // parentListener is set only when the parent fragment implements ParentCallback; otherwise
        // notifyParent does nothing.
        Fragment fragment = getParentFragment();
        if (fragment instanceof ParentCallback){
            parentListener = (ParentCallback)fragment;
        }

        liuHeCaiInputKeyBoard.setLiuHeCaiInputKeyBoardOnclickEven(this);
        refreshInputInfo();
    }

    private void setupDeleteButton() {
        // Removes only the last entry; on an empty list it just refreshes the display.
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View paramView)
            {
                if (selectedNumbers.size() > 0)
                    selectedNumbers.remove(selectedNumbers.size() - 1);
                refreshInputInfo();
            }
        });
    }

    private void notifyParent(String paramString)
    {
        // The call is skipped when there is no parent listener or the text is null.
        if ((this.parentListener != null) && (paramString != null))
        {
            this.parentListener.onZhuShuChanged(paramString);
        }
    }

    @Override
    public void calculate() {
        CalculateSelectBallInfoVo calculateSelectBallInfoVo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item calculate_item = calculateSelectBallInfoVo.getCalculate_Item();
        calculate_item.setInput(mToStringWithSeparator(this.selectedNumbers));
        calculate_item.setType("MINJIAN");
        calculate_item.setInput_type("TWHAO");
        calculate_item.setGame_name("MARK6");
        calculate_item.setOpt_1("Y");
        calculate_item.setOpt_2("N");
        calculate_item.setOpt_3("N");
        calculate_item.setOpt_4("N");
        calculate_item.setOpt_5("N");

        ProgressHudHelper.showDim_background(getContext());
        new CalculateRequest(getContext(),responseHandler,calculate_item);
    }

    @Override
    public void onSelectTypeChanged(String paramString)
    {

    }

    @Override
    public void save() {
        // An empty selection is rejected before anything is built or the overlay is shown.
        if (checkSelectionEmpty())
            return;
        String remarkString = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo saveSelectBallInfoTwVo = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item input_item = saveSelectBallInfoTwVo.getInput_item();
        input_item.setInput(mToStringWithSeparator(this.selectedNumbers));
        input_item.setRemark(remarkString);
        input_item.setType("MINJIAN");
        input_item.setInput_type("TWHAO");
        input_item.setGame_name("MARK6");
        input_item.setOpt_1("Y");
        input_item.setOpt_2("N");
        input_item.setOpt_3("N");
        input_item.setOpt_4("N");
        input_item.setOpt_5("N");

        ProgressHudHelper.showDim_background(getContext());

        // These record how add ended: success gives 88888801 with "0"; a MyException gives
        // 88888801 with "1" and its message; any other exception gives 88888800 and the generic
        // MsgErrSave.
        int actionId = 0;
        String resultString = null;
        String error_code = "1";
        try {
            servletInput.add(input_item);
            actionId = 88888801;
            error_code = "0";
        } catch (Exception ex) {
            if (ex instanceof MyException) {
                error_code = "1";
                MyException myException = (MyException) ex;
                resultString = MyExceptionUtils.instance.getErrorMsg(getContext(),myException.errorCode);
                actionId = 88888801;
            }else{
                actionId = 88888800;
            }
        }

        if (actionId == 88888801){
            try {
                ProgressHudHelper.scheduleDismiss();
                if (error_code.equals("0")) {
                    // clearAll also sends "--" to the parent and clears the remark.
                    clearAll();
                    reamrkEt.setText("");
                    Toast.makeText(getContext(), getString(R.string.MsgSaveOK), Toast.LENGTH_SHORT).show();
                } else
                {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), resultString);
                }
            } catch (Exception ex) {
                KLog.e("servletInput.add error", ex);
            }
        }
        if (actionId == 88888800){
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.MsgErrSave));
        }

    }

    @Override
    public void randomSelect() {
        // The current numbers are converted to ints, so a non-numeric entry throws here; they are
        // passed as a map to getRandomList together with 99 and 1.
        HashMap complexMap = new HashMap();
        for (int i =0;i<selectedNumbers.size();i++){
            int paramDigit = Integer.valueOf((String) selectedNumbers.get(i));
            complexMap.put(paramDigit, paramDigit);
        }
        List randomList = RandomUtil.getRandomList(99, complexMap, 1);
        // When the list comes back empty, nothing is added, but the display is still refreshed.
        if (randomList.size() >0)
        {
            int intNum =  (int)randomList.get(0);
            selectedNumbers.add(formatNumber(String.valueOf(intNum),2));
        }
        inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo());
        refreshInputInfo();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        liuHeCaiInputKeyBoard.setVisibility(View.GONE);
        liuHeCaiInputKeyBoard.setVisibility(View.VISIBLE);
    }
    @Override
    public void onClick(String paramString)
    {
        // Copies the keypad's pending input text into inputInfoTv.
        inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo());
    }

    @Override
    public void onDeleteClick(String paramString) {
        // Updates inputInfoTv the same way after a keypad delete.
        inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, so no view may be used after this point.
        unbinder.unbind();
    }

    @Override
    public boolean onMakeSureClick(String paramString)
    {
        // On a duplicate, shows TWHAO_REPEATED and returns false; otherwise appends the string
        // exactly as entered, clears the pending text and returns true.
        if (isDuplicate(paramString))
        {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getContext().getString(R.string.TWHAO_REPEATED));
            return false;
        }
        else
        {

            selectedNumbers.add(paramString);
            inputInfoTv.setText("");
            refreshInputInfo();
            return true;
        }
    }


    @Override
    public void clearAll() {
        // The lists are emptied before refreshInputInfo, which then notifies the adapter that the
        // grid is now empty.
        notifyParent("--");
        reamrkEt.setText("");
        selectedNumbers.clear();
        displayItems.clear();
        liuHeCaiInputKeyBoard.clearData();
        inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo());
        refreshInputInfo();

    }


}
