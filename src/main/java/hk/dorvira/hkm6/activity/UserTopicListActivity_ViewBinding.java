/*
 * Binds eleven views of UserTopicListActivity's layout to the activity's fields and clears them
 * again. These are the shared toolbar views plus the topic list container and an AdView. The
 * constructor must receive the inflated root view. unbind nulls all eleven fields and the target,
 * and a second call throws IllegalStateException.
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

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

public class UserTopicListActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind, which sets it to null to mark the bindings as cleared.
   */
  private UserTopicListActivity target;

  public UserTopicListActivity_ViewBinding(UserTopicListActivity target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the quoted field description.
    // The layout must therefore contain all eleven views.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity__title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity__title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userTopicList = Utils.findRequiredViewAsType(source, R.id.user_topic_list, "field 'userTopicList'", FrameLayout.class);
    // The view under the adView id must be the Google Mobile Ads AdView class for this cast to
    // succeed.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets this.target be cleared first, while the old activity's
    // fields are still nulled below.
    UserTopicListActivity target = this.target;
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
    target.userTopicList = null;
    target.adView = null;
  }
}
