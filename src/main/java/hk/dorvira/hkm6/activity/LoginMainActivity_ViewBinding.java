/*
 * Wires LoginMainActivity's view fields in the style of Butter Knife's generated binders. The
 * constructor looks up each view in source by id, checks its type and stores it in the matching
 * field of target. unbind reverses this by clearing the stored target and then every field, so the
 * activity no longer points at its views. The fields set in the constructor and the fields cleared
 * in unbind are the same thirteen, matching the @BindView annotations.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.EditText_Clear;
import hk.dorvira.hkm6.widget.login.PasswordEditText;

public class LoginMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private LoginMainActivity target;

  public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name is used in that error message.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbarRightBt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.zhaohuimimaTv = Utils.findRequiredViewAsType(source, R.id.zhaohuimima_tv, "field 'zhaohuimimaTv'", TextView.class);
    target.xianzaizhuceTv = Utils.findRequiredViewAsType(source, R.id.xianzaizhuce_tv, "field 'xianzaizhuceTv'", TextView.class);
    target.loginCommitBt = Utils.findRequiredViewAsType(source, R.id.login_commit_bt, "field 'loginCommitBt'", Button.class);
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.login_email, "field 'loginEmail'", EditText_Clear.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", PasswordEditText.class);
  }

  @Override
  public void unbind() {
    LoginMainActivity target = this.target;
    // A second unbind throws instead of quietly clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder's own reference is cleared before the fields, so the state counts as unbound even
    // while the field clearing below is still running.
    this.target = null;

    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.zhaohuimimaTv = null;
    target.xianzaizhuceTv = null;
    target.loginCommitBt = null;
    target.loginEmail = null;
    target.loginPassword = null;
  }
}
