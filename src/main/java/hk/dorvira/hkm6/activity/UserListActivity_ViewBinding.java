/*
 * Binds twelve views of UserListActivity's layout to the activity's fields and clears them again.
 * The constructor looks up each id in the inflated root view and casts it to the field's type.
 * unbind nulls the same twelve fields and the stored target, so a second call throws
 * IllegalStateException.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UserListActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind and serves as the marker that the bindings are already cleared.
   */
  private UserListActivity target;

  public UserListActivity_ViewBinding(UserListActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field description, if the id is absent from source or holds
    // another view type. The layout must therefore contain all twelve views, including the search
    // bar that the activity may later hide.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity__title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity__title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userListFy = Utils.findRequiredViewAsType(source, R.id.user_list_fy, "field 'userListFy'", FrameLayout.class);
    target.searchLy = Utils.findRequiredViewAsType(source, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
    // The view must be the androidx SearchView, because the activity uses that class's query
    // listener and expand calls.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", SearchView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local lets this.target be cleared first, while the old activity's
    // fields are still nulled below.
    UserListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no view references. Any of its code that runs
    // later and touches these fields sees null.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.userListFy = null;
    target.searchLy = null;
    target.searchEt = null;
  }
}
