/*
 * Hosts a UtilRewardDrawCalendarFragment fed with the record returned by
 * GangHaoUtilReward.getMyRecord. initView loads that record first and then places the fragment in
 * draw_calendar_fl, because the record is handed to the fragment when it is created. initData
 * wires the back button to close the screen and fills the back and title texts. The view fields
 * are filled by DrawCalendarActivity_ViewBinding.
 */
package hk.dorvira.hkm6.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.AnimationBaseActivity;
import hk.dorvira.hkm6.bean.util.GangHaoUtilReward;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.fragment.UtilRewardDrawCalendarFragment;

import java.util.ArrayList;
import java.util.List;

public class DrawCalendarActivity extends AnimationBaseActivity {
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.draw_calendar_fl)
    FrameLayout drawCalendarFl;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.toolbar_right_2_bt)
    ImageView toolbarRight2Bt;

    /**
     * Stays null until the first addCalendarFragment call, then keeps the same instance for this
     * activity.
     */
    UtilRewardDrawCalendarFragment calendarFragment;
    List records = new ArrayList();
    UtilRewardActivityBaseInfo rewardInfo;

    /**
     * Builds one transaction: when no fragment exists yet it creates one with rewardInfo and swaps
     * it into draw_calendar_fl, then it shows and commits. A later call reuses the existing
     * instance and only shows it.
     */
    private void addCalendarFragment() {
        FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (calendarFragment == null) {
            calendarFragment = UtilRewardDrawCalendarFragment.newInstance("11", "22", rewardInfo);
            // replace, not add: a fragment restored after recreation has lost rewardInfo, and it
            // would stay beneath the new one.
            mFragmentTransaction.replace(R.id.draw_calendar_fl, calendarFragment);
        }
        // Runs on both paths, so an existing fragment that was hidden becomes visible again.
        mFragmentTransaction.show(calendarFragment);
        mFragmentTransaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back closes this screen, returning to whatever launched it.
                DrawCalendarActivity.this.finish();
            }
        });

        gobackBtTv.setText(getString(R.string.back_label));
        mainActivityTitleTv.setText(getString(R.string.title_draw_calendar));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draw_calendar;
    }

    @Override
    public void initView() {
        GangHaoUtilReward gangHaoUtilReward = new GangHaoUtilReward(DrawCalendarActivity.this);
        // Must come before addCalendarFragment, which passes rewardInfo into the fragment's
        // newInstance; called the other way round, the fragment would get null.
        rewardInfo = gangHaoUtilReward.getMyRecord();
        addCalendarFragment();
    }

    /**
     * Left empty; the toolbar texts are set in initData instead.
     */
    @Override
    public void initToolbar() {

    }


}
