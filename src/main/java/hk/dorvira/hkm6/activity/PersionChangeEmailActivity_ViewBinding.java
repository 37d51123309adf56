/*
 * Wires PersionChangeEmailActivity's fifteen view fields to the views with matching ids under a
 * root view, checking each view's type, and nulls them again on unbind. Besides the shared toolbar
 * views, it binds the email, code and password inputs, the two action buttons and the ad banner.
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

public class PersionChangeEmailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity; null marks this binding as spent.
   */
  private PersionChangeEmailActivity target;

  /**
   * The activity's fields are assigned in order. A missing or wrongly typed view throws at that
   * lookup, leaving the later fields unassigned.
   */
  public PersionChangeEmailActivity_ViewBinding(PersionChangeEmailActivity target, View source) {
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
    // These ids must exist in the email-change layout with the stated types. Changing a view's
    // type in the layout, such as turning a Button into a TextView, breaks binding when this
    // object is created.
    target.loginEmailEt = Utils.findRequiredViewAsType(source, R.id.login_email_et, "field 'loginEmailEt'", EditText.class);
    target.changeVerifyCodeBt = Utils.findRequiredViewAsType(source, R.id.change_verify_code_bt, "field 'changeVerifyCodeBt'", Button.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    target.password1Et = Utils.findRequiredViewAsType(source, R.id.password1_et, "field 'password1Et'", EditText.class);
    target.emailChangeBt = Utils.findRequiredViewAsType(source, R.id.email_change_bt, "field 'emailChangeBt'", Button.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes unbind one-shot, so the null check rejects any later
    // call.
    PersionChangeEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order; keep the two lists
    // matched when editing either one.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.loginEmailEt = null;
    target.changeVerifyCodeBt = null;
    target.verifyCodeEt = null;
    target.password1Et = null;
    target.emailChangeBt = null;
    target.adView = null;
  }
}
