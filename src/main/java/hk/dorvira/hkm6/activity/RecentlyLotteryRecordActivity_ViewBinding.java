/*
 * Connects a RecentlyLotteryRecordActivity to ten views of its layout and releases them again. The
 * constructor resolves each id under source and writes it to the matching activity field. This
 * includes the recentlyLotteryFy frame that the activity later fills with a fragment. unbind nulls
 * the same ten fields and the stored activity.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecentlyLotteryRecordActivity_ViewBinding implements Unbinder {
  private RecentlyLotteryRecordActivity target;

  /**
   * All ten lookups are required. ButterKnife throws if an id is absent under source or the view
   * is not of the stated class, so the activity's layout must provide every one of these ids.
   */
  public RecentlyLotteryRecordActivity_ViewBinding(RecentlyLotteryRecordActivity target,
      View source) {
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
    // This is the fragment container. showRewardFragment adds into this id, so the frame must
    // exist before that method runs.
    target.recentlyLotteryFy = Utils.findRequiredViewAsType(source, R.id.recentlyLotteryFy, "field 'recentlyLotteryFy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecentlyLotteryRecordActivity target = this.target;
    // A second unbind finds the target already null and throws, instead of silently doing nothing.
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
    target.recentlyLotteryFy = null;
  }
}
