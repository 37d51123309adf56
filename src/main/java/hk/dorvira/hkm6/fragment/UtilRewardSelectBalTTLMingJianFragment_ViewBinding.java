/*
 * Connects the fragment's view fields to the views of an inflated layout and later clears them.
 * The constructor looks up each view by id and type, and unbind nulls every field and may run only
 * once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBalTTLMingJianFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to mark that the fields are already
   * cleared.
   */
  private UtilRewardSelectBalTTLMingJianFragment target;

  public UtilRewardSelectBalTTLMingJianFragment_ViewBinding(
      UtilRewardSelectBalTTLMingJianFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // and the quoted field name appears in that error.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.selectInfo = Utils.findRequiredViewAsType(source, R.id.selectInfo, "field 'selectInfo'", TextView.class);
    target.zhuanCheCb = Utils.findRequiredViewAsType(source, R.id.zhuanCheCb, "field 'zhuanCheCb'", CheckBox.class);
    target.erXingCb = Utils.findRequiredViewAsType(source, R.id.erXingCb, "field 'erXingCb'", CheckBox.class);
    target.sanXingCb = Utils.findRequiredViewAsType(source, R.id.sanXingCb, "field 'sanXingCb'", CheckBox.class);
    target.siXingCb = Utils.findRequiredViewAsType(source, R.id.siXingCb, "field 'siXingCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBalTTLMingJianFragment target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the fragment.
    this.target = null;

    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
    target.selectInfo = null;
    target.zhuanCheCb = null;
    target.erXingCb = null;
    target.sanXingCb = null;
    target.siXingCb = null;
  }
}
