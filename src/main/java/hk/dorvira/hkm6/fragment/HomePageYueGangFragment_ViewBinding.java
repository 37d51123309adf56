/*
 * Assigns the fragment's six view fields from a view tree in its constructor and clears them in
 * unbind. findRequiredViewAsType fails if a view id is missing or of another type. A second unbind
 * throws.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.ShengXiaoInfo;

public class HomePageYueGangFragment_ViewBinding implements Unbinder {
  private HomePageYueGangFragment target;

  public HomePageYueGangFragment_ViewBinding(HomePageYueGangFragment target, View source) {
    this.target = target;

    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.common_ball_info, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.next_draw_info, "field 'nextDrawInfo'", NextDrawInfo.class);
    target.shenxiaoinfo = Utils.findRequiredViewAsType(source, R.id.shenxiao_info, "field 'shenxiaoinfo'", ShengXiaoInfo.class);
    target.homePageTipsTv = Utils.findRequiredViewAsType(source, R.id.home_page_tips_tv, "field 'homePageTipsTv'", TextView.class);
    target.homePageTipsLy = Utils.findRequiredViewAsType(source, R.id.home_page_tips_ly, "field 'homePageTipsLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied and cleared first, so a second call finds null and throws.
    HomePageYueGangFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, the fragment's null checks on views skip work for late callbacks.
    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.nextDrawInfo = null;
    target.shenxiaoinfo = null;
    target.homePageTipsTv = null;
    target.homePageTipsLy = null;
  }
}
