/*
 * A fragment that lets the user pick balls on a shared keyboard widget for the LI_HE_CHAI_39 game,
 * then prices or stores that pick. onSelectTypeChanged picks one of three modes: ST_PHAO,
 * ST_ZHUHE, or any other value. The mode sets how many balls may be chosen, whether the
 * combination checkboxes show, and how the opt_2..opt_4 flags are filled. calculate sends an item
 * through CalculateRequest, whose replies come back to responseHandler and end in a popup with the
 * counts. save stores the item at once through ServletInput and resets the form. Ball taps and
 * random picks send "--" to the parent so a stale count is not shown; calculate, save and
 * randomSelect expect selectType to be set first.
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

public class UtilRewardSelectBallLeHeChai39Fragment extends Fragment implements BallActionListener, BallClickListener, CommonBallSelectKeyBoardGV.CommonBallSelectKeyBoardGVInterface {
    Unbinder unbinder;
    /**
     * Set only in setupViews, and only when the parent fragment implements ParentCallback;
     * otherwise it stays null and notifyParent does nothing.
     */
    private ParentCallback parentCallback;

    @BindView(R.id.common_ball_select_keyboard_gv)
    CommonBallSelectKeyBoardGV commonBallSelectKeyBoardGV;
    @BindView(R.id.scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.lizhu)
    Button lizhu;
    @BindView(R.id.ream_ek)
    EditText reamrkEt;

    //二合
    @BindView(R.id.er_he_cb)
    CheckBox erHeCb;
    //三合
    @BindView(R.id.san_he_cb)
    CheckBox sanHeCb;
    //四合
    @BindView(R.id.si_he_cb)
    CheckBox siHeCb;
    @BindView(R.id.ly_is_he_ly)
    LinearLayout utilPageSelectBall49lehecaiIsHeLy;
    /**
     * Stays null until onSelectTypeChanged runs; calculate, save and randomSelect call equals on
     * it.
     */
    String selectType;


    /**
     * Set by newInstance on the instance, not through the arguments Bundle, and passed to the
     * keyboard in setupViews.
     */
    private List drawNumberInterval;
    boolean enabled = true;
    boolean ready = true;

    /**
     * Maps each tapped ball number to itself in tap order; OnClick toggles it, and clearAll, save
     * and onSelectTypeChanged empty it, while calculate and save count balls from the keyboard's
     * own map instead.
     */
    Map selectedBallMap = new LinkedHashMap();

    //最大可选择数量
    int maxBallNum = 4;


    /**
     * save adds items here synchronously, so the result is known before save returns.
     */
    private ServletInput servletInput = new ServletInput();


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String firstParam;
    private String secondParam;

    public UtilRewardSelectBallLeHeChai39Fragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment UtilRewardSelectBallLeHeChai39Fragment.
     */
    public static UtilRewardSelectBallLeHeChai39Fragment newInstance(String param1, String param2, List draw_number_interval) {
        // The draw interval goes straight onto the new instance, before any view exists, so
        // setupViews can hand it to the keyboard.
        UtilRewardSelectBallLeHeChai39Fragment fragment = new UtilRewardSelectBallLeHeChai39Fragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        fragment.setDrawNumberInterval(draw_number_interval);
        return fragment;
    }

    /**
     * Needs the bound views, so it runs only from onCreateView after ButterKnife.bind. The default
     * cap of 4 is set first, and applySelectType then overrides it if a type was chosen earlier;
     * for example ST_PHAO lowers it to 3.
     */
    private void setupViews() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentCallback) {
            parentCallback = (ParentCallback) parent;
        }
        //设置可选择的最大球数
        commonBallSelectKeyBoardGV.setSelectBallMaxNum(maxBallNum);
        if (selectType != null) applySelectType(selectType);

        commonBallSelectKeyBoardGV.setCommonBallSelectKeyBoardGVInterface(this);

        commonBallSelectKeyBoardGV.setDraw_number_interval(drawNumberInterval);

        // The button only delegates to the keyboard's LiZhu; this fragment keeps no state for it.
        lizhu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                commonBallSelectKeyBoardGV.LiZhu();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString(ARG_PARAM1);
            secondParam = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.util_reward_select_ball_le_he_chai_39_fragment, container, false);
        // Binding must come before setupViews, which dereferences every bound view.
        unbinder = ButterKnife.bind(this, v);

        setupViews();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, which is what the null checks on
        // commonBallSelectKeyBoardGV in clearAll, onSelectTypeChanged and randomSelect test for.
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
     * Resets the keyboard, local map, remark and all three checkboxes, and puts "--" back on the
     * parent; does nothing while the views are not bound.
     */
    @Override
    public void clearAll() {
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedBallMap.clear();
            reamrkEt.setText("");
            notifyParent("--");
            erHeCb.setChecked(false);
            sanHeCb.setChecked(false);
            siHeCb.setChecked(false);
        }
    }


    /**
     * ST_PHAO caps the pick at 3 balls and hides the checkboxes, ST_ZHUHE allows 39 and shows
     * them, and any other type caps at 4 with them hidden.
     */
    private void applySelectType(String selectType) {
        if (selectType.equals("ST_PHAO")) {
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(3);
            utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.GONE);
        } else if (selectType.equals("ST_ZHUHE")) {
            utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.VISIBLE);
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(39);
        } else {
            utilPageSelectBall49lehecaiIsHeLy.setVisibility(View.GONE);
            commonBallSelectKeyBoardGV.setSelectBallMaxNum(4);
        }
    }

    /**
     * A null result is dropped, so the parent only ever receives a real string.
     */
    private void notifyParent(String ballResult) {
        if (parentCallback != null && ballResult != null) {
            parentCallback.onZhuShuChanged(ballResult);
        }
    }

    /**
     * Builds a priced item from the current pick and mode, shows a dimmed progress overlay, and
     * hands the request to responseHandler, which dismisses the overlay and shows the result.
     */
    @Override
    public void calculate() {
        if (commonBallSelectKeyBoardGV != null) {
            commonBallSelectKeyBoardGV.getSelectBallInfoByList();
        }
        CalculateSelectBallInfoVo.calculate_item calculate_item = new CalculateSelectBallInfoVo(getContext()).getCalculate_Item();
        calculate_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        calculate_item.setType("GUANGFANG");
        calculate_item.setInput_type(selectType);
        calculate_item.setGame_name("LI_HE_CHAI_39");
        // The ball count comes from the keyboard's map, not selectedBallMap.
        int selectBallNum = commonBallSelectKeyBoardGV.getSelect_Num_Map().size();

        // In ST_ZHUHE the flags follow the checkboxes, not the count; for example, with er and si
        // checked, opt_2 is Y, opt_3 is N and opt_4 is Y.
        if (selectType.equals("ST_ZHUHE")) {
            calculate_item.setOpt_1("N");
            calculate_item.setOpt_2(erHeCb.isChecked() ? "Y" : "N");
            calculate_item.setOpt_3(sanHeCb.isChecked() ? "Y" : "N");
            calculate_item.setOpt_4(siHeCb.isChecked() ? "Y" : "N");
            calculate_item.setOpt_5("N");
        } else if (selectType.equals("ST_PHAO")) {
            calculate_item.setOpt_1("N");
            calculate_item.setOpt_2(selectBallNum == 1 ? "Y" : "N");
            calculate_item.setOpt_3(selectBallNum == 2 ? "Y" : "N");
            calculate_item.setOpt_4(selectBallNum == 3 ? "Y" : "N");
            calculate_item.setOpt_5("N");
        } else {
            calculate_item.setOpt_1("N");
            calculate_item.setOpt_2(selectBallNum <= 2 ? "Y" : "N");
            calculate_item.setOpt_3(selectBallNum == 3 ? "Y" : "N");
            calculate_item.setOpt_4(selectBallNum == 4 ? "Y" : "N");
            calculate_item.setOpt_5("N");
        }

        // The overlay shown here is dismissed by whichever responseHandler branch matches the
        // reply's arg1.
        ProgressHudHelper.showDim_background(getContext());

        new CalculateRequest(getContext(), responseHandler, calculate_item);
    }

    public void setDrawNumberInterval(List drawNumberInterval) {
        this.drawNumberInterval = drawNumberInterval;
    }


    /**
     * Dispatches on msg.arg1, where each code gets its own branch; returning false lets the
     * Handler's own handleMessage run afterwards.
     */
    Handler responseHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // For this code the HUD is dismissed and a non-"0" status_code shows status_msg. Any
            // parse failure, including a missing key, since get throws, is only printed.
            if (msg.arg1 == 99999999) {
                try {
                    ProgressHudHelper.scheduleDismiss();

                    JSONObject testJsonObject = new JSONObject((String) msg.obj);

                    String status_code = (String) testJsonObject.get("status_code");
                    String status_msg = (String) testJsonObject.get("status_msg");
                    String show_status_msg = (String) testJsonObject.get("show_status_msg");


                    if (!status_code.equals("0")) {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }


                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                }
            }

            // This code only dismisses the overlay, with no message to the user.
            if (msg.arg1 == 99999997) {
                ProgressHudHelper.scheduleDismiss();
            }

            // This code carries the calculate reply, and on status_code "0" its options object
            // holds the counts for opt_2..opt_4.
            if (msg.arg1 == 99999976) {
                try {

                    ProgressHudHelper.scheduleDismiss();
                    JSONObject testJsonObject = new JSONObject((String) msg.obj);

                    String status_code = (String) testJsonObject.get("status_code");
                    String status_msg = (String) testJsonObject.get("status_msg");
                    String show_status_msg = (String) testJsonObject.get("show_status_msg");


                    //成功
                    if (status_code.equals("0")) {

                        String opt2 = "0";
                        String opt3 = "0";
                        String opt4 = "0";

                        // The "0" defaults above are always overwritten here; a missing options
                        // object or key throws and lands in the catch, which shows the server
                        // error.
                        opt2 = testJsonObject.getJSONObject("options").getString("opt_2");
                        opt3 = testJsonObject.getJSONObject("options").getString("opt_3");
                        opt4 = testJsonObject.getJSONObject("options").getString("opt_4");


                        // Each non-zero count adds a formatted phrase plus a space. For example,
                        // opt2 "3", opt3 "0" and opt4 "1" give the erHe phrase then the siHe
                        // phrase, and all three "0" give "--".
                        String get_Uti_Zhushu_Result = "";
                        if (!opt2.equals("0")) {
                            get_Uti_Zhushu_Result = String.format(getString(R.string.jiaoyi_zhu_shu_res_erHe), opt2) + " ";
                        }
                        if (!opt3.equals("0")) {
                            get_Uti_Zhushu_Result += String.format(getString(R.string.jiaoyi_zhu_shu_res_sanHe), opt3) + " ";
                        }
                        if (!opt4.equals("0")) {
                            get_Uti_Zhushu_Result += String.format(getString(R.string.jiaoyi_zhu_shu_res_siHe), opt4) + " ";
                        }
                        if (opt3.equals("0") && opt2.equals("0") && opt4.equals("0")) {
                            get_Uti_Zhushu_Result = "--";
                        }

                        //弹框
                        UtilSelectShowZhuShuPopupWindow utilSelectShowZhuShuPopupWindow = new UtilSelectShowZhuShuPopupWindow(getContext(), nestedScrollView, get_Uti_Zhushu_Result, null);

                    } else {
                        AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg);
                    }


                } catch (Exception e) {
                    System.out.println("Exception" + e.toString());
                    // isAdded is checked because getString needs the fragment to be attached.
                    if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.server_error_msg));
                }
            }


            // For this code the HUD is dismissed and, if still attached, the HTTP error text is
            // shown.
            if (msg.arg1 == 99999974) {
                ProgressHudHelper.scheduleDismiss();
                if (isAdded()) AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.result_page_http_err));
            }

            return false;
        }
    });


    /**
     * 点击玩法后响应事件
     */
    @Override
    public void onSelectTypeChanged(String select_Type) {
        if (select_Type.equals(selectType)) {
            return;
        }
        // Reselecting the current type returns early above, so the selection survives. Before the
        // views exist only selectType is stored, and setupViews applies it.
        selectType = select_Type;
        if (commonBallSelectKeyBoardGV != null) {
            // A type change clears the keyboard and local map, but keeps the remark text and
            // checkbox states.
            commonBallSelectKeyBoardGV.cleeaAllSelectData();
            selectedBallMap.clear();
            applySelectType(select_Type);
        }
    }


    /**
     * 保存
     */
    @Override
    public void save() {
        // Builds the same item as calculate, with the same flag rules, plus the remark, and stores
        // it locally instead of sending a request.
        String reamrkString = reamrkEt.getText().toString();
        SaveSelectBallInfoTwVo.Input_item input_item = new SaveSelectBallInfoTwVo(getContext()).getInput_item();
        input_item.setInput(commonBallSelectKeyBoardGV.getSelectBallInfoByString());
        input_item.setType("GUANGFANG");
        input_item.setInput_type(selectType);
        input_item.setGame_name("LI_HE_CHAI_39");
        input_item.setRemark(reamrkString);
        int selectBallNum = commonBallSelectKeyBoardGV.getSelect_Num_Map().size();

        if (selectType.equals("ST_ZHUHE")) {
            input_item.setOpt_1("N");
            input_item.setOpt_2(erHeCb.isChecked() ? "Y" : "N");
            input_item.setOpt_3(sanHeCb.isChecked() ? "Y" : "N");
            input_item.setOpt_4(siHeCb.isChecked() ? "Y" : "N");
            input_item.setOpt_5("N");
        } else if (selectType.equals("ST_PHAO")) {
            input_item.setOpt_1("N");
            input_item.setOpt_2(selectBallNum == 1 ? "Y" : "N");
            input_item.setOpt_3(selectBallNum == 2 ? "Y" : "N");
            input_item.setOpt_4(selectBallNum == 3 ? "Y" : "N");
            input_item.setOpt_5("N");
        } else {
            input_item.setOpt_1("N");
            input_item.setOpt_2(selectBallNum <= 2 ? "Y" : "N");
            input_item.setOpt_3(selectBallNum == 3 ? "Y" : "N");
            input_item.setOpt_4(selectBallNum == 4 ? "Y" : "N");
            input_item.setOpt_5("N");
        }

        ProgressHudHelper.showDim_background(getContext());

        // tag and status_code record the result of servletInput.add. Success gives 88888801 with
        // "0", a MyException gives 88888801 with "1" and a message looked up by its errorCode, and
        // any other exception gives 88888800 and the generic inner error.
        int tag = 88888800;
        String status_code = "1";
        String status_msg_str = null;
        try {
            servletInput.add(input_item);
            tag = 88888801;
            status_code = "0";
        } catch (Exception exception) {
            if (exception instanceof MyException) {
                tag = 88888801;
                status_code = "1";
                MyException e = (MyException) exception;
                status_msg_str = MyExceptionUtils.instance.getErrorMsg(getContext(), e.errorCode);
            } else {
                tag = 88888800;
            }
        }

        // Both branches dismiss the overlay. On success the form is reset the same way clearAll
        // does it and a toast confirms the save.
        if (tag == 88888801) {
            try {
                ProgressHudHelper.scheduleDismiss();

                //成功
                if (status_code.equals("0")) {
                    commonBallSelectKeyBoardGV.cleeaAllSelectData();
                    selectedBallMap.clear();
                    reamrkEt.setText("");
                    notifyParent("--");
                    erHeCb.setChecked(false);
                    sanHeCb.setChecked(false);
                    siHeCb.setChecked(false);
                    Toast.makeText(getContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), status_msg_str);
                }
            } catch (Exception e) {
                KLog.e("servletInput.add error", e);
            }
        }

        // Reached only when add threw something other than MyException.
        if (tag == 88888800) {
            ProgressHudHelper.scheduleDismiss();
            AlertDialogNativeUtil.AlertDialogConnectERR(getContext(), getString(R.string.result_page_inner_err));
        }


    }


    /**
     * 随机一注
     */
    @Override
    public void randomSelect() {
        // ST_PHAO always adds exactly one random ball.
        if (commonBallSelectKeyBoardGV != null) {
            if (selectType.equals("ST_PHAO")) {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            } else if (selectType.equals("ST_ZHUHE")) {
                // ST_ZHUHE tops the selection up to two balls (0 selected picks 2, 1 picks 1).
                // With two or more it adds one.
                if (commonBallSelectKeyBoardGV.getSelectBallNum() - 2 >= 0) {
                    commonBallSelectKeyBoardGV.RandomBallNum(1);
                } else {
                    commonBallSelectKeyBoardGV.RandomBallNum(2 - commonBallSelectKeyBoardGV.getSelectBallNum());
                }
            }
            else if (commonBallSelectKeyBoardGV.getSelect_Num_Map().size() < 2) {
                commonBallSelectKeyBoardGV.RandomBallNum(2 - commonBallSelectKeyBoardGV.getSelect_Num_Map().size());
            } else {
                commonBallSelectKeyBoardGV.RandomBallNum(1);
            }
            // A random pick changes the selection, so the parent's count is reset to "--".
            notifyParent("--");
        }
    }


    /**
     * 点击球响应事件
     */
    @Override
    public void OnClick(List selectValue) {
        // The tapped number is the first list element, unboxed to int; any tap first resets the
        // parent's count.
        notifyParent("--");
        int button_num = (int) selectValue.get(0);
        if (selectedBallMap.containsKey(button_num)) {
            // 已经选择了
            selectedBallMap.remove(button_num);
        } else {
            if (commonBallSelectKeyBoardGV != null) {
                // A number already in the keyboard's own map is not added locally, so only balls
                // the keyboard does not hold yet are recorded.
                if (!commonBallSelectKeyBoardGV.getSelect_Num_Map().containsValue(button_num)) {
                    selectedBallMap.put(button_num, button_num);
                }
            }
        }
    }

    @Override
    public void OnClickAfter(List selectValue) {
    }

    @Override
    public void OnClickRandom(List selectValue) {
        // Random picks from the keyboard only reset the parent's displayed count.
        notifyParent("--");
    }
}
