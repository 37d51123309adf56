package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the Mark Six balls, in the colour of each number
public interface ssq_ballImage {

    /**
     * Indexed by ball number, 0 to 49: red, blue or green as the number is.
     */
    int[] ssq_ballImage_2 = new int[]{
            R.drawable.ball_ssq_0, R.drawable.ball_ssq_1, R.drawable.ball_ssq_2,
            R.drawable.ball_ssq_3, R.drawable.ball_ssq_4, R.drawable.ball_ssq_5,
            R.drawable.ball_ssq_6, R.drawable.ball_ssq_7, R.drawable.ball_ssq_8,
            R.drawable.ball_ssq_9, R.drawable.ball_ssq_10, R.drawable.ball_ssq_11,
            R.drawable.ball_ssq_12, R.drawable.ball_ssq_13, R.drawable.ball_ssq_14,
            R.drawable.ball_ssq_15, R.drawable.ball_ssq_16, R.drawable.ball_ssq_17,
            R.drawable.ball_ssq_18, R.drawable.ball_ssq_19, R.drawable.ball_ssq_20,
            R.drawable.ball_ssq_21, R.drawable.ball_ssq_22, R.drawable.ball_ssq_23,
            R.drawable.ball_ssq_24, R.drawable.ball_ssq_25, R.drawable.ball_ssq_26,
            R.drawable.ball_ssq_27, R.drawable.ball_ssq_28, R.drawable.ball_ssq_29,
            R.drawable.ball_ssq_30, R.drawable.ball_ssq_31, R.drawable.ball_ssq_32,
            R.drawable.ball_ssq_33, R.drawable.ball_ssq_34, R.drawable.ball_ssq_35,
            R.drawable.ball_ssq_36, R.drawable.ball_ssq_37, R.drawable.ball_ssq_38,
            R.drawable.ball_ssq_39, R.drawable.ball_ssq_40, R.drawable.ball_ssq_41,
            R.drawable.ball_ssq_42, R.drawable.ball_ssq_43, R.drawable.ball_ssq_44,
            R.drawable.ball_ssq_45, R.drawable.ball_ssq_46, R.drawable.ball_ssq_47,
            R.drawable.ball_ssq_48, R.drawable.ball_ssq_49,
    };

    /**
     * The balls not selected, by number.
     */
    int[] ssq_no_ballImage = new int[]{
            R.drawable.ball_ssq_no_0, R.drawable.ball_ssq_no_1, R.drawable.ball_ssq_no_2,
            R.drawable.ball_ssq_no_3, R.drawable.ball_ssq_no_4, R.drawable.ball_ssq_no_5,
            R.drawable.ball_ssq_no_6, R.drawable.ball_ssq_no_7, R.drawable.ball_ssq_no_8,
            R.drawable.ball_ssq_no_9, R.drawable.ball_ssq_no_10, R.drawable.ball_ssq_no_11,
            R.drawable.ball_ssq_no_12, R.drawable.ball_ssq_no_13, R.drawable.ball_ssq_no_14,
            R.drawable.ball_ssq_no_15, R.drawable.ball_ssq_no_16, R.drawable.ball_ssq_no_17,
            R.drawable.ball_ssq_no_18, R.drawable.ball_ssq_no_19, R.drawable.ball_ssq_no_20,
            R.drawable.ball_ssq_no_21, R.drawable.ball_ssq_no_22, R.drawable.ball_ssq_no_23,
            R.drawable.ball_ssq_no_24, R.drawable.ball_ssq_no_25, R.drawable.ball_ssq_no_26,
            R.drawable.ball_ssq_no_27, R.drawable.ball_ssq_no_28, R.drawable.ball_ssq_no_29,
            R.drawable.ball_ssq_no_30, R.drawable.ball_ssq_no_31, R.drawable.ball_ssq_no_32,
            R.drawable.ball_ssq_no_33, R.drawable.ball_ssq_no_34, R.drawable.ball_ssq_no_35,
            R.drawable.ball_ssq_no_36, R.drawable.ball_ssq_no_37, R.drawable.ball_ssq_no_38,
            R.drawable.ball_ssq_no_39, R.drawable.ball_ssq_no_40, R.drawable.ball_ssq_no_41,
            R.drawable.ball_ssq_no_42, R.drawable.ball_ssq_no_43, R.drawable.ball_ssq_no_44,
            R.drawable.ball_ssq_no_45, R.drawable.ball_ssq_no_46, R.drawable.ball_ssq_no_47,
            R.drawable.ball_ssq_no_48, R.drawable.ball_ssq_no_49,
    };

    /**
     * The balls that did not come out, by number.
     */
    int[] ssq_no_lose_ballImage = new int[]{
            R.drawable.ball_ssq_no_lose_0, R.drawable.ball_ssq_no_lose_1,
            R.drawable.ball_ssq_no_lose_2, R.drawable.ball_ssq_no_lose_3,
            R.drawable.ball_ssq_no_lose_4, R.drawable.ball_ssq_no_lose_5,
            R.drawable.ball_ssq_no_lose_6, R.drawable.ball_ssq_no_lose_7,
            R.drawable.ball_ssq_no_lose_8, R.drawable.ball_ssq_no_lose_9,
            R.drawable.ball_ssq_no_lose_10, R.drawable.ball_ssq_no_lose_11,
            R.drawable.ball_ssq_no_lose_12, R.drawable.ball_ssq_no_lose_13,
            R.drawable.ball_ssq_no_lose_14, R.drawable.ball_ssq_no_lose_15,
            R.drawable.ball_ssq_no_lose_16, R.drawable.ball_ssq_no_lose_17,
            R.drawable.ball_ssq_no_lose_18, R.drawable.ball_ssq_no_lose_19,
            R.drawable.ball_ssq_no_lose_20, R.drawable.ball_ssq_no_lose_21,
            R.drawable.ball_ssq_no_lose_22, R.drawable.ball_ssq_no_lose_23,
            R.drawable.ball_ssq_no_lose_24, R.drawable.ball_ssq_no_lose_25,
            R.drawable.ball_ssq_no_lose_26, R.drawable.ball_ssq_no_lose_27,
            R.drawable.ball_ssq_no_lose_28, R.drawable.ball_ssq_no_lose_29,
            R.drawable.ball_ssq_no_lose_30, R.drawable.ball_ssq_no_lose_31,
            R.drawable.ball_ssq_no_lose_32, R.drawable.ball_ssq_no_lose_33,
            R.drawable.ball_ssq_no_lose_34, R.drawable.ball_ssq_no_lose_35,
            R.drawable.ball_ssq_no_lose_36, R.drawable.ball_ssq_no_lose_37,
            R.drawable.ball_ssq_no_lose_38, R.drawable.ball_ssq_no_lose_39,
            R.drawable.ball_ssq_no_lose_40, R.drawable.ball_ssq_no_lose_41,
            R.drawable.ball_ssq_no_lose_42, R.drawable.ball_ssq_no_lose_43,
            R.drawable.ball_ssq_no_lose_44, R.drawable.ball_ssq_no_lose_45,
            R.drawable.ball_ssq_no_lose_46, R.drawable.ball_ssq_no_lose_47,
            R.drawable.ball_ssq_no_lose_48, R.drawable.ball_ssq_no_lose_49,
    };
}
