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

/**
 * Binds the views of LoginResetPasswordActivity into its fields, and clears those fields again on
 * unbind.
 */
public class LoginResetPasswordActivity_ViewBinding implements Unbinder {
  private LoginResetPasswordActivity target;

  /**
   * Each lookup finds the id under source and casts the view to the field's type. A missing view
   * or a view of the wrong type throws, and the quoted text names the field in the error. So the
   * inflated layout must contain every one of these ids.
   */
  public LoginResetPasswordActivity_ViewBinding(LoginResetPasswordActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, 2131296634, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, 2131296636, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, 2131296635, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, 2131296786, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, 2131296785, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, 2131297197, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, 2131297199, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.loginEmailEt = Utils.findRequiredViewAsType(source, 2131296762, "field 'loginEmailEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, 2131297247, "field 'verifyCodeEt'", EditText.class);
    target.changeVerifyCodeBt = Utils.findRequiredViewAsType(source, 2131296459, "field 'changeVerifyCodeBt'", Button.class);
    target.password1Et = Utils.findRequiredViewAsType(source, 2131296921, "field 'password1Et'", EditText.class);
    target.password2Et = Utils.findRequiredViewAsType(source, 2131296922, "field 'password2Et'", EditText.class);
    target.resetPasswordCommitBt = Utils.findRequiredViewAsType(source, 2131296995, "field 'resetPasswordCommitBt'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, 2131296358, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    LoginResetPasswordActivity target = this.target;
    // This makes a second unbind fail, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here so the activity holds no view after unbind.
    // Keep both lists in step.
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
