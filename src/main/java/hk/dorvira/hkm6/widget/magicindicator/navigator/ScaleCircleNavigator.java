/*
 * Draws page dots in a centred row and ties their size to the pager. onPageScrolled records the
 * dot being left, the one being entered and how far the scroll has gone. onDraw grows one and
 * shrinks the other by that fraction, and onPageSelected settles on a single full-size dot. Sizes
 * are in dp; step, the distance between dot centres, is shared by measuring, drawing and hit
 * testing.
 */
package hk.dorvira.hkm6.widget.magicindicator.navigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of page dots for a MagicIndicator. The dot of the current page is drawn larger and in the
 * selected colour, and grows or shrinks with the pager's scroll; tapping a dot reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minRadius, maxRadius, spacing;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private int currentIndex;
    private int nextIndex;
    private float offset;
    private OnCircleClickListener circleClickListener;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 5 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float step() {
        return maxRadius * 2 + spacing;
    }

    private float startX() {
        // Centre of the first dot, with the row centred in the full width. At density 1 (radius 5,
        // spacing 8, step 18), three dots and width 100 give (100 − 54 + 8) / 2 + 5 = 32, so
        // centres fall at 32, 50 and 68.
        return (getWidth() - step() * circleCount + spacing) / 2f + maxRadius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (step() * circleCount - spacing + getPaddingLeft() + getPaddingRight());
        int height = (int) (maxRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = startX(), y = getHeight() / 2f;
        for (int i = 0; i < circleCount; i++) {
            float scale = 0;
            // Scrolling from page 1 to page 2 at offset 0.3 gives dot 1 scale 0.7 and dot 2 scale
            // 0.3. At density 1 their radii are 4.4 and 3.6, and only dot 1, at 0.5 or more, takes
            // the selected colour.
            if (i == currentIndex) scale = 1 - offset;
            else if (i == nextIndex) scale = offset;
            paint.setColor(scale >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(x + i * step(), y, minRadius + (maxRadius - minRadius) * scale, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Rounds to the nearest dot centre: with the centres above, a tap at x 55 gives (55 −
            // 32) / 18 ≈ 1.28, which is dot 1. Taps past either end give an index out of range and
            // are ignored.
            int index = Math.round((event.getX() - startX()) / step());
            if (index >= 0 && index < circleCount) circleClickListener.onClick(index);
        }
        // Returning true claims the gesture from its down event, so the up event arrives here.
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Re-runs onMeasure so the width follows the current dot count.
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentIndex = position;
        nextIndex = position + 1;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        nextIndex = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
