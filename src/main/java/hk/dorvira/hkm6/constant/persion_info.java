package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of a user's level, title and gender badges
public interface persion_info {

    /**
     * Indexed by level, 0 to 10.
     */
    int[] persion_lv_Image = new int[]{
            R.drawable.persion_lv_0, R.drawable.persion_lv_1, R.drawable.persion_lv_2,
            R.drawable.persion_lv_3, R.drawable.persion_lv_4, R.drawable.persion_lv_5,
            R.drawable.persion_lv_6, R.drawable.persion_lv_7, R.drawable.persion_lv_8,
            R.drawable.persion_lv_9, R.drawable.persion_lv_10,
    };

    /**
     * Indexed by title level, 0 to 5.
     */
    int[] persion_tx_Image = new int[]{
            R.drawable.persion_tx_0, R.drawable.persion_tx_1, R.drawable.persion_tx_2,
            R.drawable.persion_tx_3, R.drawable.persion_tx_4, R.drawable.persion_tx_5,
    };

    /**
     * 0 male, 1 female.
     */
    int[] persion_male_Image = new int[]{
            R.drawable.persion_male, R.drawable.persion_female,
    };
}
