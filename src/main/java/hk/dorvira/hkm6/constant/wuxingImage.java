package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the five elements
public interface wuxingImage {

    /**
     * Indexed 1 to 5: metal, wood, water, fire, earth.
     */
    int[] wuxing_image = new int[]{
            R.drawable.wuxing_0, R.drawable.wuxing_1, R.drawable.wuxing_2, R.drawable.wuxing_3,
            R.drawable.wuxing_4, R.drawable.wuxing_5,
    };
}
