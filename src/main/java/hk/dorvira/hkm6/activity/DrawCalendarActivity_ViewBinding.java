/*
 * Binds the ten view fields of DrawCalendarActivity from its layout and later releases them. The
 * constructor looks up each id under source with a class check and assigns it straight to the
 * activity's package-visible field. unbind drops the activity, nulls the same ten fields, and
 * throws if it is called a second time.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class DrawCalendarActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private DrawCalendarActivity target;

  public DrawCalendarActivity_ViewBinding(DrawCalendarActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    // Every lookup here is required, so each id must exist in the layout with this class,
    // including toolbar_right_2_bt and main_activity_title_remark_tv, whose fields
    // DrawCalendarActivity otherwise never uses.
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.drawCalendarFl = Utils.findRequiredViewAsType(source, R.id.draw_calendar_fl, "field 'drawCalendarFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    DrawCalendarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding lets go of the activity as well.
    this.target = null;

    // After this, any code in the activity that reads these fields sees null.
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.drawCalendarFl = null;
  }
}
