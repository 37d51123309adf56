/*
 * Links the fragment's five @BindView fields to views found in the inflated layout and clears them
 * again. The fragment creates it through ButterKnife.bind in onCreateView and calls unbind in
 * onDestroyView. The constructor looks up each ID in source and casts it to the field's type;
 * unbind sets each field to null.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.utilReward.CommonBallSelectKeyBoardGV;

public class UtilRewardSelectBallWeiLiChaiFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBallWeiLiChaiFragment target;

  @UiThread
  public UtilRewardSelectBallWeiLiChaiFragment_ViewBinding(
      UtilRewardSelectBallWeiLiChaiFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an ID is missing or has the wrong type, and the quoted
    // field name goes into that error message.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.commonBallSelectKeyBoardGV2 = Utils.findRequiredViewAsType(source, R.id.commonBallSelectKeyBoardGV2, "field 'commonBallSelectKeyBoardGV2'", CommonBallSelectKeyBoardGV.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UtilRewardSelectBallWeiLiChaiFragment target = this.target;
    // target is cleared before the fields are, so a second unbind call throws instead of running
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallSelectKeyBoardGV = null;
    target.nestedScrollView = null;
    target.lizhu = null;
    target.reamrkEt = null;
    target.commonBallSelectKeyBoardGV2 = null;
  }
}
