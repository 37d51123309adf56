/*
 * Copies the six views of the fragment from its inflated layout into the fragment's fields, and
 * sets those fields back to null on unbind. The constructor finds each view by id and casts it; if
 * a view is missing or has the wrong type, it fails and names the field in quotes. Each binding
 * can be released only once.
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

public class UtilRewardSelectBallTaiHaoFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallTaiHaoFragment target;

  public UtilRewardSelectBallTaiHaoFragment_ViewBinding(UtilRewardSelectBallTaiHaoFragment target,
      View source) {
    this.target = target;

    target.liuHeCaiInputKeyBoard = Utils.findRequiredViewAsType(source, R.id.liuHeCaiInputKeyBoard, "field 'liuHeCaiInputKeyBoard'", LiuHeCaiInputKeyBoard.class);
    target.inputInfoTv = Utils.findRequiredViewAsType(source, R.id.input_info_tv, "field 'inputInfoTv'", TextView.class);
    target.inputInfoGv = Utils.findRequiredViewAsType(source, R.id.input_info_gv, "field 'inputInfoGv'", MyGridView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.deleteIv, "field 'deleteIv'", ImageView.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallTaiHaoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later call hit the check above.
    this.target = null;

    target.liuHeCaiInputKeyBoard = null;
    target.inputInfoTv = null;
    target.inputInfoGv = null;
    target.deleteIv = null;
    target.reamrkEt = null;
    target.scrollView = null;
  }
}
