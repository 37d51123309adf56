/*
 * Binds and clears the view fields of UtilRewardActivity: the constructor looks up each view by id
 * under source and assigns it to the matching field, and unbind sets the same seventeen fields to
 * null. The constructor must run before the activity touches any bound view, and unbind may run
 * only once per binding.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UtilRewardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as already cleared.
   */
  private UtilRewardActivity target;

  public UtilRewardActivity_ViewBinding(UtilRewardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name is used in that error message.
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.utilRewardFl = Utils.findRequiredViewAsType(source, R.id.util_reward_fl, "field 'utilRewardFl'", FrameLayout.class);
    target.SelectBallButton = Utils.findRequiredViewAsType(source, R.id.selectBallButton, "field 'SelectBallButton'", ImageButton.class);
    target.SelectBallTv = Utils.findRequiredViewAsType(source, R.id.selectBallTV, "field 'SelectBallTv'", TextView.class);
    target.SelectBallButtonLy = Utils.findRequiredViewAsType(source, R.id.selectBallButton_ly, "field 'SelectBallButtonLy'", LinearLayout.class);
    target.RiQiButton = Utils.findRequiredViewAsType(source, R.id.riQiButton, "field 'RiQiButton'", ImageButton.class);
    target.RiQiTv = Utils.findRequiredViewAsType(source, R.id.riQiTV, "field 'RiQiTv'", TextView.class);
    target.RiQiButtonLy = Utils.findRequiredViewAsType(source, R.id.riQiButton_ly, "field 'RiQiButtonLy'", LinearLayout.class);
    target.WangqiJiLuButton = Utils.findRequiredViewAsType(source, R.id.wangqiJiLuButton, "field 'WangqiJiLuButton'", ImageButton.class);
    target.WangqiJiLuTv = Utils.findRequiredViewAsType(source, R.id.wangqiJiLuTV, "field 'WangqiJiLuTv'", TextView.class);
    target.WangqiJiLuButtonLy = Utils.findRequiredViewAsType(source, R.id.wangqiJiLuButton_ly, "field 'WangqiJiLuButtonLy'", LinearLayout.class);
    target.PeiLvButton = Utils.findRequiredViewAsType(source, R.id.peiLvButton, "field 'PeiLvButton'", ImageButton.class);
    target.PeiLvTv = Utils.findRequiredViewAsType(source, R.id.peilvTV, "field 'PeiLvTv'", TextView.class);
    target.PeiLvButtonLy = Utils.findRequiredViewAsType(source, R.id.peiLvButton_ly, "field 'PeiLvButtonLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UtilRewardActivity target = this.target;
    // A second unbind call therefore throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views while the activity object may still be alive.
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightTv = null;
    target.utilRewardFl = null;
    target.SelectBallButton = null;
    target.SelectBallTv = null;
    target.SelectBallButtonLy = null;
    target.RiQiButton = null;
    target.RiQiTv = null;
    target.RiQiButtonLy = null;
    target.WangqiJiLuButton = null;
    target.WangqiJiLuTv = null;
    target.WangqiJiLuButtonLy = null;
    target.PeiLvButton = null;
    target.PeiLvTv = null;
    target.PeiLvButtonLy = null;
  }
}
