/*
 * Hosts a ball-picking keyboard widget for the WIN_WIN game and keeps a local map of tapped
 * numbers in step with it. Whenever the pick count text should change, it tells the parent
 * fragment through ParentCallback. Widget clicks arrive in OnClick and OnClickRandom, while the
 * BallActionListener methods handle type change, random pick, clear, calculate and save. The type
 * chosen in onSelectTypeChanged sets the widget's pick limit and is sent with every calculate and
 * save request. Calculate posts a CalculateRequest whose reply reaches the Handler; save calls
 * ServletInput.add directly and reports the outcome right away.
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
 * drawNumberInterval is held in a field rather than the Bundle, so only newInstance supplies it,
 * and it must be set before onCreateView because setupViews hands it to the widget.
 */
public class UtilRewardSelectBallWinWinFragment extends Fragment    implements BallClickListener
                                                                          , BallActionListener
                                                                          ,CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
    /**
     * Bundle keys for the two string arguments that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * ButterKnife handle created in onCreateView and released in onDestroyView, which nulls the
     * bound view fields.
     */
    Unbinder binding;

    private String firstArg;
    private String secondArg;
    /**
     * Set in setupViews only when the parent fragment implements ParentCallback; while it is null,
     * sendResultToParent does nothing.
     */
    private ParentCallback parentCallback;

    @BindView(R.id.commonBallSelectKeyBoardGV)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.button_lizhu)
    Button lizhu;
    @BindView(R.id.edittext_remark)
    EditText reamrkEt;

    /**
     * Current type code; null until onSelectTypeChanged runs, then compared with ST_PHAO and
     * ST_ZHUHE to pick limits and random-fill counts.
     */
    String inputType;
    boolean isFirstRun = true;
    boolean isEnabled = true;
    private List drawNumberInterval;

    /**
     * Numbers picked by tapping, each stored as both key and value; LinkedHashMap keeps tap order
     * when the map is handed to setSelect_Num_Map in randomSelect.
     */
    Map selectedNumbers = new LinkedHashMap();
    /**
     * Base pick limit: ST_PHAO uses 11 (12 - 1), ST_ZHUHE a fixed 17, and every other type 12.
     */
    int maxBallNum = 12;

    /**
     * Runs after ButterKnife binding, so the widget and button fields are non-null here. The limit
     * is set to 12 first, then adjusted when a type is already known; a recreated view that kept
     * ST_PHAO ends at 11.
     */
    private void setupViews() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            parentCallback = (ParentCallback) parent;
        }

        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        if (inputType != null) updateMaxBallNum(inputType);
        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);
        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberInterval);

        // The button only forwards to the widget's LiZhu; this fragment keeps no state for it.
        lizhu.setOnClickListener(
                view1 ->
                {
                    commonBallSelectKeyBoardGV.LiZhu();
                });

    }
    public UtilRewardSelectBallWinWinFragment() {
    }

    public static UtilRewardSelectBallWinWinFragment newInstance(String param1, String param2, List drawNumberInterval) {
        UtilRewardSelectBallWinWinFragment fragment = new UtilRewardSelectBallWinWinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.setDrawNumberInterval(drawNumberInterval);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstArg = getArguments().getString(ARG_PARAM1);
            secondArg = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * 更新可选球数上限
     * @param type
     */
    private void updateMaxBallNum(String type) {
        // type must be non-null because equals is called on it; ST_PHAO gives maxBallNum - 1 = 11
        // picks, ST_ZHUHE 17, any other code 12.
        if (type.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum - 1);
        }  else if (type.equals("ST_ZHUHE")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum( 17);
        } else {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        }
    }
    /**
     * Callers pass "--" after a selection change, and the handler passes the formatted count after
     * a successful calculation; nothing is sent without a callback or with a null string.
     */
    private void sendResultToParent(String res) {
        if(parentCallback != null && res!=null) {
            parentCallback.onZhuShuChanged(res); // 触发回调
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_util_reward_select_ball_win_win, container, false);
        // Binding fills the @BindView fields, so setupViews must run after this line.
        this.binding = ButterKnife.bind(this, view);

        setupViews();

        return view;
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

    public void setDrawNumberInterval(List drawNumberInterval) {
        this.drawNumberInterval = drawNumberInterval;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the view fields; the widget null checks in the listener methods guard
        // calls that arrive after this.
        binding.unbind();
    }

    /***************************************************** CommonBallSelectKeyBoardGVInterface **************************************/
    @Override
    public void OnClick(List list) {
        sendResultToParent("--");

         // Only the first element is read and cast to Integer; an empty list or a non-Integer
         // element throws here.
         Integer number = (Integer) list.get(0);

        // A second tap on a number removes it. A new number is added only when the widget's own
        // selection map does not already hold that value, so the same number is never stored
        // twice.
        if (selectedNumbers.containsKey(number)) {
            // 已选中，取消选择
            selectedNumbers.remove(number);
        } else {
            // 未选中，加入选择
            if(commonBallSelectKeyBoardGV != null) {
                if(!commonBallSelectKeyBoardGV  .getSelect_Num_Map().containsValue(number))
                    selectedNumbers.put(number, number);
            }
        }
    }

    @Override
    public void OnClickAfter(List list) {

    }

    @Override
    public void OnClickRandom(List list) {
        // Random picks made inside the widget are not copied into selectedNumbers; only the
        // parent's shown count is reset.
        sendResultToParent("--");
    }

    /***************************************************** CommonBallSelectKeyBoardGVInterface **************************************/
    @Override
    public void onSelectTypeChanged(String type) {
        // Choosing the current type again does nothing. A new type clears both the widget and the
        // local selection before the limit changes, so no earlier picks can exceed the new limit.
        if (!type.equals(inputType)) {
            inputType = type;

            //净空
            if (commonBallSelectKeyBoardGV != null) {
                commonBallSelectKeyBoardGV.cleeaAllSelectData();
                selectedNumbers.clear();
                updateMaxBallNum(type);
            }
        }
    }

    @Override
    public void randomSelect() {
        if (commonBallSelectKeyBoardGV != null) {
            // inputType stays null until onSelectTypeChanged has run, so this method depends on
            // that call happening first.
            if (inputType.equals("ST_PHAO")) {
                // ST_PHAO works only while fewer than 11 numbers are tapped. The widget is reset
                // to just the tapped numbers, then filled with random balls up to 11, counting
                // what it then reports as picked: with 4 reported, 7 are drawn.
                if (maxBallNum-1 - selectedNumbers.size() > 0) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedNumbers);
                    commonBallSelectKeyBoardGV.RandomBallNum(maxBallNum-1 - commonBallSelectKeyBoardGV.getSelectBallNum());
                }
            } else if (inputType.equals("ST_ZHUHE")) {
                // ST_ZHUHE aims for 13 picks (maxBallNum + 1), even though its keyboard limit is
                // 17. With 13 or more picked, one more random ball is added. Otherwise it tops
                // up to 13: 10 picked gives 3 random balls.
                if (commonBallSelectKeyBoardGV.getSelectBallNum() - (maxBallNum + 1) >= 0) {
                    commonBallSelectKeyBoardGV.RandomBallNum(1);
                } else {
                    commonBallSelectKeyBoardGV.RandomBallNum(maxBallNum + 1 - commonBallSelectKeyBoardGV.getSelectBallNum());
                }
            } else{
                // Other types use the same reset-and-fill with limit 12: with 5 tapped and
                // reported, 7 random balls are drawn, and with 12 tapped nothing happens.
                if (maxBallNum - selectedNumbers.size() > 0) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    commonBallSelectKeyBoardGV.setSelect_Num_Map(selectedNumbers);
                    commonBallSelectKeyBoardGV.RandomBallNum(maxBallNum - commonBallSelectKeyBoardGV.getSelectBallNum());
                }
            }
            sendResultToParent("--");
        }
    }

    @Override
    public void clearAll() {
        // Clears the widget, the local map and the remark text together, so the next save starts
        // empty.
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedNumbers.clear();
            reamrkEt.setText("");
            sendResultToParent("--");
        }
    }

    @Override
    public void calculate() {
        if (commonBallSelectKeyBoardGV != null) {
            // The return value is discarded; the request input comes from
            // getSelectBallInfoByString below.
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }
        // The reply's options.opt_1 is read in the handler as the count; opt_1 is sent as Y and
        // the other four as N.
        CalculateSelectBallInfoVo c_vo = new CalculateSelectBallInfoVo(getContext());
        CalculateSelectBallInfoVo.calculate_item modeGS   = c_vo.getCalculate_Item();
        modeGS.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        modeGS.setType("GUANGFANG");
        modeGS.setInput_type(inputType);
        modeGS.setGame_name("WIN_WIN");
        modeGS.setOpt_1("Y");
        modeGS.setOpt_2("N");
        modeGS.setOpt_3("N");
        modeGS.setOpt_4("N");
        modeGS.setOpt_5("N");

        // The dim overlay stays up until the handler dismisses it on a reply or timeout code.
        ProgressHudHelper.showDim_background(getContext());
        // The request delivers its result to handler; the instance itself is not kept.
        new CalculateRequest(getContext(), handler, modeGS);
    }

    @Override
    public void save() {
        String remarkStr = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo itemGS = new SaveSelectBallInfoTwVo(getContext());


        SaveSelectBallInfoTwVo.Input_item mode = itemGS.getInput_item();

        mode.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        mode.setType("GUANGFANG");
        mode.setInput_type(inputType);
        mode.setGame_name("WIN_WIN");
        mode.setRemark(remarkStr);

        ProgressHudHelper.showDim_background(getContext());
        // addStatus "0" means the add succeeded and "1" means it threw. currentMSG picks the
        // reporting branch: 88888801 for success or MyException, 88888800 for any other exception.
        String errorMsg = null;
        String addStatus = "0";

        int currentMSG = 88888801;
        try {

            servletInput.add (mode);
        } catch (Exception e) {
            addStatus = "1";
            // A MyException carries an errorCode that MyExceptionUtils turns into a localized
            // message; any other exception falls through to the generic remote-server error below.
            if (e instanceof MyException) {
                // 客戶端自定義異常
                errorMsg = MyExceptionUtils.instance.getErrorMsg(getContext(), ((MyException) e).errorCode);

                currentMSG = 88888801;
            } else {

                currentMSG = 88888800;
            }
        }

        if (currentMSG == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();

                // Only on success are the selection, remark and parent count reset and a toast
                // shown; on MyException the selection is kept and the message is shown in a
                // dialog.
                if (addStatus.equals("0")) {

                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedNumbers.clear();
                    reamrkEt.setText("");
                    sendResultToParent("--");
                    Toast.makeText(getContext(), getString(R.string.save_ball_sueecss), Toast.LENGTH_SHORT).show();
                } else {

                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), errorMsg);
                }
            } catch (Exception e) {

                // Failures while showing the result are logged, not rethrown.
                KLog.e("servletInput.add error", e);
            }
        }
        if (currentMSG == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.remote_server_error));

        }

    }



    /**
     * Called synchronously in save(), on the same thread as the click that triggered it.
     */
    private ServletInput servletInput = new ServletInput();

    /**
     * Bound to the Looper of the thread that constructs the fragment; replies are told apart by
     * arg1. Returning false lets Handler fall through to its own empty handleMessage.
     */
    Handler handler = new Handler(new Handler.Callback() {
        public boolean handleMessage(Message paramAnonymousMessage) {
            JSONObject jsonObject;

            // For code 99999999, a status_code of "0" does nothing, and only a failure status is
            // shown. Any parse or cast error is printed and otherwise ignored.
            if (paramAnonymousMessage.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String resultJson = (String) paramAnonymousMessage.obj;

                    jsonObject = new JSONObject(resultJson);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String msg        = (String) jsonObject.get("show_status_msg");

                    if (status_code.equals("0")) {
                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }



                } catch (Exception e) {
                    System.out.println("Exception"+e.toString());
                }

            }

            // Code 99999997 only hides the overlay.
            if (paramAnonymousMessage.arg1 == 99999997) {

                ProgressHudHelper.scheduleDismiss();
            }

            if (paramAnonymousMessage.arg1 == 99999976) {
                try {
                    ProgressHudHelper.scheduleDismiss();
                    String resultJson = (String) paramAnonymousMessage.obj;

                    jsonObject = new JSONObject(resultJson);
                    String status_code = (String) jsonObject.get("status_code");
                    String status_msg = (String) jsonObject.get("status_msg");
                    String msg        = (String) jsonObject.get("show_status_msg");

                    // On status "0", options.opt_1 is formatted into selected_ball_zhu_shu, sent
                    // to the parent, and shown in a popup anchored on the scroll view.
                    if (status_code.equals("0")) {
                        // 选中注数
                        sendResultToParent(String.format(getString(R.string.selected_ball_zhu_shu), jsonObject.getJSONObject("options").getString("opt_1")));

                        new UtilSelectShowZhuShuPopupWindow(getContext(),nestedScrollView, String.format(getString(R.string.selected_ball_zhu_shu), jsonObject.getJSONObject("options").getString("opt_1")),null);

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }



                } catch (Exception e) {
                    System.out.println("Exception"+e.toString());
                    // The generic error is shown only while the fragment is attached, because
                    // getString needs an attached context.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }

            }

            // Code 99999974 hides the overlay and, while the fragment is attached, shows a timeout
            // message.
            if (paramAnonymousMessage.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.remote_server_timeout));

            }

            return false;
        }
    });
}
