/*
 * Binds the fragment's nine annotated views for ButterKnife. The constructor looks each one up by
 * id in the inflated view and assigns it to the matching fragment field;
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind then sets
 * every field back to null.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBall4XingFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBall4XingFragment target;

  public UtilRewardSelectBall4XingFragment_ViewBinding(UtilRewardSelectBall4XingFragment target,
      View source) {
    this.target = target;

    // Assignment order does not matter, but every id must exist in the inflated layout, or
    // construction fails at the first missing one.
    target.commonBallSelectKeyBoardGVBai = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGVBai, "field 'commonBallSelectKeyBoardGVBai'", CommonBallSelectKeyBoardGV.class);
    target.commonBallSelectKeyBoardGVQian = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGVQian, "field 'commonBallSelectKeyBoardGVQian'", CommonBallSelectKeyBoardGV.class);
    target.commonBallSelectKeyBoardGVShi = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGVShi, "field 'commonBallSelectKeyBoardGVShi'", CommonBallSelectKeyBoardGV.class);
    target.commonBallSelectKeyBoardGVGe = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGVGe, "field 'commonBallSelectKeyBoardGVGe'", CommonBallSelectKeyBoardGV.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.zhengCaiCb = Utils.findRequiredViewAsType(source, R.id.zhengCaiCb, "field 'zhengCaiCb'", CheckBox.class);
    target.zhuCaiCb = Utils.findRequiredViewAsType(source, R.id.zhuCaiCb, "field 'zhuCaiCb'", CheckBox.class);
    // The reamrkET id is bound to the field reamrkEt, so the id and the field name differ only in
    // letter case.
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkET, "field 'reamrkEt'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBall4XingFragment target = this.target;
    // Clearing target before nulling the fields makes any second unbind call throw here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's bound fields are null, so code that runs after onDestroyView must
    // not touch the views.
    target.commonBallSelectKeyBoardGVBai = null;
    target.commonBallSelectKeyBoardGVQian = null;
    target.commonBallSelectKeyBoardGVShi = null;
    target.commonBallSelectKeyBoardGVGe = null;
    target.lizhu = null;
    target.zhengCaiCb = null;
    target.zhuCaiCb = null;
    target.reamrkEt = null;
    target.nestedScrollView = null;
  }
}
