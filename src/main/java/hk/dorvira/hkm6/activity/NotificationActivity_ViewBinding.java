package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.loadding.LoadingView;

/**
 * Assigns each view field of NotificationActivity from its layout id. findRequiredViewAsType fails
 * at bind time if an id is absent from the layout or the view has a different type.
 */
public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    this.target = target;

    // Every field needs a view with this id and a compatible type; a mismatch fails here rather
    // than on first use.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.goback_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selectItem = Utils.findRequiredViewAsType(source, R.id.select_item, "field 'selectItem'", Button.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
    target.opeartAction = Utils.findRequiredViewAsType(source, R.id.opeartAction, "field 'opeartAction'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.notificationRv = Utils.findRequiredViewAsType(source, R.id.notificationRv, "field 'notificationRv'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", LoadingView.class);
    target.jiazaishuju = Utils.findRequiredViewAsType(source, R.id.jiazaishuju, "field 'jiazaishuju'", Button.class);
  }

  /**
   * Single use: a second call throws. After unbinding, every view field is null, so the activity
   * must not touch them afterwards.
   */
  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.selectItem = null;
    target.delete = null;
    target.opeartAction = null;
    target.adView = null;
    target.notificationRv = null;
    target.mProgressBar = null;
    target.jiazaishuju = null;
  }
}
