/*
 * Fills the fragment's view fields from an inflated layout and clears them again. The constructor
 * finds each id in the source view and stores it, cast to the field's type, into the fragment.
 * unbind nulls those same fields and can run only once per binding object.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBallTianDiFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallTianDiFragment target;

  public UtilRewardSelectBallTianDiFragment_ViewBinding(
      UtilRewardSelectBallTianDiFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or has the wrong type; the quoted field name goes into that
    // error message.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.tianRb = Utils.findRequiredViewAsType(source, R.id.tianRb, "field 'tianRb'", RadioButton.class);
    target.diRb = Utils.findRequiredViewAsType(source, R.id.diRb, "field 'diRb'", RadioButton.class);
    target.tianDiRg = Utils.findRequiredViewAsType(source, R.id.tianDiRg, "field 'tianDiRg'", RadioGroup.class);
    target.tian2Cb = Utils.findRequiredViewAsType(source, R.id.tian2Cb, "field 'tian2Cb'", CheckBox.class);
    target.tian3Cb = Utils.findRequiredViewAsType(source, R.id.tian3Cb, "field 'tian3Cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallTianDiFragment target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the stored target first, so later calls hit the check above.
    this.target = null;

    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
    target.tianRb = null;
    target.diRb = null;
    target.tianDiRg = null;
    target.tian2Cb = null;
    target.tian3Cb = null;
  }
}
