package hk.dorvira.hkm6.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Slides the FAB off the bottom edge when content scrolls down and brings it back when content
 * scrolls up.
 */
public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    private static final Interpolator interpolator = new FastOutSlowInInterpolator();

    @SuppressWarnings("unused")
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();

    }

    /**
     * nestedScrollAxes is a bit mask, so this equality accepts only a purely vertical scroll; any
     * other mask goes to the default check.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                     View directTargetChild, View target, int nestedScrollAxes) {
        // Ensure we react to vertical scrolling
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);
        // dyConsumed above 0 means the target scrolled its content downward. The animating check
        // keeps a second hide from restarting a hide that is still running.
        if (dyConsumed > 0 && !this.animating && child.getVisibility() == View.VISIBLE) {
            // User scrolled down and the FAB is currently visible -> hide the FAB
            hide(child);
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // User scrolled up and the FAB is currently not visible -> show the FAB
            show(child);
        }
    }

    private void show(FloatingActionButton fab) {
        // The FAB is made visible before animating, because an INVISIBLE view would not draw the
        // slide-in.
        fab.setVisibility(View.VISIBLE);
        // Clearing the listener drops the one set by hide, so an interrupted hide cannot mark the
        // FAB INVISIBLE after it is shown again.
        ViewCompat.animate(fab)
                .translationY(0f)
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(null)
                .start();
    }

    // Slides the FAB below its bottom margin and hides it when the animation ends
    private void hide(FloatingActionButton fab) {
        // The offset is the height plus the bottom margin, e.g. 56 px + 16 px = 72 px, which moves
        // the FAB fully below its resting edge.
        ViewCompat.animate(fab)
                .translationY(fab.getHeight() + getBottomMargin(fab))
                .setInterpolator(interpolator)
                .withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationEnd(View view) {
                        ScrollAwareFABBehavior.this.animating = false;
                        view.setVisibility(View.INVISIBLE);
                    }
                    @Override
                    public void onAnimationCancel(View view) {
                        ScrollAwareFABBehavior.this.animating = false;
                    }

                    @Override
                    public void onAnimationStart(View view) {
                        ScrollAwareFABBehavior.this.animating = true;
                    }
                })
                .start();
    }

    /**
     * Returns 0 when the layout params carry no margins.
     */
    private int getBottomMargin(View v) {
        int bottomMargin = 0;
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            bottomMargin = ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin;
        }
        return bottomMargin;
    }

    /**
     * True only between the start of a hide animation and its end or cancel.
     */
    private boolean animating = false;
}
