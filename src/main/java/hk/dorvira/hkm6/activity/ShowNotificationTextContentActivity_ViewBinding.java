/*
 * Butter Knife binding for ShowNotificationTextContentActivity. The constructor resolves the
 * twelve annotated views by id from source and assigns them to the activity's package-visible
 * fields. unbind drops the activity reference and nulls each of those fields, so the views can no
 * longer be reached through the activity.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class ShowNotificationTextContentActivity_ViewBinding implements Unbinder {
  private ShowNotificationTextContentActivity target;

  /**
   * Each lookup is required: a missing id or a mismatched view type throws with the quoted field
   * name, so the layout must hold all twelve ids with these types.
   */
  public ShowNotificationTextContentActivity_ViewBinding(ShowNotificationTextContentActivity target, View source) {
    this.target = target;

    // Toolbar here is the androidx class, matching the type of the activity's toolbar field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.go_back_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.go_back_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.go_back_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowNotificationTextContentActivity target = this.target;
    // A second call finds no target and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the view tree even if the activity object outlives its layout.
    target.toolbar = null;
    target.title = null;
    target.createTime = null;
    target.content = null;
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
  }
}
