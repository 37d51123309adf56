/*
 * Wires the login reset-password screen's views into a LoginResetPasswordActivity by resource id
 * and later detaches them. The constructor fills fifteen fields on the target, and unbind later
 * sets the same fifteen fields back to null. Binding must happen after the layout holding these
 * ids is in place, and unbind may run only once per binding.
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

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

public class LoginResetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity being bound, and is nulled by unbind so that a second unbind call can be
   * detected.
   */
  private LoginResetPasswordActivity target;

  /**
   * Each lookup searches source for the id, casts the view to the given class and stores it on the
   * target; a missing id or a view of the wrong class throws, with the quoted field text used in
   * the error message.
   */
  public LoginResetPasswordActivity_ViewBinding(LoginResetPasswordActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbarRightBt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbarRightTv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginEmailEt = Utils.findRequiredViewAsType(source, R.id.login_email_et, "field 'loginEmailEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    target.changeVerifyCodeBt = Utils.findRequiredViewAsType(source, R.id.change_verify_code_bt, "field 'changeVerifyCodeBt'", Button.class);
    target.password1Et = Utils.findRequiredViewAsType(source, R.id.password1_et, "field 'password1Et'", EditText.class);
    target.password2Et = Utils.findRequiredViewAsType(source, R.id.password2_et, "field 'password2Et'", EditText.class);
    target.resetPasswordCommitBt = Utils.findRequiredViewAsType(source, R.id.reset_password_commit_bt, "field 'resetPasswordCommitBt'", Button.class);
    // The ad banner is bound the same way, so the layout must declare this id as an AdView or
    // binding fails.
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, because the field is cleared next and the copy is still
    // needed to reach the view fields.
    LoginResetPasswordActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference the constructor set, so the activity no longer holds its views
    // after unbinding.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.loginEmailEt = null;
    target.verifyCodeEt = null;
    target.changeVerifyCodeBt = null;
    target.password1Et = null;
    target.password2Et = null;
    target.resetPasswordCommitBt = null;
    target.adView = null;
  }
}
