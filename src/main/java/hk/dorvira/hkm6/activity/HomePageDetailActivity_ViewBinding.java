/*
 * Binds the eight view fields of HomePageDetailActivity from its layout and later releases them.
 * The constructor looks up each id under source, checks its class and assigns it to the activity.
 * unbind drops the activity, nulls the same eight fields, and throws if the binding was already
 * cleared.
 */
package hk.dorvira.hkm6.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomePageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to reject a second call.
   */
  private HomePageDetailActivity target;

  public HomePageDetailActivity_ViewBinding(HomePageDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws here. Once binding
    // succeeds, the activity can use these fields without null checks.
    target.gobackBtTv = Utils.findRequiredViewAsType(source, R.id.goback_bt_tv, "field 'gobackBtTv'", TextView.class);
    target.gobackBtRy = Utils.findRequiredViewAsType(source, R.id.goback_bt_ry, "field 'gobackBtRy'", RelativeLayout.class);
    target.mainActivityTitleTv = Utils.findRequiredViewAsType(source, R.id.main_activity_title_tv, "field 'mainActivityTitleTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mainPageFragmentDetailViewPage = Utils.findRequiredViewAsType(source, R.id.main_page_fragment_detail_view_page, "field 'mainPageFragmentDetailViewPage'", ViewPager.class);
    target.toolbarRightBt = Utils.findRequiredViewAsType(source, R.id.toolbar_right_bt, "field 'toolbarRightBt'", ImageView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  public void unbind() {
    HomePageDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer holds the activity.
    this.target = null;

    // From here on, any use of these fields in the activity sees null.
    target.gobackBtTv = null;
    target.gobackBtRy = null;
    target.mainActivityTitleTv = null;
    target.toolbar = null;
    target.magicIndicator = null;
    target.mainPageFragmentDetailViewPage = null;
    target.toolbarRightBt = null;
    target.adView = null;
  }
}
