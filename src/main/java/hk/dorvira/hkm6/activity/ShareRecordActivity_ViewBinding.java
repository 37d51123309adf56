/*
 * Butter Knife binding for ShareRecordActivity. The constructor looks up each annotated view by id
 * in source and writes it straight into the activity's fields, which is why those fields cannot be
 * private. unbind reverses this by dropping the activity reference and nulling each field, after
 * which the activity must not touch its views.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class ShareRecordActivity_ViewBinding implements Unbinder {
  private ShareRecordActivity target;

  /**
   * Every lookup is required: a missing id or a view of another type stops construction with an
   * exception whose message names the field string given here, so layout ids and field types must
   * stay in step.
   */
  public ShareRecordActivity_ViewBinding(ShareRecordActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.go_back_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.go_back_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.go_back_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", androidx.appcompat.widget.Toolbar.class);

    target.shareEt = Utils.findRequiredViewAsType(source, R.id.et_sharedata, "field 'shareEt'", EditText.class);
    target.myRecordCommitBt = Utils.findRequiredViewAsType(source, R.id.my_record_commit_bt, "field 'myRecordCommitBt'", Button.class);


  }

  @Override
  public void unbind() {
    ShareRecordActivity target = this.target;
    // A second unbind finds no target and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected with their layout even if the activity object
    // is still referenced.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.shareEt = null;
    target.myRecordCommitBt = null;

  }
}
