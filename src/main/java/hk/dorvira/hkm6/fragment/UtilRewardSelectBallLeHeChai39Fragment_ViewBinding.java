/*
 * Connects each view field of UtilRewardSelectBallLeHeChai39Fragment to its view in the inflated
 * layout by id, and clears those fields again on unbind.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBallLeHeChai39Fragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallLeHeChai39Fragment target;

  public UtilRewardSelectBallLeHeChai39Fragment_ViewBinding(
      UtilRewardSelectBallLeHeChai39Fragment target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a wrong view class fails at
    // bind time instead of leaving the field null.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.common_ball_select_keyboard_gv, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.ream_ek, "field 'reamrkEt'", EditText.class);
    target.erHeCb = Utils.findRequiredViewAsType(source, R.id.er_he_cb, "field 'erHeCb'", CheckBox.class);
    target.sanHeCb = Utils.findRequiredViewAsType(source, R.id.san_he_cb, "field 'sanHeCb'", CheckBox.class);
    target.siHeCb = Utils.findRequiredViewAsType(source, R.id.si_he_cb, "field 'siHeCb'", CheckBox.class);
    target.utilPageSelectBall49lehecaiIsHeLy = Utils.findRequiredViewAsType(source, R.id.ly_is_he_ly, "field 'utilPageSelectBall49lehecaiIsHeLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallLeHeChai39Fragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's null checks tell that its view is gone.
    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
    target.erHeCb = null;
    target.sanHeCb = null;
    target.siHeCb = null;
    target.utilPageSelectBall49lehecaiIsHeLy = null;
  }
}
