/*
 * Binds the fragment's eight view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id with Utils.findRequiredViewAsType, which throws if a view is
 * missing or has another type, so the layout must contain every id. unbind nulls the target
 * reference before clearing the fields, so a second call throws IllegalStateException.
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

public class UtilRewardSelectBallLeHeChai49Fragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that state to detect bindings that are already cleared.
   */
  private UtilRewardSelectBallLeHeChai49Fragment target;

  public UtilRewardSelectBallLeHeChai49Fragment_ViewBinding(
      UtilRewardSelectBallLeHeChai49Fragment target, View source) {
    this.target = target;

    // The description strings name the field in the error thrown when a lookup fails.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.CommonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.NestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.erHeCb = Utils.findRequiredViewAsType(source, R.id.erHeCb, "field 'erHeCb'", CheckBox.class);
    target.sanHeCb = Utils.findRequiredViewAsType(source, R.id.sanHeCb, "field 'sanHeCb'", CheckBox.class);
    target.siHeCb = Utils.findRequiredViewAsType(source, R.id.siHeCb, "field 'siHeCb'", CheckBox.class);
    target.utilPageSelectBall49lehecaiIsHeLy = Utils.findRequiredViewAsType(source, R.id.utilPageSelectBall49lehecaiIsHeLy, "field 'utilPageSelectBall49lehecaiIsHeLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallLeHeChai49Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views of the destroyed layout.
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
