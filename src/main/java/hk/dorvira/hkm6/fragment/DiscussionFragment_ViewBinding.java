/*
 * Connects DiscussionFragment's annotated view fields to views in its inflated layout and clears
 * them again. The constructor looks each view up by id and casts it, and it throws an exception
 * naming the field if a view is missing or of the wrong type. unbind nulls the fields and may run
 * only once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hk.dorvira.hkm6.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscussionFragment_ViewBinding implements Unbinder {
    private DiscussionFragment target;

    public DiscussionFragment_ViewBinding(DiscussionFragment target, View source) {
        this.target = target;

        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
        target.nai_fab = Utils.findRequiredViewAsType(source, R.id.nai_fab, "field 'nai_fab'", FloatingActionButton.class);
        target.discussionFy = Utils.findRequiredViewAsType(source, R.id.discussion_fy, "field 'discussionFy'", CoordinatorLayout.class);
    }

    @Override
    public void unbind() {
        DiscussionFragment target = this.target;
        // A second unbind throws instead of doing nothing, because target is cleared on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPage = null;
        target.magicIndicator = null;
        target.fab = null;
        target.nai_fab = null;
        target.discussionFy = null;
    }
}
