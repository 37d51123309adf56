/*
 * Connects the fragment's four bound view fields to views in the inflated layout, and nulls them
 * again on unbind so the fragment stops holding them. The constructor fills all four at once from
 * source, and a binding can be unbound only once.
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

public class UtilRewardSelectBallDaFuChaiNewFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallDaFuChaiNewFragment target;

  public UtilRewardSelectBallDaFuChaiNewFragment_ViewBinding(
      UtilRewardSelectBallDaFuChaiNewFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallDaFuChaiNewFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
  }
}
