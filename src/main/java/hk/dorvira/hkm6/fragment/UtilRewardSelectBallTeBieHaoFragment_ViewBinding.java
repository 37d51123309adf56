/*
 * Looks up the fragment's four views by id in the inflated layout and assigns them to its fields,
 * then nulls those fields on unbind. findRequiredViewAsType fails when a view with that id is
 * missing or has another type, so the layout must contain all four.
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

public class UtilRewardSelectBallTeBieHaoFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallTeBieHaoFragment target;

  public UtilRewardSelectBallTeBieHaoFragment_ViewBinding(UtilRewardSelectBallTeBieHaoFragment target,
      View source) {
    this.target = target;

    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallTeBieHaoFragment target = this.target;
    // unbind works once; clearing target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
  }
}
