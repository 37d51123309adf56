/*
 * Connects a SettingSortHomePageActivity to eleven views of its layout and releases them. The
 * constructor looks up each id under source and assigns the matching field. These include the
 * second right-hand toolbar text and the lotteryRv list used for drag sorting. unbind nulls those
 * eleven fields and the stored activity.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class SettingSortHomePageActivity_ViewBinding implements Unbinder {
  private SettingSortHomePageActivity target;

  /**
   * Every lookup is required, so a missing id or a view of another class makes ButterKnife throw.
   * The activity's initToolbar and initRecycler rely on these fields being non-null.
   */
  public SettingSortHomePageActivity_ViewBinding(SettingSortHomePageActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.go_back_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.go_back_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.go_back_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lotteryRv = Utils.findRequiredViewAsType(source, R.id.lotteryRv, "field 'lotteryRv'", RecyclerView.class);
    // toolbarRightTv2 is the restore-default button that initToolbar shows and initData wires.
    target.toolbarRightTv2 = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv2, "field 'toolbarRightTv2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes any later unbind throw the IllegalStateException below, rather
    // than running twice.
    SettingSortHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.lotteryRv = null;
    target.toolbarRightTv2 = null;
  }
}
