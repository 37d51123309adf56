/*
 * Connects a PersionInfoStationActivity to the views of its inflated layout and later breaks that
 * connection. The constructor looks up seventeen views by resource id under the given root and
 * stores each one in a field of the activity. unbind, from the Unbinder interface, sets the same
 * seventeen fields back to null. The constructor must run after the layout exists. unbind succeeds
 * once per binding object, because it also drops the stored activity reference.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.widget.persionInfo.persionBaseInfoView;

public class PersionInfoStationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * second unbind is detected.
   */
  private PersionInfoStationActivity target;

  /**
   * source is the root view searched for each id. Every lookup is required: ButterKnife's
   * findRequiredViewAsType throws when an id is not found under source, or when the view found
   * cannot be cast to the given class. Construction then fails instead of leaving a field null.
   */
  public PersionInfoStationActivity_ViewBinding(PersionInfoStationActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message. It has no effect on which
    // view is found.
    target.gobackBt = Utils.findRequiredViewAsType(source, R.id.go_back_bt, "field 'gobackBt'", ImageView.class);
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.go_back_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.go_back_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.mainActivityTitleRemarkTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_remark_tv, "field 'mainActivityTitleRemarkTv'", TextView.class);
    target.toolbarRight2Bt = Utils.findRequiredViewAsType(source, R.id.toolbar_right2_bt, "field 'toolbarRight2Bt'", ImageView.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.toolbarRightTv = Utils.findRequiredViewAsType(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.persionRv = Utils.findRequiredViewAsType(source, R.id.persion_rv, "field 'persionRv'", RecyclerView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.menuBottomLy = Utils.findRequiredViewAsType(source, R.id.menu_bottom_ly, "field 'menuBottomLy'", LinearLayout.class);
    // persionBaseInfoView is a custom view class from the app's widget package, so the layout must
    // declare that exact class for this cast to succeed.
    target.persionBaseInfoView = Utils.findRequiredViewAsType(source, R.id.persionBaseInfoView, "field 'persionBaseInfoView'", persionBaseInfoView.class);
    target.jiaGuangzhuTv = Utils.findRequiredViewAsType(source, R.id.jiaGuangzhu_tv, "field 'jiaGuangzhuTv'", TextView.class);
    target.jiaGuangzhuLy = Utils.findRequiredViewAsType(source, R.id.jiaGuangzhu_ly, "field 'jiaGuangzhuLy'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the field can be cleared first. The null check then makes a
    // repeated unbind throw.
    PersionInfoStationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the views be collected even if the activity object lives on.
    // The activity must not use these fields after this point.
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
    target.persionRv = null;
    target.adView = null;
    target.menuBottomLy = null;
    target.persionBaseInfoView = null;
    target.jiaGuangzhuTv = null;
    target.jiaGuangzhuLy = null;
    target.swipeRefreshLayout = null;
  }
}
