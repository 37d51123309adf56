package hk.dorvira.hkm6.constant;

import hk.dorvira.hkm6.R;

// Drawable resource ids of the draw state indicator
public interface drawingImage {

    /**
     * Frames shown in turn while the draw runs.
     */
    int[] Image_drawing = new int[]{
            R.drawable.drawing_frame_0, R.drawable.drawing_frame_1, R.drawable.drawing_frame_2,
            R.drawable.drawing_frame_3,
    };

    /**
     * Time left before the draw: 300, 240, 180, 120, 60, 50, 40, 30, 20 and 10 minutes; index 10 is
     * shown for the other counts.
     */
    int[] Image_timeing = new int[]{
            R.drawable.drawing_timing_0, R.drawable.drawing_timing_1, R.drawable.drawing_timing_2,
            R.drawable.drawing_timing_3, R.drawable.drawing_timing_4, R.drawable.drawing_timing_5,
            R.drawable.drawing_timing_6, R.drawable.drawing_timing_7, R.drawable.drawing_timing_8,
            R.drawable.drawing_timing_9, R.drawable.drawing_timing_10,
    };
}
