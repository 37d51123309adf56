/*
 * Wires HomePageDetail3XingFragment to its layout: the constructor looks up four required views by
 * id and type and stores them in the fragment's fields, and unbind clears them again.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.RewardResultInfo;

public class HomePageDetail3XingFragment_ViewBinding implements Unbinder {
  private HomePageDetail3XingFragment target;

  public HomePageDetail3XingFragment_ViewBinding(HomePageDetail3XingFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type, so the layout must
    // contain all four ids with matching classes.
    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.commonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.xing3RewardResult = Utils.findRequiredViewAsType(source, R.id.xing3_reward_result, "field 'xing3RewardResult'", RewardResultInfo.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.next_draw_info, "field 'nextDrawInfo'", NextDrawInfo.class);
  }

  @Override
  public void unbind() {
    HomePageDetail3XingFragment target = this.target;
    // A second unbind throws, because the first call cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.xing3RewardResult = null;
    target.nextDrawInfo = null;
  }
}
