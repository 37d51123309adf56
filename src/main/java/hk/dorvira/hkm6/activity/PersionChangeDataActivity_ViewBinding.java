/*
 * Connects the ten views of the profile-field editing screen to PersionChangeDataActivity's fields
 * by id and type, and unbinds them by nulling those fields. The edit box change_et is the only
 * binding beyond the shared toolbar views.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class PersionChangeDataActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call.
   */
  private PersionChangeDataActivity target;

  /**
   * Every lookup is required, so a layout missing any of these ids, or holding a different view
   * type under one, makes construction throw with the field name in the message. Fields after the
   * failing lookup are left unassigned.
   */
  public PersionChangeDataActivity_ViewBinding(PersionChangeDataActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.changeEt = Utils.findRequiredViewAsType(source, R.id.change_et, "field 'changeEt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Single use: target is cleared before the fields, so a repeat call throws
    // IllegalStateException.
    PersionChangeDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The cleared fields mirror the bound ones one for one, so a field added to the constructor
    // needs a matching line here.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.changeEt = null;
  }
}
