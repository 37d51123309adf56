/*
 * Moves a floating action button in step with an AppBarLayout in the same CoordinatorLayout.
 * Declaring the app bar a dependency makes the layout call onDependentViewChanged whenever the bar
 * moves. The button is then shifted down in proportion to how far the bar has scrolled off,
 * measured against the theme's action bar height.
 */
package hk.dorvira.hkm6.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hk.dorvira.hkm6.R;

/*ScrollAwareFABBehaviorDepend依AppBarLayout的位置移動FAB*/
public class ScrollAwareFABBehaviorDepend extends FloatingActionButton.Behavior {

    @SuppressWarnings("unused")
    public ScrollAwareFABBehaviorDepend(Context context, AttributeSet attrs) {
        super();

        // The app bar scroll distance at which the button is fully shifted out.
        maxOffset = getActionBarSize(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child,
                     View dependency) {
        return super.layoutDependsOn(parent, child, dependency)
                || dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        boolean result = super.onDependentViewChanged(parent, child, dependency);

        if (dependency instanceof AppBarLayout) {
            int bottomMargin = ((CoordinatorLayout.LayoutParams)child.getLayoutParams()).bottomMargin;
            // For example, button height 56, bottom margin 16, maxOffset 56 and app bar y of -28
            // give a percentage of -0.5 and a translation of 36; at y -56 it reaches 72, the full
            // height plus margin.
            float offsetPercentage = dependency.getY() / maxOffset;
            float translationY = -(child.getHeight() + bottomMargin) * offsetPercentage;
            child.setTranslationY(translationY);
        }

        return result;
    }

    private int maxOffset;

    public static int getActionBarSize(Context context) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(new int[] {R.attr.actionBarSize});
        // Yields 0 when the theme lacks the attribute, and the cast drops any fraction.
        int size = (int) ta.getDimension(0, 0);
        ta.recycle();
        return size;
    }

}
