/*
 * Looks up the home fragment's list, refresh layout and tips views in the inflated layout, stores
 * them in the fragment's fields, and clears them on unbind.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  public HomePageFragment_ViewBinding(HomePageFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type.
    target.homePageRv = Utils.findRequiredViewAsType(source, R.id.home_page_rv, "field 'homePageRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.homePageTipsTv = Utils.findRequiredViewAsType(source, R.id.home_page_tips_tv, "field 'homePageTipsTv'", TextView.class);
    target.homePageTipsLy = Utils.findRequiredViewAsType(source, R.id.home_page_tips_ly, "field 'homePageTipsLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomePageFragment target = this.target;
    // A second unbind throws here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageRv = null;
    target.swipeRefreshLayout = null;
    target.homePageTipsTv = null;
    target.homePageTipsLy = null;
  }
}
