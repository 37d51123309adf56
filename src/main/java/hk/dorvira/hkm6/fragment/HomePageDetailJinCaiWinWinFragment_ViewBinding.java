/*
 * Binds the fragment's view fields for ButterKnife. The constructor, reached through
 * ButterKnife.bind, finds each view by id in the inflated layout and assigns it to the matching
 * package-private field, and unbind clears those fields again. Utils.findRequiredViewAsType throws
 * when an id is missing or the view has another type, so the layout must contain all four views.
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

public class HomePageDetailJinCaiWinWinFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run.
     */
    private HomePageDetailJinCaiWinWinFragment target;

    public HomePageDetailJinCaiWinWinFragment_ViewBinding(HomePageDetailJinCaiWinWinFragment target, View source) {
        this.target = target;

        target.commonBallInfo = Utils.findRequiredViewAsType(source, R.id.commonBallInfo, "field 'commonBallInfo'", CommonBallInfo.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.shaungyingcaiRewardResult = Utils.findRequiredViewAsType(source, R.id.shaungyingcai_reward_result, "field 'shaungyingcaiRewardResult'", RewardResultInfo.class);
        target.nextDrawInfo = Utils.findRequiredViewAsType(source, R.id.nextDrawInfo, "field 'nextDrawInfo'", NextDrawInfo.class);
    }

    @Override
    public void unbind() {
        HomePageDetailJinCaiWinWinFragment target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null lets the fragment's handler see that the view is gone.
        target.commonBallInfo = null;
        target.swipeRefreshLayout = null;
        target.shaungyingcaiRewardResult = null;
        target.nextDrawInfo = null;
    }
}
