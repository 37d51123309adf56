/*
 * Looks up each annotated view of the fragment in the inflated layout and stores it in the
 * matching field, then sets those fields back to null on unbind. The fragment's ButterKnife.bind
 * call in onCreateView produces this binder, and onDestroyView calls its unbind.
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

public class UtilRewardSelectBall3XingFragment_ViewBinding implements Unbinder {
  private UtilRewardSelectBall3XingFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing or has the wrong view type, so all nine
   * views must exist in the inflated layout.
   */
  public UtilRewardSelectBall3XingFragment_ViewBinding(UtilRewardSelectBall3XingFragment target,
      View source) {
    this.target = target;

    target.commonBallSelectKeyBoardGVBai = Utils.findRequiredViewAsType(source, R.id.common_ball_select_key_board_gv_bai, "field 'commonBallSelectKeyBoardGVBai'", CommonBallSelectKeyBoardGV.class);
    target.commonBallSelectKeyBoardGVShi = Utils.findRequiredViewAsType(source, R.id.common_ball_select_key_board_gv_shi, "field 'commonBallSelectKeyBoardGVShi'", CommonBallSelectKeyBoardGV.class);
    target.commonBallSelectKeyBoardGVGe = Utils.findRequiredViewAsType(source, R.id.common_ball_select_key_board_gv_ge, "field 'commonBallSelectKeyBoardGVGe'", CommonBallSelectKeyBoardGV.class);
    target.lizhu = Utils.findRequiredViewAsType(source, R.id.lizhu, "field 'lizhu'", Button.class);
    target.zhengCaiCb = Utils.findRequiredViewAsType(source, R.id.zheng_cai_cb, "field 'zhengCaiCb'", CheckBox.class);
    target.zhuCaiCb = Utils.findRequiredViewAsType(source, R.id.zhu_cai_cb, "field 'zhuCaiCb'", CheckBox.class);
    target.duiCaiCb = Utils.findRequiredViewAsType(source, R.id.dui_cai_cb, "field 'duiCaiCb'", CheckBox.class);
    target.reamrkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'reamrkEt'", EditText.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    UtilRewardSelectBall3XingFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws; unbind must run once per
    // bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallSelectKeyBoardGVBai = null;
    target.commonBallSelectKeyBoardGVShi = null;
    target.commonBallSelectKeyBoardGVGe = null;
    target.lizhu = null;
    target.zhengCaiCb = null;
    target.zhuCaiCb = null;
    target.duiCaiCb = null;
    target.reamrkEt = null;
    target.nestedScrollView = null;
  }
}
