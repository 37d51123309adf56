/*
 * Draws a divider after each RecyclerView child: below it in a vertical list, or to its right in a
 * horizontal one. getItemOffsets reserves a gap equal to the drawable's intrinsic size, so the
 * divider is painted inside that gap. The drawable comes from the theme's listDivider attribute or
 * from a given resource id.
 */
package hk.dorvira.hkm6.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearLayouDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    int My_height=0;

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private int mOrientation;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public LinearLayouDividerItemDecoration(Context context, int orientation) {
        // Reads android.R.attr.listDivider from the context's theme, then recycles the TypedArray
        // as required.
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        setOrientation(orientation);
    }

    public LinearLayouDividerItemDecoration(Context context, int orientation, int drawableId) {
        mDivider = context.getResources().getDrawable(drawableId);
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Accepts only HORIZONTAL_LIST (0) or VERTICAL_LIST (1); any other value throws.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // Dividers span the parent's width inside its left and right padding.
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView v = new RecyclerView(parent.getContext());
            // The cast requires children to carry RecyclerView.LayoutParams, which hold the
            // margins.
            android.view.ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin. For example, a bottom of 200, a margin of 8
            // and an intrinsic height of 2 give bounds from 208 to 210.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom =  top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);


        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            android.view.ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts past the child's right margin and is as wide as the drawable's intrinsic
            // width.
            final int left = child.getRight() + params.rightMargin;
            final int right = mDivider.getIntrinsicWidth()+left;

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            // Vertical lists reserve space at each item's bottom and horizontal lists at its
            // right; the drawing methods use the same sides.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
