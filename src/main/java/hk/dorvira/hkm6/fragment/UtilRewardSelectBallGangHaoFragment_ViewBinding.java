/*
 * Binds the nine views of the GangHao selection layout onto fields of
 * UtilRewardSelectBallGangHaoFragment and clears them again. The fragment creates this binder in
 * onCreateView through ButterKnife.bind and calls unbind in onDestroyView. unbind nulls the same
 * fields and can succeed only once.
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

public class UtilRewardSelectBallGangHaoFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared and
   * any further unbind throws.
   */
  private UtilRewardSelectBallGangHaoFragment target;

  public UtilRewardSelectBallGangHaoFragment_ViewBinding(
      UtilRewardSelectBallGangHaoFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // has another type, so the layout must contain all nine ids before setupViews runs.
    target.commonBallSelectKeyBoardGV = Utils.findRequiredViewAsType(source, R.id.common_select_ball_v_gridview, "field 'commonBallSelectKeyBoardGV'", CommonBallSelectKeyBoardGV.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.reamrkEt, "field 'reamrkEt'", EditText.class);
    target.selectInfo = Utils.findRequiredViewAsType(source, R.id.selectInfo, "field 'selectInfo'", TextView.class);
    target.zhuanCheCb = Utils.findRequiredViewAsType(source, R.id.cb_zhuan_che, "field 'zhuanCheCb'", CheckBox.class);
    target.erXingCb = Utils.findRequiredViewAsType(source, R.id.cb_er_xing, "field 'erXingCb'", CheckBox.class);
    target.sanXingCb = Utils.findRequiredViewAsType(source, R.id.cb_san_xing, "field 'sanXingCb'", CheckBox.class);
    target.siXingCb = Utils.findRequiredViewAsType(source, R.id.cb_si_xing, "field 'siXingCb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBallGangHaoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes a repeated unbind throw at the check above.
    // The fragment's null checks on commonBallSelectKeyBoardGV depend on this nulling.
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
