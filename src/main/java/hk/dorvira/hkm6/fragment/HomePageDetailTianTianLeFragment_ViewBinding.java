/*
 * ButterKnife binding for the TTL fragment. The constructor finds the three views by id in the
 * inflated layout and stores them in the fragment's fields, and unbind sets them to null.
 * findRequiredViewAsType throws if an id is absent or the view type differs.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;

public class HomePageDetailTianTianLeFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind.
     */
    private HomePageDetailTianTianLeFragment target;

    public HomePageDetailTianTianLeFragment_ViewBinding(HomePageDetailTianTianLeFragment target, View source) {
        this.target = target;

        target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.commonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
        target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.nextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HomePageDetailTianTianLeFragment target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The handler's null check on swipeRefreshLayout relies on this.
        target.commonBallInfo = null;
        target.nextDrawInfo = null;
        target.swipeRefreshLayout = null;
    }
}
