/*
 * ButterKnife binding for the LIU_HE_CHAI fragment. The constructor finds each view by id in the
 * inflated layout and writes it into the fragment's fields, including a second CommonBallInfo for
 * te3wei, and unbind sets them back to null. A missing id or a wrong view type makes
 * findRequiredViewAsType throw during binding.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.homePageDetail.CommonBallInfo;
import hk.dorvira.hkm6.widget.homePageDetail.NextDrawInfo;

public class HomePageDetailLiuHeCaiFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind.
     */
    private HomePageDetailLiuHeCaiFragment target;

    public HomePageDetailLiuHeCaiFragment_ViewBinding(HomePageDetailLiuHeCaiFragment target, View source) {
        this.target = target;

        target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.commonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.te3wei = Utils.findRequiredViewAsType(source, R.id.te3wei, "field 'te3wei'", CommonBallInfo.class);
        target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.nextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
    }

    @Override
    public void unbind() {
        HomePageDetailLiuHeCaiFragment target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's handler tests swipeRefreshLayout for null after this.
        target.commonBallInfo = null;
        target.swipeRefreshLayout = null;
        target.te3wei = null;
        target.nextDrawInfo = null;
    }
}
