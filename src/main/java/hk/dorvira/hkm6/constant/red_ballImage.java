package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the red lottery balls
public interface red_ballImage {

    /**
     * Indexed by ball number, 0 to 49.
     */
    int[] red_ballImage_2 = new int[]{
            R.drawable.ball_red_0, R.drawable.ball_red_1, R.drawable.ball_red_2,
            R.drawable.ball_red_3, R.drawable.ball_red_4, R.drawable.ball_red_5,
            R.drawable.ball_red_6, R.drawable.ball_red_7, R.drawable.ball_red_8,
            R.drawable.ball_red_9, R.drawable.ball_red_10, R.drawable.ball_red_11,
            R.drawable.ball_red_12, R.drawable.ball_red_13, R.drawable.ball_red_14,
            R.drawable.ball_red_15, R.drawable.ball_red_16, R.drawable.ball_red_17,
            R.drawable.ball_red_18, R.drawable.ball_red_19, R.drawable.ball_red_20,
            R.drawable.ball_red_21, R.drawable.ball_red_22, R.drawable.ball_red_23,
            R.drawable.ball_red_24, R.drawable.ball_red_25, R.drawable.ball_red_26,
            R.drawable.ball_red_27, R.drawable.ball_red_28, R.drawable.ball_red_29,
            R.drawable.ball_red_30, R.drawable.ball_red_31, R.drawable.ball_red_32,
            R.drawable.ball_red_33, R.drawable.ball_red_34, R.drawable.ball_red_35,
            R.drawable.ball_red_36, R.drawable.ball_red_37, R.drawable.ball_red_38,
            R.drawable.ball_red_39, R.drawable.ball_red_40, R.drawable.ball_red_41,
            R.drawable.ball_red_42, R.drawable.ball_red_43, R.drawable.ball_red_44,
            R.drawable.ball_red_45, R.drawable.ball_red_46, R.drawable.ball_red_47,
            R.drawable.ball_red_48, R.drawable.ball_red_49,
    };
}
