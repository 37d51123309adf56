/*
 * Screen for entering three-digit numbers. Digits typed on the LiuHeCaiInputKeyBoard are confirmed
 * into inputNums, shown zero-padded and comma-separated in a grid, and can be removed from the
 * end, cleared, or extended with a random pick. calculate sends the joined list through
 * CalculateRequest, and the reply comes back on handler as a Message whose arg1 picks the branch.
 * save instead writes at once through ServletInput and reports the result in the same call. Views
 * are bound in onCreateView before any method that touches them runs, and are released in
 * onDestroyView.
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

public class UtilRewardSelectBallT3WFragment extends Fragment implements BallActionListener, BallClickListener, LiuHeCaiInputKeyBoard.LiuHeCaiInputKeyBoardOnclickEven {

    /**
     * Bundle keys shared by newInstance and onCreate, so the two values survive fragment
     * recreation.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1;
    private String param2;

    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which nulls
     * every bound view field.
     */
    Unbinder unbinder;

    @BindView(R.id.liuHeCaiInputKeyBoard)
    LiuHeCaiInputKeyBoard liuHeCaiInputKeyBoard;
    @BindView(R.id.inputInfoTv)
    TextView inputInfoTv;
    @BindView(R.id.inputInfoGv)
    MyGridView inputInfoGv;
    @BindView(R.id.deleteIv)
    ImageView deleteIv;
    @BindView(R.id.reamrkEt)
    EditText reamrkEt;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    //--輸入的號碼
    List inputNums = new ArrayList();
    //--grid格式
    List adapterData = new ArrayList();
    //用來顯示list
    SimpleAdapter adapter;

    /**
     * Set only when the parent fragment implements ParentCallback; otherwise notifyParent does
     * nothing.
     */
    private ParentCallback callback;
    /**
     * Store that save writes to directly, with no network round trip.
     */
    private ServletInput servletInput = new ServletInput();

    /**
     * Receives replies posted by CalculateRequest. Each arg1 value is tested by its own if, so one
     * message runs at most one branch.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Parses the reply JSON and alerts only when status_code is not "0"; a success here
            // shows nothing further.
            if (msg.arg1 == 99999999) {

                try {
                    ProgressHudHelper.scheduleDismiss();
                    String msgObj_string = (String) msg.obj;
                    JSONObject obj = new JSONObject(msgObj_string);
                    // A missing key or a non-String value throws and lands in the catch, which
                    // only prints.
                    String status_code = (String) obj.get("status_code");
                    String status_msg = (String) obj.get("status_msg");
                    String show_status_msg = (String) obj.get("show_status_msg");

                    // --驗證參數 0 ->正確
                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (final Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }

            // 取消進度條
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            // 回傳解析後的驗證訊息
            if (msg.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String msgObj_string = (String) msg.obj;
                    JSONObject obj = new JSONObject(msgObj_string);
                    String status_code = (String) obj.get("status_code");
                    String status_msg = (String) obj.get("status_msg");
                    String show_status_msg = (String) obj.get("show_status_msg");


                    // --驗證參數 0 ->正確
                    if (status_code.equals("0")) {
                        JSONObject option = obj.getJSONObject("options");
                        String opt_1 = option.getString("opt_1");
                        String content = String.format(getString(R.string.zhu_format), opt_1);
                        new UtilSelectShowZhuShuPopupWindow(getContext(), scrollView, content, null);
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }
                } catch (final Exception e) {
                    System.out.println("Exception" + e.toString());
                    // The isAdded check matters because getString throws when the fragment is
                    // detached from its context.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }

            // 顯示伺服器端異常
            if (msg.arg1 == 99999974) {
                // Dismisses the progress HUD and shows the generic server error, again only while
                // the fragment is attached.
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
            }


            // Returning false lets the Handler's own handleMessage run as well; it is not
            // overridden, so nothing more happens.
            return false;
        }
    });

    public UtilRewardSelectBallT3WFragment() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilRewardSelectBallT3WFragment.
     */
    public static UtilRewardSelectBallT3WFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle rather than fields so the system can rebuild the fragment
        // with the same values.
        UtilRewardSelectBallT3WFragment fragment = new UtilRewardSelectBallT3WFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the empty constructor, leaving both
        // params null.
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
            param2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_util_reward_select_ball_t3w, container, false);
        // Binding must come before the two setup calls, since both use the bound views.
        unbinder = ButterKnife.bind(this, v);

        setupKeyBoard();
        setupDeleteButton();

        return v;
    }


    private void setupKeyBoard() {
        // The parent is looked up here, in onCreateView, so callback stays null until the view is
        // created.
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            callback = (ParentCallback) parent;
        }
        liuHeCaiInputKeyBoard.setLiuHeCaiInputKeyBoardOnclickEven(this);
        // 第一次進來顯示輸入表格,及regrid
        refreshInputGrid();
    }

    private void setupDeleteButton() {
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the most recent entry; on an empty list the grid is just redrawn.
                if (inputNums.size() > 0) {
                    inputNums.remove(inputNums.size() - 1);
                }
                refreshInputGrid();
            }
        });
    }

    /**
     * Rebuilds adapterData from inputNums. Example: ["1","23"] becomes rows "001," and "023".
     */
    private void refreshInputGrid() {
        adapterData.clear();
        for (int i = 0; i < inputNums.size(); i++) {
            String item = (String) inputNums.get(i);
            // Stops at the first null or empty entry, which drops the later entries and also skips
            // the adapter update below.
            if (item == null || item.equals("")) {
                return;
            }
            // Every entry except the last gets a trailing comma.
            if (i <= inputNums.size() - 2) {
                HashMap map = new HashMap();
                map.put("Num", formatNum(item, 3) + ",");
                adapterData.add(map);
            } else {
                HashMap map = new HashMap();
                map.put("Num", formatNum(item, 3));
                adapterData.add(map);
            }
        }

        // The SimpleAdapter keeps the adapterData list itself, so later calls refill that same
        // list and only notify.
        if (adapter == null) {
            adapter = new SimpleAdapter(getContext(), adapterData, R.layout.input_num_item_t3w,
                    new String[]{"Num"}, new int[]{R.id.numTv});
            inputInfoGv.setClickable(false);
            inputInfoGv.setAdapter(adapter);
            inputInfoGv.setSelector(new ColorDrawable(Color.TRANSPARENT));
        } else {
            adapter.notifyDataSetChanged();
            // 自動將ScrollView拉到底部(輸入框)
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        }
    }

    // 補齊三位數顯示,傳入1,即顯示001
    private String formatNum(String item, int digits) {
        // Pads with leading zeros to the given width: "7" gives "007", while "1234" keeps all four
        // digits. Non-numeric text throws NumberFormatException.
        return String.format("%0" + digits + "d", Integer.parseInt(item));
    }

    // 用來檢查輸入的數字是否已存在清單中
    private boolean containsNum(String item) {
        // 經補齊後放入比較HashMap
        HashMap<String, String> HashMandZodiacMap = new HashMap<String, String>();
        // Both the stored entries and the candidate are padded before comparing, so "7" and "007"
        // count as duplicates.
        for (int i = 0; i < inputNums.size(); i++) {
            String value = (String) inputNums.get(i);
            String formatNum = formatNum(value, 3);
            HashMandZodiacMap.put(formatNum, value);
        }
        item = formatNum(item, 3);
        // --重複回傳 true
        if (HashMandZodiacMap.containsKey(item)) {
            return true;
        }
        // --不重複回傳 false
        return false;
    }

    //用來檢查輸入是否為空
    private boolean isInputEmpty() {
        // An empty list shows the alert here and returns true, so save stops before building a
        // request.
        if (inputNums.size() == 0) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getContext().getString(R.string.t3w_input_empty_msg));
            return true;
        }
        return false;
    }

    private String joinNums(List nums) {
        String result = "";
        // Joins padded entries with commas. Example: ["5","42"] gives "005,042". An empty list
        // gives "", and an empty entry stops the loop but keeps what was joined so far.
        for (int i = 0; i < nums.size(); i++) {
            String item = (String) nums.get(i);
            if (item == null || item.equals("")) {
                break;
            }
            if (i <= nums.size() - 2) {
                result += formatNum(item, 3) + ",";
            } else {
                result += formatNum(item, 3);
            }
        }
        return result;
    }

    private void notifyParent(String nums) {
        // A null string is ignored, as is any call made before a ParentCallback parent is found.
        if (callback != null && nums != null) {
            callback.onZhuShuChanged(nums);
        }
    }

    @Override
    public void randomSelect() {
        // Collects the current entries as Integer keys and passes them to RandomUtil with 999 and
        // 1. The first returned number, if any, is stored already padded to three digits.
        HashMap allBallSet = new HashMap();
        for (int i = 0; i < inputNums.size(); i++) {
            String value = (String) inputNums.get(i);
            Integer v =Integer.valueOf(value);
            allBallSet.put(v,v);
        }
        List numbers = RandomUtil.getRandomList(999, allBallSet, 1);
        if (numbers.size() > 0) {
            Integer ball = (Integer) numbers.get(0);
            inputNums.add(formatNum(String.valueOf(ball),3));
        }
        // Refreshes the echo of the keyboard's pending input, which this method does not change.
        inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo());
        refreshInputGrid();
    }

    @Override
    public void onSelectTypeChanged(String selectedBall) { }

    @Override
    public void onClick(String str) { inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo()); }

    @Override
    public void onDeleteClick(String str) { inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo()); }

    @Override
    public boolean onMakeSureClick(String strAll) {
        // A duplicate shows an alert and returns false without adding anything; otherwise the raw
        // keyboard string is stored unpadded, since padding happens only when it is shown or
        // joined.
        if (containsNum(strAll)) {
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getContext().getString(R.string.t3w_number_duplicate_msg));
            return false;
        }
        // 放入 list
        inputNums.add(strAll);
        // Clears the echo line once the number has moved into the list.
        inputInfoTv.setText("");
        refreshInputGrid();
        return true;
    }

    @Override
    public void clearAll() {
        // Tells the parent "--" before the list is emptied.
        notifyParent("--");
        reamrkEt.setText("");
        inputNums.clear();
        adapterData.clear();
        liuHeCaiInputKeyBoard.clearData();
        inputInfoTv.setText(liuHeCaiInputKeyBoard.getInputInfo());
        refreshInputGrid();
    }

    @Override
    public void calculate() {
        // Unlike save, there is no empty check here: an empty list is sent with input "".
        CalculateSelectBallInfoVo base = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item item = base.getCalculate_Item();

        String jsonData = joinNums(inputNums);
        item.setInput(jsonData);
        // The same fixed type, game and option values are used by save.
        item.setType("MINJIAN");
        item.setInput_type("T3W");
        item.setGame_name("MARK6");
        item.setOpt_1("Y");
        item.setOpt_2("N");
        item.setOpt_3("N");
        item.setOpt_4("N");
        item.setOpt_5("N");

        // 送計算
        ProgressHudHelper.showDim_background(getContext());
        // The result arrives later on handler; the HUD shown above is dismissed there.
        new CalculateRequest(getContext(), handler, item);
    }

    @Override
    public void save() {
        // 檢查輸入是否為空
        if (isInputEmpty()) {return;}
        // The remark is read only here; calculate does not send it.
        String input_remark = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo base = new SaveSelectBallInfoTwVo(getContext());
        SaveSelectBallInfoTwVo.Input_item item = base.getInput_item();

        String jsonData = joinNums(inputNums);
        item.setInput(jsonData);
        item.setRemark(input_remark);
        item.setType("MINJIAN");
        item.setInput_type("T3W");
        item.setGame_name("MARK6");
        item.setOpt_1("Y");
        item.setOpt_2("N");
        item.setOpt_3("N");
        item.setOpt_4("N");
        item.setOpt_5("N");

        // 送儲存
        ProgressHudHelper.showDim_background(getContext());

        int status;
        String status_code;
        String server_errMsg = null;
        try {
            // Runs in place. Success and MyException both lead to status 88888801, told apart by
            // status_code. Any other exception leads to 88888800.
            servletInput.add(item);
            status_code = "0";
            status = 88888801;
        } catch (Exception e) {
            status_code = "1";
            if (e instanceof MyException) {
                MyException s = (MyException) e;
                // The user-facing text comes from the exception's errorCode via MyExceptionUtils.
                server_errMsg = MyExceptionUtils.instance.getErrorMsg(getContext(), s.errorCode);
                status = 88888801;
            } else {
                status = 88888800;
            }
        }
        if (status == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();
                if (status_code.equals("0")) {
                    //--success
                    clearAll();
                    reamrkEt.setText("");
                    Toast.makeText(getContext(), getString(R.string.selection_saved_toast), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), server_errMsg);
                }
            } catch (final Exception e) {
                // An exception raised while showing the result is only logged.
                KLog.e("servletInput.add error", e);
            }
        }
        // Non-MyException failures get the generic save-failed message.
        if (status == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.save_selection_failed_msg));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views; a second unbind throws IllegalStateException.
        unbinder.unbind();
    }


}
