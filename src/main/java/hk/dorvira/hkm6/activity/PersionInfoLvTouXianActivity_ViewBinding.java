/*
 * Connects PersionInfoLvTouXianActivity's view fields to the views in its layout, and clears them
 * again on unbind. These include the two custom info views, the collapsing toolbar and the
 * WebView. progressBar is not among them, because the activity looks it up itself.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.persionInfo.persionLvView;
import hk.dorvira.hkm6.widget.persionInfo.persionTouxianView;

public class PersionInfoLvTouXianActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, so a second call is refused.
   */
  private PersionInfoLvTouXianActivity target;

  /**
   * Each lookup is required and type-checked by findRequiredViewAsType. It throws, naming the
   * field, if the id is missing under source or the view has another class.
   */
  public PersionInfoLvTouXianActivity_ViewBinding(PersionInfoLvTouXianActivity target,
      View source) {
    this.target = target;

    // These ids must hold persionLvView and persionTouxianView instances, or binding fails.
    target.persionLvInfoView = Utils.findRequiredViewAsType(source, R.id.persionLvInfoView, "field 'persionLvInfoView'", persionLvView.class);
    target.persionTouxianInfoView = Utils.findRequiredViewAsType(source, R.id.persionTouxianInfoView, "field 'persionTouxianInfoView'", persionTouxianView.class);
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.go_back_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.go_back_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.go_back_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  /**
   * Can succeed only once. After the first call target is null, and the check throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    PersionInfoLvTouXianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields, the WebView among them, releases the activity's hold on the view tree.
    target.persionLvInfoView = null;
    target.persionTouxianInfoView = null;
    target.gobackBt = null;
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.mainActivityTitleRemarkTv = null;
    target.toolbarRight2Bt = null;
    target.toolbarRightBt = null;
    target.toolbarRightTv = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.webView = null;
  }
}
