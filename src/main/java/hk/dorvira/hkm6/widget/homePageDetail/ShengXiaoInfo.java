/*
 * A zodiac and five-elements widget that inflates view_sx_info and fills two rows of square images
 * from the lhc_result of a DXAX_POJO. setDxax_pojo stores the data and reads the sort option from
 * SharedPreferences, but it does not draw. Drawing happens only in ReFreshData, which setBall_sort
 * also calls. The sort option decides whether the sorted or the unsorted lists are shown. Each
 * refresh rebuilds both rows from scratch.
 */
package hk.dorvira.hkm6.widget.homePageDetail;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.wuxingImage;
import hk.dorvira.hkm6.constant.zodiacImage;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.Device.MetricsUtil;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.SquareImageView;

import java.util.List;

public class ShengXiaoInfo extends LinearLayout implements ssq_ballImage {
    LinearLayout shengxiao_ly;
    LinearLayout wuxing_ly;
    /**
     * 1 selects the sorted lists; any other value selects the unsorted ones.
     */
    int ball_sort = 1;
    String Type ="";
    DXAX_POJO dxax_pojo;
    public ShengXiaoInfo(Context context) {
        super(context);
        init();
    }

    public ShengXiaoInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShengXiaoInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ShengXiaoInfo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_sx_info, this, true);
        intView();
        intListener();
        intData();
    }

    private void intData() {


    }

    private void intListener() {

    }

    private void intView() {


        shengxiao_ly = (LinearLayout)findViewById(R.id.view_sx_info_shengxiao_ly);
        wuxing_ly =  (LinearLayout)findViewById(R.id.view_sx_info_wuxing_ly);
    }

    /**
     * Requires dxax_pojo to be set first, because it dereferences lhc_result directly. Both rows
     * are emptied before being rebuilt, so calling it again does not duplicate images.
     */
    public void ReFreshData(){
        List<Integer> sort_wx;
        List<Integer> sort_xiao;
        if(ball_sort==1){
            DrawInfoItem lhc_result = dxax_pojo.lhc_result;
            sort_wx = lhc_result.sort_wx;
            sort_xiao = lhc_result.sort_xiao;
        }else{
            DrawInfoItem lhc_result = dxax_pojo.lhc_result;
            sort_wx = lhc_result.unsort_wx;
            sort_xiao = lhc_result.unsort_xiao;
        }

        // Zero width with weight 1 splits each row equally among its images. This single params
        // object is shared by every image, so a change to it affects them all.
        LinearLayout.LayoutParams ball_lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        ball_lp.weight = 1.0f;
        // The 2.0f margin goes through MetricsUtil.dip2px before being applied on all four sides.
        int margin = MetricsUtil.dip2px(getContext(),2.0f);
        ball_lp.setMargins(margin, margin, margin, margin);
        shengxiao_ly.removeAllViews();
        wuxing_ly.removeAllViews();
        // Each row gets one view per list entry plus one separator. A list of seven entries
        // therefore gives eight views: six icons, the separator, and then the last icon.
        for (int i = 0; i < sort_xiao.size(); i++) {
            // A separator image goes in front of the last item
            if(i == sort_xiao.size()-1){
                SquareImageView view = new SquareImageView(getContext());
                view.setImageResource(R.drawable.a_dot);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(ball_lp);
                shengxiao_ly.addView(view);
            }
            SquareImageView view = new SquareImageView(getContext());
            // A negative entry is clamped to index 0 of zodiac_image; other entries are used as
            // indices unchanged.
            view.setImageResource(zodiacImage.zodiac_image [(sort_xiao.get(i)<0?0:sort_xiao.get(i))]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(ball_lp);
            shengxiao_ly.addView(view);
        }


        for (int i = 0; i < sort_wx.size(); i++) {
            // As in the zodiac row, the separator is added just before the last five-elements
            // image.
            if(i == sort_wx.size()-1){
                SquareImageView view = new SquareImageView(getContext());
                view.setImageResource(R.drawable.a_dot);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                view.setLayoutParams(ball_lp);
                wuxing_ly.addView(view);
            }

            SquareImageView view = new SquareImageView(getContext());
            // A negative entry is clamped to index 0 of wuxing_image.
            view.setImageResource(wuxingImage.wuxing_image[(sort_wx.get(i)<0?0:sort_wx.get(i))]);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(ball_lp);
            wuxing_ly.addView(view);

        }


    }

    public int getBall_sort() {
        return ball_sort;
    }

    /**
     * Changing the sort choice redraws at once from the stored data.
     */
    public void setBall_sort(int ball_sort) {
        this.ball_sort = ball_sort;
        ReFreshData();
    }

    public DXAX_POJO getDxax_pojo() {
        return dxax_pojo;
    }

    /**
     * Stores the data and refreshes ball_sort from the "key_lhc_sort_option" preference, which
     * defaults to 1, without redrawing. ReFreshData or setBall_sort has to run afterwards for the
     * new data to appear.
     */
    public void setDxax_pojo(DXAX_POJO dxax_pojo, String Type) {
        this.Type = Type;
        this.dxax_pojo = dxax_pojo;
        ball_sort = (int)SharedPreferencesUtil.getInstance().getInt("key_lhc_sort_option",1);
    }
}
