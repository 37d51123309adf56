/*
 * Fills the fragment's annotated view fields from the inflated root when ButterKnife.bind creates
 * this class in onCreateView, and nulls them again on unbind. The reference to the fragment is
 * dropped on the first unbind, which makes a second unbind throw.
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

public class UtilRewardSelectBallLeHeChai38Fragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallLeHeChai38Fragment target;

  public UtilRewardSelectBallLeHeChai38Fragment_ViewBinding(UtilRewardSelectBallLeHeChai38Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted field name identifies the failing field in that error.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.common_ball_select_key_board_g_v, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrk_et, "field 'reamrkEt'", EditText.class);
    target.erHeCb = Utils.findRequiredViewAsType(source, R.id.erHe_cb, "field 'erHeCb'", CheckBox.class);
    target.sanHeCb = Utils.findRequiredViewAsType(source, R.id.sanHe_cb, "field 'sanHeCb'", CheckBox.class);
    target.siHeCb = Utils.findRequiredViewAsType(source, R.id.siHe_cb, "field 'siHeCb'", CheckBox.class);
    target.utilPageSelectBall49lehecaiIsHeLy = Utils.findRequiredViewAsType(source, R.id.util_page_select_ball_49lehecai__isHe_ly, "field 'utilPageSelectBall49lehecaiIsHeLy'", LinearLayout.class);
    target.wuHeCb = Utils.findRequiredViewAsType(source, R.id.wuHe_cb, "field 'wuHeCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallLeHeChai38Fragment target = this.target;
    // The reference was cleared by an earlier unbind, so unbinding twice is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding views after its view hierarchy is
    // destroyed.
    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
    target.erHeCb = null;
    target.sanHeCb = null;
    target.siHeCb = null;
    target.utilPageSelectBall49lehecaiIsHeLy = null;
    target.wuHeCb = null;
  }
}
