/*
 * Hides a floating action button while content scrolls down and shows it again on scroll up,
 * reacting before the scrolling view consumes the movement. A Boolean view tag on the button can
 * switch this off.
 */
package hk.dorvira.hkm6.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollAwareIsHideFABBehaviorDefault extends FloatingActionButton.Behavior {
    // Keeps the hidden FAB INVISIBLE rather than GONE so it still receives nested scroll events.
    private static final FloatingActionButton.OnVisibilityChangedListener KEEP_INVISIBLE =
            new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    fab.setVisibility(View.INVISIBLE);
                }
            };
    public ScrollAwareIsHideFABBehaviorDefault(Context context, AttributeSet attrs) {
        super();

    }

    /**
     * In this callback the argument named dyConsumed is the vertical distance offered before the
     * target scrolls, positive when scrolling down.
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, final FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int[] consumed) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, consumed);

        // A Boolean tag of false keeps the FAB as it is
        if(child.getTag()!= null){
            // A non-null tag must be a Boolean, or the cast throws ClassCastException; a tag of
            // true behaves exactly like having no tag.
            if((Boolean)child.getTag()){
                if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
                    // Scroll down hides a visible button and scroll up shows one that is not
                    // visible; a vertical distance of zero changes nothing.
                    child.hide(KEEP_INVISIBLE);
                } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
                    child.show();
                }
            }
        }else{
            if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
                child.hide(KEEP_INVISIBLE);
            } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
                child.show();
            }
        }


    }

    /**
     * The equality test accepts only a purely vertical scroll; any other axes mask goes to the
     * parent behavior.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                     View directTargetChild, View target, int nestedScrollAxes) {
        // Ensure we react to vertical scrolling
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * Adds nothing to the parent behavior, because hiding and showing happen in onNestedPreScroll.
     */
    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                  View target, int dxConsumed, int dyConsumed,
                  int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);

    }

}
