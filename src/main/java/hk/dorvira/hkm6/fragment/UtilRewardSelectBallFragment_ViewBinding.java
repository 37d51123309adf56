/*
 * Binds six views of an inflated layout onto fields of UtilRewardSelectBallFragment and clears
 * them again. The constructor looks up each view by id in the given root and casts it to the
 * field's type. unbind nulls the same fields and can succeed only once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.SelectBallActionLayout;
import hk.dorvira.hkm6.widget.utilReward.SelectionLayout;

public class UtilRewardSelectBallFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value here means the bindings have
   * already been cleared.
   */
  private UtilRewardSelectBallFragment target;

  public UtilRewardSelectBallFragment_ViewBinding(UtilRewardSelectBallFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so the layout must contain all six ids.
    target.selectionLayout = Utils.findRequiredViewAsType(source, R.id.select_ball_fragment_selection_layout, "field 'selectionLayout'", SelectionLayout.class);
    target.selectBallActionLayout = Utils.findRequiredViewAsType(source, R.id.select_ball_action_layout, "field 'selectBallActionLayout'", SelectBallActionLayout.class);
    target.zhuShuTv = Utils.findRequiredViewAsType(source, R.id.zhu_shu, "field 'zhuShuTv'", TextView.class);
    target.selectBallFragmentFy = Utils.findRequiredViewAsType(source, R.id.select_ball_fragment_fy, "field 'selectBallFragmentFy'", FrameLayout.class);
    target.subMenu = Utils.findRequiredViewAsType(source, R.id.sub_menu, "field 'subMenu'", LinearLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind throw at the check
    // above.
    this.target = null;

    target.selectionLayout = null;
    target.selectBallActionLayout = null;
    target.zhuShuTv = null;
    target.selectBallFragmentFy = null;
    target.subMenu = null;
    target.fab = null;
  }
}
