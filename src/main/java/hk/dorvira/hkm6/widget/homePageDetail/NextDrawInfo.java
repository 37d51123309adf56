/*
 * A display widget for the next draw that inflates view_next_draw_info and sets its date and issue
 * text through plain setters. An extra ball row starts hidden. setShow_ball_tv makes it visible
 * and fills its text, and setShow_ball_ly_Gone hides it again, so the caller decides each time
 * whether the row appears.
 */
package hk.dorvira.hkm6.widget.homePageDetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.dorvira.hkm6.R;

public class NextDrawInfo extends LinearLayout {
    TextView nextDrawDataTv;
    TextView nextDrawQiTv;
    TextView show_ball_tv;
    LinearLayout show_ball_ly;
    public NextDrawInfo(Context context) {
        super(context);
        init();
    }

    public NextDrawInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NextDrawInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NextDrawInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }



    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_next_draw_info, this, true);
        intView();
        intListener();
    }

    private void intListener() {

    }

    private void intView() {
        nextDrawDataTv = (TextView) findViewById(R.id.view_next_draw_info_data_tv);
        nextDrawQiTv =(TextView) findViewById(R.id.view_next_draw_info_qi_tv);

        show_ball_tv = ( TextView) findViewById(R.id.view_next_draw_info_show_ball_tv);
        show_ball_ly = (LinearLayout) findViewById(R.id.view_next_draw_info_show_ball_ly);
        // The row stays hidden until setShow_ball_tv is called, so an unused row takes up no
        // space.
        show_ball_ly.setVisibility(View.GONE);
    }

    public void setNextDrawData(String data){
        nextDrawDataTv.setText(data);
    }
    public void setNextDrawQiTv(String qi){
        nextDrawQiTv.setText(qi);
    }
    public void setShow_ball_ly_Gone(){
        show_ball_ly.setVisibility(View.GONE);
    }
    /**
     * Showing the row and setting its text happen together, so a visible row always carries the
     * latest string passed in.
     */
    public void setShow_ball_tv(String show_ball)
    {
        show_ball_ly.setVisibility(View.VISIBLE);
        show_ball_tv.setText(show_ball);
    }
}
