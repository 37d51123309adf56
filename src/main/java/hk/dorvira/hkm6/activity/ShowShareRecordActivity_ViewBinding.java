/*
 * ButterKnife binding for ShowShareRecordActivity. The constructor looks up each bound id in the
 * given root view and assigns the view to the matching field, and unbind sets those fields back to
 * null.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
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

import hk.dorvira.hkm6.widget.utilReward.SelectionLayout;

/**
 * Holds the activity only until unbind, which is why unbind can tell a first call from a repeated
 * one.
 */
public class ShowShareRecordActivity_ViewBinding implements Unbinder {
  private ShowShareRecordActivity target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or the view is not of the
   * expected class, and the quoted field name appears in that error message. So a layout that
   * drops any of these twelve ids fails here, at bind time.
   */
  public ShowShareRecordActivity_ViewBinding(ShowShareRecordActivity target, View source) {
    this.target = target;

    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.gobackBt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.gobackBtTv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.selectionLayout = Utils.findRequiredViewAsType(source, R.id.selectionLayout, "field 'selectionLayout'", SelectionLayout.class);
    target.myRecordListRv = Utils.findRequiredViewAsType(source, R.id.myRecordListRv, "field 'myRecordListRv'", RecyclerView.class);
    target.myRecordLy = Utils.findRequiredViewAsType(source, R.id.myRecordLy, "field 'myRecordLy'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  /**
   * Can run only once per binding: the first call clears target, and any later call hits the
   * IllegalStateException. Nulling the fields drops the activity's references to its views.
   */
  @Override
  public void unbind() {
    ShowShareRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.selectionLayout = null;
    target.myRecordListRv = null;
    target.myRecordLy = null;
    target.adView = null;
  }
}
