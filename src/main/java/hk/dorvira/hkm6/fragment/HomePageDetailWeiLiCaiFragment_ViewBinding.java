/*
 * Looks up the four views that the detail fragment uses in the inflated layout and stores each one
 * in its field on the fragment, then clears those fields again on unbind.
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

public class HomePageDetailWeiLiCaiFragment_ViewBinding implements Unbinder {
  private HomePageDetailWeiLiCaiFragment target;

  public HomePageDetailWeiLiCaiFragment_ViewBinding(HomePageDetailWeiLiCaiFragment target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has another type, so
    // the layout must contain all four.
    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.common_ball_info, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.weilicaiRewardResult = Utils.findRequiredViewAsType(source, R.id.weilicai_reward_result, "field 'weilicaiRewardResult'", RewardResultInfo.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.next_draw_info, "field 'nextDrawInfo'", NextDrawInfo.class);
  }

  @Override
  public void unbind() {
    HomePageDetailWeiLiCaiFragment target = this.target;
    // The target is cleared first, so a second call to unbind throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.weilicaiRewardResult = null;
    target.nextDrawInfo = null;
  }
}
