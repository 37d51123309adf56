/*
 * A compound LinearLayout that inflates a digit keypad (0–9, delete, confirm), binds its twelve
 * key containers through ButterKnife and routes every key press through onClick to one of three
 * handlers. Digit keys append their character to Num_List, capped at Wei_Num entries when Wei_Num
 * is positive. Delete pops the last entry. Confirm joins the list into one string and hands it to
 * the listener, clearing the list when the listener returns true. None of the handlers records or
 * reports anything until a listener is set, so setLiuHeCaiInputKeyBoardOnclickEven must be called
 * before input counts.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.util.AlertDialogNativeUtil;

import java.util.ArrayList;
import java.util.List;

public class LiuHeCaiInputKeyBoard extends LinearLayout implements View.OnClickListener {
    @BindView(R.id.keyboard_0_ly)
    RelativeLayout keyboard0Ly;
    @BindView(R.id.keyboard_1_ly)
    RelativeLayout keyboard1Ly;
    @BindView(R.id.keyboard_2_ly)
    RelativeLayout keyboard2Ly;
    @BindView(R.id.keyboard_3_ly)
    RelativeLayout keyboard3Ly;
    @BindView(R.id.keyboard_4_ly)
    RelativeLayout keyboard4Ly;
    @BindView(R.id.keyboard_5_ly)
    RelativeLayout keyboard5Ly;
    @BindView(R.id.keyboard_6_ly)
    RelativeLayout keyboard6Ly;
    @BindView(R.id.keyboard_7_ly)
    RelativeLayout keyboard7Ly;
    @BindView(R.id.keyboard_8_ly)
    RelativeLayout keyboard8Ly;
    @BindView(R.id.keyboard_9_ly)
    RelativeLayout keyboard9Ly;
    @BindView(R.id.keyboard_delete_ly)
    RelativeLayout keyboardDeleteLy;
    @BindView(R.id.keyboard_queding_ly)
    RelativeLayout keyboardQuedingLy;
    LiuHeCaiInputKeyBoardOnclickEven liuHeCaiInputKeyBoardOnclickEven;
    /**
     * Digit strings in press order; the delete path casts entries back to String, so only Strings
     * may be added.
     */
    List Num_List = new ArrayList();
    /**
     * Defaults used by the context-only constructor: Wei_Num 0 means no length cap. The XML
     * constructors overwrite both values through initParams before init runs.
     */
    int Max_Num = 9,Wei_Num=0;

    public LiuHeCaiInputKeyBoard(Context context) {
        super(context);
        init();
    }

    public LiuHeCaiInputKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
        init();
    }


    public LiuHeCaiInputKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initParams(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LiuHeCaiInputKeyBoard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initParams(context, attrs);
        init();
    }
    //初始化可控属性
    private void initParams(Context context, AttributeSet attrs) {
        // Values are read by raw index 0 and 1, so they follow the order of entries in the
        // R.styleable.LiuHeCaiInputKeyBoard array. Recycle returns the TypedArray for reuse, so it
        // must come after both reads.
        TypedArray tA = context.obtainStyledAttributes(attrs,
                R.styleable.LiuHeCaiInputKeyBoard);
        if (tA != null) {
            //根据xml文件中获取到的值，来做些处理。
            Max_Num = tA.getInt(0 , 9);
            Wei_Num = tA.getInt(1, 0);
            tA.recycle();
        }
    }
    /**
     * When the cap is reached the digit is not stored, but the listener still gets onClick. With
     * Wei_Num 2 and presses 1, 2, 3, the list is ["1","2"] and onClick fires three times.
     */
    private void OnClickEven(String value) {
        if (liuHeCaiInputKeyBoardOnclickEven != null) {
            if (Wei_Num>0) {
                if (Num_List.size() < Wei_Num) {
                    Num_List.add(value);
                }
            }else{
                Num_List.add(value);
            }
            liuHeCaiInputKeyBoardOnclickEven.onClick(value);
        }
    }

    /**
     * Reports the removed digit, or "" when the list was already empty. With ["4","7"], "7" is
     * removed and passed to onDeleteClick, leaving ["4"].
     */
    private void OnDeleteEven(String value) {
        if (liuHeCaiInputKeyBoardOnclickEven != null) {
            String Delete_Arrays_Str = "";
            if (Num_List.size()>0){
                Delete_Arrays_Str = (String) Num_List.get(Num_List.size()-1);
                Num_List.remove(Num_List.size()-1);
            }
            liuHeCaiInputKeyBoardOnclickEven.onDeleteClick(Delete_Arrays_Str);
        }
    }

    /**
     * Confirms only when the entered count is at most Wei_Num, or at any count when Wei_Num is
     * zero. Empty input shows an error dialog
     * instead of reaching the listener.
     */
    private void OnMakeSureEven(String value) {
        if (liuHeCaiInputKeyBoardOnclickEven != null) {
            if (Wei_Num<=0 || Num_List.size()<=Wei_Num) {
                String Inputinfo = getInputInfo();
                // Each entry is one digit, so the joined text is empty only when nothing has been
                // entered.
                if (Inputinfo.equals("")){
                    AlertDialogNativeUtil.AlertDialogConnectERR(this.getContext(),this.getContext().getString(R.string.liuhecai_Lottery_Keyboard_No_Data_Err));
                    return;
                }
                // Returning false keeps the digits, so the user can keep editing after a rejected
                // confirm.
                if (liuHeCaiInputKeyBoardOnclickEven.onMakeSureClick(Inputinfo)) {
                    Num_List.clear();
                }
            }
        }
    }
    private void init() {//此法是用来载入欲显示之View
        // The layout is inflated without attaching so that explicit full-width, wrap-height params
        // can be set before it is added as the only child.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.liuhecai_lottery_keyboard, this, false);
        LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.width = LayoutParams.MATCH_PARENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        rootView.setLayoutParams(layoutParams);
        this.addView(rootView);
        // Binding must come before intListener, because the key fields stay null until they are
        // bound to views inside rootView.
        ButterKnife.bind(this, rootView);
        intView();
        intListener();
    }

    private void intListener() {
        keyboard1Ly.setOnClickListener(this);
        keyboard2Ly.setOnClickListener(this);
        keyboard3Ly.setOnClickListener(this);
        keyboard4Ly.setOnClickListener(this);
        keyboard5Ly.setOnClickListener(this);
        keyboardDeleteLy.setOnClickListener(this);
        keyboard6Ly.setOnClickListener(this);
        keyboard7Ly.setOnClickListener(this);
        keyboard8Ly.setOnClickListener(this);
        keyboard9Ly.setOnClickListener(this);
        keyboard0Ly.setOnClickListener(this);
        keyboardQuedingLy.setOnClickListener(this);
    }

    private void intView() {
    }

    /**
     * Concatenates entries in press order with no separator. ["0","8"] gives "08", keeping leading
     * zeros, and an empty list gives "".
     */
    public String getInputInfo() {
        String Inputinfo_Info = "";
        for (int i = 0; i < Num_List.size(); i++) {
            Inputinfo_Info += Num_List.get(i);
        }
        return Inputinfo_Info;
    }

    /**
     * Empties the entered digits without notifying the listener.
     */
    public void clearData() {
        Num_List.clear();
    }

    public LiuHeCaiInputKeyBoardOnclickEven getLiuHeCaiInputKeyBoardOnclickEven() {
        return liuHeCaiInputKeyBoardOnclickEven;
    }

    public void setLiuHeCaiInputKeyBoardOnclickEven(LiuHeCaiInputKeyBoardOnclickEven liuHeCaiInputKeyBoardOnclickEven) {
        this.liuHeCaiInputKeyBoardOnclickEven = liuHeCaiInputKeyBoardOnclickEven;
    }

    @Override
    public void onClick(View v) {
        // Maps each key container id to its digit. Delete and confirm pass "" as the value, and
        // ids not listed are ignored.
        switch (v.getId()) {
            case R.id.keyboard_0_ly:
                OnClickEven("0");
                break;
            case R.id.keyboard_1_ly:
                OnClickEven("1");
                break;
            case R.id.keyboard_2_ly:
                OnClickEven("2");
                break;
            case R.id.keyboard_3_ly:
                OnClickEven("3");
                break;
            case R.id.keyboard_4_ly:
                OnClickEven("4");
                break;
            case R.id.keyboard_5_ly:
                OnClickEven("5");
                break;
            case R.id.keyboard_6_ly:
                OnClickEven("6");
                break;
            case R.id.keyboard_7_ly:
                OnClickEven("7");
                break;
            case R.id.keyboard_8_ly:
                OnClickEven("8");
                break;
            case R.id.keyboard_9_ly:
                OnClickEven("9");
                break;
            case R.id.keyboard_delete_ly:
                OnDeleteEven("");
                break;
            case R.id.keyboard_queding_ly:
                OnMakeSureEven("");
                break;
        }
    }

    /**
     * onClick fires for every digit press, including presses past the cap. onDeleteClick receives
     * the removed digit or "". onMakeSureClick returns true to clear the entered digits.
     */
    public interface LiuHeCaiInputKeyBoardOnclickEven {
        void onClick(String value);

        void onDeleteClick(String value);
        boolean onMakeSureClick(String value);
    }
}
