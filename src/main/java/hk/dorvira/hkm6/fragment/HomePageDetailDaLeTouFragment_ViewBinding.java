/*
 * ButterKnife.bind in the fragment's onCreateView builds this binder. It looks up eight views in
 * the inflated layout by id and writes them into the fragment's package-private fields. unbind
 * writes null back into the same fields, and it can do so only once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;
import hk.dorvira.hkm6.widget.homePageDetail.RewardResultInfo;

public class HomePageDetailDaLeTouFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks this binder as spent.
   */
  private HomePageDetailDaLeTouFragment target;

  /**
   * Each lookup throws if its id is missing from the layout or the view is not of the given class,
   * so the layout must contain all eight ids.
   */
  public HomePageDetailDaLeTouFragment_ViewBinding(HomePageDetailDaLeTouFragment target,
      View source) {
    this.target = target;

    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.commonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.deletouRewardResult = Utils.findRequiredViewAsType(source, R.id.deletouRewardResult, "field 'deletouRewardResult'", RewardResultInfo.class);
    target.lehecai49RewardResult = Utils.findRequiredViewAsType(source, R.id.lehecai49RewardResult, "field 'lehecai49RewardResult'", RewardResultInfo.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.nextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
    target.rewardJiacaiGrid = Utils.findRequiredViewAsType(source, R.id.rewardJiacaiGrid, "field 'rewardJiacaiGrid'", TextView.class);
    target.rewardJiacaiGirdLy = Utils.findRequiredViewAsType(source, R.id.rewardJiacaiGirdLy, "field 'rewardJiacaiGirdLy'", LinearLayout.class);
    target.jiacaiGrid = Utils.findRequiredViewAsType(source, R.id.jiacaiGrid, "field 'jiacaiGrid'", MyGridView.class);
  }

  @Override
  public void unbind() {
    HomePageDetailDaLeTouFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views after onDestroyView, and these nulls are what the
    // checks in messageHandler see.
    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.deletouRewardResult = null;
    target.lehecai49RewardResult = null;
    target.nextDrawInfo = null;
    target.rewardJiacaiGrid = null;
    target.rewardJiacaiGirdLy = null;
    target.jiacaiGrid = null;
  }
}
