/*
 * ButterKnife binder for the selection fragment. The constructor looks up four views by id and
 * assigns them to the fragment's package-private fields, and unbind sets those fields back to
 * null. ButterKnife.bind in onCreateView creates it, and onDestroyView calls unbind.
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

public class UtilRewardSelectJIinQi539Fragment_ViewBinding implements Unbinder {
  private UtilRewardSelectJIinQi539Fragment target;

  public UtilRewardSelectJIinQi539Fragment_ViewBinding(UtilRewardSelectJIinQi539Fragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the id is missing or has another type, so the
    // layout must keep all four ids.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrk_et, "field 'reamrkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectJIinQi539Fragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
  }
}
