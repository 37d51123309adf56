/*
 * Generated ButterKnife binding for HomePageDetail4XingFragment that looks up the four views by id
 * in the inflated layout and writes them into the fragment's fields. unbind nulls those fields and
 * the stored target, so a binding instance can be unbound only once.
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

public class HomePageDetail4XingFragment_ViewBinding implements Unbinder {
  private HomePageDetail4XingFragment target;

  /**
   * Each lookup throws if the id is absent or the view has another type, naming the quoted field
   * in the message.
   */
  public HomePageDetail4XingFragment_ViewBinding(HomePageDetail4XingFragment target,
      View source) {
    this.target = target;

    target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.HomePageDetailCommonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.HomePageDetailSwipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.HomePageDetailNextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
    target.xing4RewardResult = Utils.findRequiredViewAsType(source, R.id.xing4RewardResult, "field 'xing4RewardResult'", RewardResultInfo.class);
  }

  @Override
  public void unbind() {
    HomePageDetail4XingFragment target = this.target;
    // A second call finds target already null and throws; target is cleared before the fields so
    // this holds even if clearing them is interrupted.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBallInfo = null;
    target.swipeRefreshLayout = null;
    target.nextDrawInfo = null;
    target.xing4RewardResult = null;
  }
}
