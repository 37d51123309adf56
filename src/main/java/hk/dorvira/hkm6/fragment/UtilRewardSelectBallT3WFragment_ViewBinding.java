/*
 * Binds six views into the fragment's package-visible fields from the inflated layout.
 * findRequiredViewAsType fails if an id is missing or has the wrong type, so the layout must
 * contain all six. unbind later nulls those fields and forgets the target, so a second unbind
 * throws.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.utilReward.LiuHeCaiInputKeyBoard;

public class UtilRewardSelectBallT3WFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallT3WFragment target;

  public UtilRewardSelectBallT3WFragment_ViewBinding(UtilRewardSelectBallT3WFragment target,
      View source) {
    // The target is kept only so that unbind can reach it.
    this.target = target;

    target.liuHeCaiInputKeyBoard = Utils.findRequiredViewAsType(source, R.id.liuHeCaiInputKeyBoard, "field 'liuHeCaiInputKeyBoard'", LiuHeCaiInputKeyBoard.class);
    target.inputInfoTv = Utils.findRequiredViewAsType(source, R.id.inputInfoTv, "field 'inputInfoTv'", TextView.class);
    target.inputInfoGv = Utils.findRequiredViewAsType(source, R.id.inputInfoGv, "field 'inputInfoGv'", MyGridView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallT3WFragment target = this.target;
    // Guards against a second call once target has been nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    target.liuHeCaiInputKeyBoard = null;
    target.inputInfoTv = null;
    target.inputInfoGv = null;
    target.deleteIv = null;
    target.reamrkEt = null;
    target.scrollView = null;
  }
}
