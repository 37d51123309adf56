/*
 * Binds the CalculateActivity view fields to the views with matching ids inside a source view, and
 * clears them again on unbind. The ids and field names match the @BindView annotations on
 * CalculateActivity one for one.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

public class CalculateActivity_ViewBinding implements Unbinder {
  private CalculateActivity target;

  /**
   * findRequiredViewAsType throws if an id is absent from source or the view is not of the
   * requested type; the quoted field name is used in that error message.
   */
  public CalculateActivity_ViewBinding(CalculateActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.clearBt = Utils.findRequiredViewAsType(source, R.id.clear_bt, "field 'clearBt'", Button.class);
    target.calculateBt = Utils.findRequiredViewAsType(source, R.id.calculate_bt, "field 'calculateBt'", Button.class);
    target.calculateMenuRv = Utils.findRequiredViewAsType(source, R.id.calculate_menu_rv, "field 'calculateMenuRv'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below can
    // proceed while any second unbind call is refused.
    CalculateActivity target = this.target;
    // unbind may succeed only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's view references, so any later access to them in
    // CalculateActivity throws NullPointerException.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.clearBt = null;
    target.calculateBt = null;
    target.calculateMenuRv = null;
    target.adView = null;
  }
}
