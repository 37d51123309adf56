/*
 * Sets the two view fields of UtilRewardRecentlyLotteryRecordFragment from the inflated layout and
 * clears them on unbind. The constructor fails if either id is missing or of the wrong type.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UtilRewardRecentlyLotteryRecordFragment_ViewBinding implements Unbinder {
  private UtilRewardRecentlyLotteryRecordFragment target;

  public UtilRewardRecentlyLotteryRecordFragment_ViewBinding(UtilRewardRecentlyLotteryRecordFragment target, View source) {
    this.target = target;

    target.homePageRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'homePageRv'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UtilRewardRecentlyLotteryRecordFragment target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homePageRv = null;
    target.swipeRefreshLayout = null;
  }
}
