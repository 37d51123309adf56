/*
 * Shows the most recently won records by hosting one fragment inside the recentlyLotteryFy frame.
 * initView reads the record info through GangHaoUtilReward and then places the fragment, passing
 * that info's reward type and the other type value to the fragment factory. initData wires the
 * back control to finish and sets the title texts. Views are bound through ButterKnife
 * annotations, and getLayoutId supplies the layout.
 */
package hk.dorvira.hkm6.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.util.GangHaoUtilReward;
import hk.dorvira.hkm6.bean.util.UtilRewardRecentlyLotteryRecordInfo;
import hk.dorvira.hkm6.fragment.UtilRewardRecentlyLotteryRecordFragment;

public class RecentlyLotteryRecordActivity extends AnimationBaseActivity {

    @BindView(R.id.go_back_bt)
    ImageView gobackBt;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.go_back_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.go_back_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.recentlyLotteryFy)
    FrameLayout recentlyLotteryFy;
    UtilRewardRecentlyLotteryRecordFragment rewardFragment;
    /**
     * Must be set before showRewardFragment runs, because the fragment's arguments are read from
     * it. initView assigns it right before that call.
     */
    UtilRewardRecentlyLotteryRecordInfo rewardInfo;

    private void showRewardFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Only the first call creates the fragment and adds it to the frame. Later calls reuse the
        // kept instance and just show it, so no second copy is stacked in the frame.
        if (rewardFragment == null) {
            rewardFragment = UtilRewardRecentlyLotteryRecordFragment.newInstance(
                    rewardInfo.getRewardType(),
                    rewardInfo.getGuangfangOrMingjianType()
            );
            transaction.add(R.id.recentlyLotteryFy, rewardFragment);
        }
        transaction.show(rewardFragment);
        // commit schedules the transaction. The fragment is attached later on the main thread, not
        // by the time this method returns.
        transaction.commit();
    }

    @Override
    public void initData() {
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gobackBtTv.setText(getString(R.string.goBack));
        mainActivityTitleTv.setText(getString(R.string.most_recently_won));
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recently_lottery_record;
    }

    @Override
    public void initView() {
        // A new GangHaoUtilReward is built on each initView call, with this activity passed to its
        // constructor.
        GangHaoUtilReward card = new GangHaoUtilReward(this);
        rewardInfo = card.getUtilRewardRecentlyLotteryRecord();
        showRewardFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
