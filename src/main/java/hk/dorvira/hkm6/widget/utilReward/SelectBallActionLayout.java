/*
 * A compound LinearLayout that inflates a four-button action bar and forwards each button's press
 * to one method of a BallActionListener: qingchu to onClearClick, xitong to onSystemClick, jisuan
 * to onCalculateClick and chucun to onSaveClick. init looks up the buttons first, then attaches
 * the click handlers, since the handlers are set on those found buttons. The listener field is
 * read on every press, so it can be set or replaced after construction, and presses with no
 * listener set do nothing.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import listener.BallActionListener;
import hk.dorvira.hkm6.R;

public class SelectBallActionLayout extends LinearLayout {
    Button qingchu;
    Button xitong;
    Button jisuan;
    Button chucun;
    /**
     * Read afresh inside each click handler; null means presses are ignored.
     */
    BallActionListener selectBallActionInterface;

    public SelectBallActionLayout(Context context) {
        super(context);
        init();
    }

    /**
     * The attributes go only to the superclass; this view reads no custom attributes.
     */
    public SelectBallActionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SelectBallActionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectBallActionLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        //此法是用来载入欲显示之View
        LayoutInflater.from(getContext()).inflate(R.layout.lottery_select_ball_action_layout,this,true);
        intView();
        intListener();
    }

    private void intListener() {
        // Each handler checks for a listener at press time, not at registration time.
        qingchu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBallActionInterface != null) {
                    selectBallActionInterface.onClearClick();
                }
            }
        });

        xitong.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBallActionInterface != null) {
                    selectBallActionInterface.onSystemClick();
                }
            }
        });

        jisuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBallActionInterface != null) {
                    selectBallActionInterface.onCalculateClick();
                }
            }
        });

        chucun.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectBallActionInterface != null) {
                    selectBallActionInterface.onSaveClick();
                }
            }
        });
    }

    private void intView() {
        qingchu = this.findViewById(R.id.qingchu_bt);
        xitong = this.findViewById(R.id.xituan_bt);
        jisuan = this.findViewById(R.id.jisuan_bt);
        chucun = this.findViewById(R.id.chucun_bt);
    }


    public BallActionListener getSelectBallActionInterface() {
        return selectBallActionInterface;
    }

    /**
     * May be called at any time, including with null, to stop forwarding presses.
     */
    public void setSelectBallActionInterface(BallActionListener selectBallActionInterface) {
        this.selectBallActionInterface = selectBallActionInterface;
    }
}
