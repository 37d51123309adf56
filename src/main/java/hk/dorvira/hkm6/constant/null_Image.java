package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource id of an empty ball slot
public interface null_Image {

    int[] null_Image_image = new int[]{
            R.drawable.ball_null,
    };
}
