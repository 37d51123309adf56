/*
 * Binder that ButterKnife builds for HomePageDetailJinCai539Fragment. Its constructor fills the
 * five view fields from the inflated layout by id, and unbind sets them back to null exactly once.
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

public class HomePageDetailJinCai539Fragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; after that, null marks the binder as spent.
   */
  private HomePageDetailJinCai539Fragment target;

  /**
   * Each lookup throws if its id is absent or the view has the wrong class, so the layout must
   * contain all five ids.
   */
  public HomePageDetailJinCai539Fragment_ViewBinding(HomePageDetailJinCai539Fragment target,
      View source) {
    this.target = target;

    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.commonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.jincai539RewardResult = Utils.findRequiredViewAsType(source, R.id.jincai539RewardResult, "field 'jincai539RewardResult'", RewardResultInfo.class);
    target.lehe39RewardResult = Utils.findRequiredViewAsType(source, R.id.lehe39RewardResult, "field 'lehe39RewardResult'", RewardResultInfo.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.nextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
  }

  @Override
  public void unbind() {
    HomePageDetailJinCai539Fragment target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what messageHandler's null checks see after onDestroyView.
    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.jincai539RewardResult = null;
    target.lehe39RewardResult = null;
    target.nextDrawInfo = null;
  }
}
