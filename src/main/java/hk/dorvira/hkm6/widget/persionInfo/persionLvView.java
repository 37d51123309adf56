/*
 * A LinearLayout that inflates a level-progress layout, binds its children through a ViewHolder,
 * and renders a User_RankLayout into them. It shows the level icon, the current and next level
 * titles, score text, points still needed, and a progress bar. Each constructor runs init, which
 * shows the points-needed text with 0 before any data arrives. setData stores the data and then
 * redraws only the parts whose source strings are non-empty.
 */
package hk.dorvira.hkm6.widget.persionInfo;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.braderix.m6.obj.layout.User_RankLayout;
import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.constant.persion_info;

public class persionLvView extends LinearLayout implements persion_info {

    ViewHolder viewHolder;
    private User_RankLayout data;

    public persionLvView(Context context) {
        super(context);
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_persion_lv_layout, this, true);
        intView(view);
        // persion_ji_xia_yi_deng is used as a String.format pattern that takes one integer
        // argument.
        viewHolder.julixiayidengjiTv.setText(String.format(getContext().getString(R.string.persion_ji_xia_yi_deng), 0));
    }

    private void intView(View view) {
        viewHolder = new ViewHolder(view);
    }

    public User_RankLayout getData() {
        return data;
    }

    /**
     * A null argument is stored and nothing is redrawn. Otherwise data.user_rank and its lv,
     * lv_title and next_lv_title must be non-null, and an empty one skips its views.
     */
    public void setData(User_RankLayout data) {
        this.data = data;
        if (data != null) {
            String lv = data.user_rank.lv;
            if (!lv.equals("")) {
                // lv must be a decimal integer that indexes persion_lv_Image, e.g. "4" shows
                // persion_lv_Image[4].
                int lv_int = Integer.valueOf(lv);
                viewHolder.imageDengji.setImageResource(persion_lv_Image[lv_int]);
            }
            String lv_title = data.user_rank.lv_title;
            if (!lv_title.equals("")) {
                viewHolder.lvTv.setText(lv_title);
                // The first-level label shows the title and lv_score on two lines.
                viewHolder.lvFirstTv.setText(lv_title + "\n" + data.user_rank.lv_score);
            }
            String next_lv_title = data.user_rank.next_lv_title;
            // All score text and the progress bar depend on a non-empty next_lv_title. The three
            // scores must parse as integers.
            if (!next_lv_title.equals("")) {
                viewHolder.lvLastTv.setText(next_lv_title);
                viewHolder.dangqianJifenTv.setText(data.user_rank.current_score + "/" +data.user_rank.next_lv_score);
                int next_lv_int = Integer.parseInt(data.user_rank.next_lv_score);
                int current_lv_int = Integer.parseInt(data.user_rank.current_score);
                int level_lv_int = Integer.parseInt(data.user_rank.lv_score);
                // Points still needed are next minus current, e.g. 500 - 320 = 180.
                viewHolder.julixiayidengjiTv.setText(String.format(getContext().getString(R.string.persion_ji_xia_yi_deng), next_lv_int-current_lv_int));
                try {
                    // Progress is 100 × (current − level) / (next − level) in integer math. With
                    // level 200, current 320 and next 500 this gives 100 × 120 / 300 = 40. If next
                    // equals level, the division throws, the exception is caught, and the bar
                    // keeps its previous value.
                    int b = (current_lv_int-level_lv_int);
                    int c = (next_lv_int-level_lv_int);
                    int jindu = 100 * (b)/(c);
                    viewHolder.pbDangqianjifeng.setProgress(jindu);
                } catch (Exception ee) {

                }
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.image_dengji)
        ImageView imageDengji;
        @BindView(R.id.lv_tv)
        TextView lvTv;
        @BindView(R.id.julixiayidengji_tv)
        TextView julixiayidengjiTv;
        @BindView(R.id.dangqianjifen_tv)
        TextView dangqianJifenTv;
        @BindView(R.id.pb_dangqianjifeng)
        ProgressBar pbDangqianjifeng;
        @BindView(R.id.lv_first_tv)
        TextView lvFirstTv;
        @BindView(R.id.lv_last_tv)
        TextView lvLastTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Each inflation constructor runs the same init as the one-argument constructor.
     */
    public persionLvView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public persionLvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public persionLvView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }
}
