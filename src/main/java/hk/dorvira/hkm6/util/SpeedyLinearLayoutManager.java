/*
 * A LinearLayoutManager whose smooth scrolls use a LinearSmoothScroller with a fixed, short time
 * per inch, so scrolls to a position end quickly.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

public class SpeedyLinearLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds spent scrolling each inch of distance.
     */
    private static final float MILLISECONDS_PER_INCH = 5f; //bigger = slower

    public SpeedyLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Passes orientation and reverseLayout straight to LinearLayoutManager.
     */
    public SpeedyLinearLayoutManager(Context context, int i, boolean b) {
        super(context, i, b);
    }

    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    // Delegates to the outer manager so the scroller knows which direction the
                    // target lies in.
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        return SpeedyLinearLayoutManager.this
                                .computeScrollVectorForPosition(targetPosition);
                    }

                    // Returns milliseconds per pixel: at 480 dpi, 5 / 480 ≈ 0.0104, so a
                    // 2400-pixel scroll takes about 25 ms.
                    @Override
                    protected float calculateSpeedPerPixel
                            (DisplayMetrics displayMetrics) {
//                        this defines how SHORT the scroll time is in milliseconds.
//                        each inch takes MILLISECONDS_PER_INCH milliseconds to scroll.
                        return MILLISECONDS_PER_INCH /
                                displayMetrics.densityDpi;
                    }

                };

        // The target has to be set before startSmoothScroll hands the scroller to the
        // RecyclerView.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);

    }
}
