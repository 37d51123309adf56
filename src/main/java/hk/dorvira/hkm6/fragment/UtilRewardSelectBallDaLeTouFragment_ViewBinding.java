/*
 * Looks up the four views that UtilRewardSelectBallDaLeTouFragment uses by id and assigns them to
 * its fields, then clears those fields again in unbind. Each findRequiredViewAsType call throws
 * when a view is missing or has another type.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBallDaLeTouFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallDaLeTouFragment target;

  public UtilRewardSelectBallDaLeTouFragment_ViewBinding(
      UtilRewardSelectBallDaLeTouFragment target, View source) {
    this.target = target;

    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallDaLeTouFragment target = this.target;
    // Clearing target first means a second unbind call throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the destroyed view tree.
    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
  }
}
