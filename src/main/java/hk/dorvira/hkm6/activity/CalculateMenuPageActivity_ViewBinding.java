/*
 * Connects a CalculateMenuPageActivity's view fields to the views in its inflated layout, and
 * later clears them. The constructor looks up each id under the given root view, checks its class
 * and writes it into the activity's field. unbind detaches the activity and nulls the same ten
 * fields, so the activity stops holding those views. One binding can be unbound only once.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

public class CalculateMenuPageActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings were already released.
   */
  private CalculateMenuPageActivity target;

  public CalculateMenuPageActivity_ViewBinding(CalculateMenuPageActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // class, so a layout lacking any of these ten ids fails here at bind time rather than later as
    // a null field.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calculateMenuRv = Utils.findRequiredViewAsType(source, R.id.calculate_menu_rv, "field 'calculateMenuRv'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    CalculateMenuPageActivity target = this.target;
    // A second unbind ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding drops its hold on the activity as
    // well.
    this.target = null;

    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.calculateMenuRv = null;
    target.adView = null;
  }
}
