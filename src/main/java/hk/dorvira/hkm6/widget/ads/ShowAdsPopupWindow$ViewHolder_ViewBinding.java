/*
 * Binds ShowAdsPopupWindow.ViewHolder's four view fields to the views with matching ids in an
 * inflated layout, and unbind later clears them; unbind may run only once per binding.
 */
package hk.dorvira.hkm6.widget.ads;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class ShowAdsPopupWindow$ViewHolder_ViewBinding implements Unbinder {
  private ShowAdsPopupWindow.ViewHolder target;

  public ShowAdsPopupWindow$ViewHolder_ViewBinding(ShowAdsPopupWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is of another type, so the
    // layout must contain all four.
    target.closeIcon = Utils.findRequiredViewAsType(source, R.id.close_icon, "field 'closeIcon'", ImageView.class);
    target.adContent = Utils.findRequiredViewAsType(source, R.id.ad_content, "field 'adContent'", ImageView.class);
    target.adArea = Utils.findRequiredViewAsType(source, R.id.ad_area, "field 'adArea'", LinearLayout.class);
    target.showAdsFy = Utils.findRequiredViewAsType(source, R.id.show_ads_fy, "field 'showAdsFy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShowAdsPopupWindow.ViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeIcon = null;
    target.adContent = null;
    target.adArea = null;
    target.showAdsFy = null;
  }
}
