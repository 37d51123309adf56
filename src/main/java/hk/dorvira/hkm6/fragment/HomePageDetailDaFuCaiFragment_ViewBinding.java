/*
 * Generated ButterKnife binding for HomePageDetailDaFuCaiFragment that finds the four views by id
 * in the inflated layout and stores them in the fragment's fields. unbind clears the stored target
 * and nulls those fields, so each binding instance can be unbound only once.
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

public class HomePageDetailDaFuCaiFragment_ViewBinding implements Unbinder {
  private HomePageDetailDaFuCaiFragment target;

  public HomePageDetailDaFuCaiFragment_ViewBinding(HomePageDetailDaFuCaiFragment target,
      View source) {
    this.target = target;

    // Every lookup throws if the id is missing or the view is of another type, with the quoted
    // field name in the message.
    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.HomePageDetailCommonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.HomePageDetailSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.dafucaiRewardResult = Utils.findRequiredViewAsType(source, R.id.dafucaiRewardResult, "field 'dafucaiRewardResult'", RewardResultInfo.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.HomePageDetailNextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
  }

  @Override
  public void unbind() {
    HomePageDetailDaFuCaiFragment target = this.target;
    // A repeated call sees the cleared target and throws; target is nulled before the fields so
    // this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.dafucaiRewardResult = null;
    target.nextDrawInfo = null;
  }
}
