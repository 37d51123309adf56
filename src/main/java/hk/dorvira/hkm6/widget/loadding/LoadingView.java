/*
 * Animates itself. Each onDraw draws a 270-degree arc and, while the view is VISIBLE, moves the
 * start 12 degrees and asks for another draw 16 ms later, so one turn takes 30 frames.
 */
package hk.dorvira.hkm6.widget.loadding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while something loads; the colour is set with setColor.
 */
public class LoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the shorter side: a 100 by 60 view draws around its centre
        // with radius 15.
        float size = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        oval.set(cx - size, cy - size, cx + size, cy + size);
        canvas.drawArc(oval, startAngle, 270, false, paint);
        // Once hidden, no new frame is posted, so the loop stops until something redraws the view.
        if (getVisibility() == VISIBLE) {
            startAngle = (startAngle + 12) % 360;
            postInvalidateDelayed(16);
        }
    }
}
