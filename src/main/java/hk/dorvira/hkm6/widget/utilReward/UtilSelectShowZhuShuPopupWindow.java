/*
 * Builds a bottom-anchored popup with a top and a bottom text row and shows it immediately from
 * the constructor. A row is hidden when its string is null, "" or "--", and shows that string
 * otherwise. The first touch that reaches the popup dismisses it. closePopWindow dismisses it
 * earlier from code, and a held instance is needed to call it.
 */
package hk.dorvira.hkm6.widget.utilReward;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import hk.dorvira.hkm6.R;

public class UtilSelectShowZhuShuPopupWindow {

    private PopupWindow mPopupWindow;

    /**
     * Select_Bottom_Str fills the bottom row and UtilSelectBet_Show_Str fills the top row.
     * bottomView supplies the window that the popup is shown over.
     */
    public UtilSelectShowZhuShuPopupWindow(Context mContext, View bottomView, String Select_Bottom_Str, String UtilSelectBet_Show_Str) {
        // Inflated without a parent, so its size comes from the PopupWindow's full-width,
        // wrap-height settings below.
        View PopupWindow_view = LayoutInflater.from(mContext).inflate(R.layout.lottery_currentmode_show_layout, null);

        intData(PopupWindow_view,Select_Bottom_Str,UtilSelectBet_Show_Str);

        // The content given here is replaced on the next line by the inflated layout.
        mPopupWindow = new PopupWindow(bottomView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(PopupWindow_view);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // 注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置显示隐藏动画
        mPopupWindow.setAnimationStyle(R.style.AnimBottom);

        // 在底部显示
        mPopupWindow.showAtLocation(bottomView,
                Gravity.BOTTOM, 0, 0);
        //任意触摸时关闭弹窗
        mPopupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the popup is already dismissed, the touch is passed on with false.
                if (mPopupWindow!=null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    private void intData(View PopupWindow_view, String select_Bottom_Str, String utilSelectBet_Show_Str) {
        TextView Top_Left_Tv = PopupWindow_view.findViewById(R.id.ShowData_Top_Left_Tv);
        LinearLayout Top_Left_Ly = PopupWindow_view.findViewById(R.id.ShowData_Top_Left_Ly);
        TextView bottom_Left_Tv = PopupWindow_view.findViewById(R.id.ShowData_bottom_Tv);
        LinearLayout bottom_Left_Ly = PopupWindow_view.findViewById(R.id.ShowData_bottom_Ly);

        // The null check comes first so that equals is never called on null. A "--" placeholder
        // hides the row like an empty value.
        if (select_Bottom_Str==null){
            bottom_Left_Ly.setVisibility(View.GONE);
        }else if (select_Bottom_Str.equals("")||select_Bottom_Str.equals("--")){
            bottom_Left_Ly.setVisibility(View.GONE);
        }else {
            bottom_Left_Ly.setVisibility(View.VISIBLE);
            bottom_Left_Tv.setText(select_Bottom_Str);
        }

        if (utilSelectBet_Show_Str==null){
            Top_Left_Ly.setVisibility(View.GONE);
        }else if (utilSelectBet_Show_Str.equals("")||utilSelectBet_Show_Str.equals("--")){
            Top_Left_Ly.setVisibility(View.GONE);
        }else {
            Top_Left_Ly.setVisibility(View.VISIBLE);
            Top_Left_Tv.setText(utilSelectBet_Show_Str);
        }

    }

    public void openPopupWindow(View bottomView) {

    }

    /**
     * Does nothing when the popup is already dismissed, so it can be called repeatedly.
     */
    public void closePopWindow() {
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            }
        }
    }

    /**
     * Holds four independent nullable strings, one per corner label, with plain getters and
     * setters.
     */
    class UtilSelectShowZhuShuPopupWindowBean {
        String Bottom_Left;
        String Bottom_Right;
        String Top_Left;
        String Top_Right;

        public String getBottom_Left() {
            return Bottom_Left;
        }

        public String getBottom_Right() {
            return Bottom_Right;
        }

        public String getTop_Left() {
            return Top_Left;
        }

        public String getTop_Right() {
            return Top_Right;
        }

        public void setBottom_Left(String bottom_Left) {
            Bottom_Left = bottom_Left;
        }

        public void setBottom_Right(String bottom_Right) {
            Bottom_Right = bottom_Right;
        }

        public void setTop_Left(String top_Left) {
            Top_Left = top_Left;
        }

        public void setTop_Right(String top_Right) {
            Top_Right = top_Right;
        }
    }

}
