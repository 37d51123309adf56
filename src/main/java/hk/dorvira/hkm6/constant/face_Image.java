/*
 * Gathers the drawable ids of four face sets, eight images each, in arrays that are implicitly
 * public static final and shared by every reader. Element i holds the image whose name ends in
 * i+1, so index 0 is face _1 and index 7 is face _8.
 */
package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the four face sets
public interface face_Image {

    /**
     * Same layout as the other three sets, so any index from 0 to 7 is valid in each and 8 throws.
     */
    int[] yangchongtou_drawing = new int[]{
            R.drawable.face_yangchongtou_1, R.drawable.face_yangchongtou_2,
            R.drawable.face_yangchongtou_3, R.drawable.face_yangchongtou_4,
            R.drawable.face_yangchongtou_5, R.drawable.face_yangchongtou_6,
            R.drawable.face_yangchongtou_7, R.drawable.face_yangchongtou_8,
    };

    int[] qq_drawing = new int[]{
            R.drawable.face_qq_1, R.drawable.face_qq_2, R.drawable.face_qq_3, R.drawable.face_qq_4,
            R.drawable.face_qq_5, R.drawable.face_qq_6, R.drawable.face_qq_7, R.drawable.face_qq_8,
    };

    int[] line_drawing = new int[]{
            R.drawable.face_line_1, R.drawable.face_line_2, R.drawable.face_line_3,
            R.drawable.face_line_4, R.drawable.face_line_5, R.drawable.face_line_6,
            R.drawable.face_line_7, R.drawable.face_line_8,
    };

    int[] fujia_drawing = new int[]{
            R.drawable.face_fujia_1, R.drawable.face_fujia_2, R.drawable.face_fujia_3,
            R.drawable.face_fujia_4, R.drawable.face_fujia_5, R.drawable.face_fujia_6,
            R.drawable.face_fujia_7, R.drawable.face_fujia_8,
    };
}
