/*
 * Runs a four-tab screen whose tabs swap fragments inside the util_reward_fl frame. If a sticky
 * UtilRewardMainEvent is pending, registering with EventBus in onCreate delivers it at once, and
 * its handler fills utilSelectBall and the three info fields before selectTab(1) reads them. A tab
 * click goes onClick → selectTab → updateTabs, which restyles the tab bar and title and calls one
 * show method. Each show method creates its fragment on first use, adds it, hides every known
 * fragment and shows the chosen one in one transaction. The five fragment fields are shared state,
 * and onCreate re-links them after a restore so that no fragment is added twice.
 */
package hk.dorvira.hkm6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.bean.util.UtilMyRecordInfoEvent;
import hk.dorvira.hkm6.bean.util.UtilPeiLvInfo;
import hk.dorvira.hkm6.bean.util.UtilRewardActivityBaseInfo;
import hk.dorvira.hkm6.bean.util.UtilRewardMainEvent;
import hk.dorvira.hkm6.bean.util.UtilRewardRecentlyLotteryRecordInfo;
import hk.dorvira.hkm6.bean.util.UtilSelectBall;
import hk.dorvira.hkm6.bean.util.UtilSelectBallEvent;
import hk.dorvira.hkm6.fragment.UtilRewardDrawCalendarFragment;
import hk.dorvira.hkm6.fragment.UtilRewardDrawCalendarTWFragment;
import hk.dorvira.hkm6.fragment.UtilRewardPeiLvFragment;
import hk.dorvira.hkm6.fragment.UtilRewardRecentlyLotteryRecordFragment;
import hk.dorvira.hkm6.fragment.UtilRewardSelectBallFragment;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UtilRewardActivity extends BaseActivity
        implements  View.OnClickListener,
                    UtilRewardSelectBallFragment.FragmentInteractionListener {

    /**
     * Its id is the container that every show method passes to transaction.add; the field itself
     * is only bound and cleared.
     */
    @BindView(R.id.util_reward_fl)          FrameLayout utilRewardFl;

    @BindView(R.id.main_activity_title_tv)         TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)         TextView mainActivityTitleRemarkTv;

    /**
     * Its selected state marks tab 1 as current, and onClick also reads it to decide whether the
     * toolbar text may open the record screen.
     */
    @BindView(R.id.selectBallButton)    ImageButton SelectBallButton;
    @BindView(R.id.selectBallTV)           TextView SelectBallTv;
    @BindView(R.id.selectBallButton_ly)    LinearLayout SelectBallButtonLy;


    @BindView(R.id.riQiButton)          ImageButton RiQiButton;
    @BindView(R.id.riQiTV)                 TextView RiQiTv;
    @BindView(R.id.riQiButton_ly)          LinearLayout RiQiButtonLy;

    @BindView(R.id.wangqiJiLuButton)    ImageButton WangqiJiLuButton;
    @BindView(R.id.wangqiJiLuTV)           TextView WangqiJiLuTv;
    @BindView(R.id.wangqiJiLuButton_ly)    LinearLayout WangqiJiLuButtonLy;

    @BindView(R.id.peiLvButton)         ImageButton PeiLvButton;
    @BindView(R.id.peilvTV)                TextView PeiLvTv;
    @BindView(R.id.peiLvButton_ly)         LinearLayout PeiLvButtonLy;

    /**
     * Set only by the sticky event handler and null until then; updateTabs falls back to a fixed
     * title while it is null, and showPeiLv reads the reward type from it.
     */
    UtilSelectBall utilSelectBall;

    @BindView(R.id.goback_bt_ry)   RelativeLayout gobackBtRy;

    @BindView(R.id.toolbar_right_tv)     TextView toolbarRightTv;

    /**
     * Chooses between the two calendar fragments in updateTabs and is handed to those fragments
     * and to the record screen's event.
     */
    UtilRewardActivityBaseInfo activityBaseInfo;
    UtilRewardRecentlyLotteryRecordInfo recentlyLotteryRecordInfo;
    UtilPeiLvInfo peiLvInfo;

    /**
     * Each fragment field stays null until that tab is first shown or the fragment is re-linked
     * after a restore; a non-null value means the fragment is already in the manager, so the show
     * methods skip add.
     */
    UtilRewardSelectBallFragment selectBallFragment;
    UtilRewardDrawCalendarFragment drawCalendarFragment;
    UtilRewardDrawCalendarTWFragment drawCalendarTWFragment;
    UtilRewardRecentlyLotteryRecordFragment recentlyRecordFragment;
    UtilRewardPeiLvFragment peiLvFragment;

    /**
     * Thin entry point for tab changes; all work happens in updateTabs.
     */
    private void selectTab(int index) {
        updateTabs( index);
    }

    /**
     * Hides every fragment created so far, including the one the caller is about to show, so each
     * caller must call show after this inside the same transaction.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (selectBallFragment != null) {
            transaction.hide(selectBallFragment);
        }
        if (drawCalendarFragment != null) {
            transaction.hide(drawCalendarFragment);
        }
        if( recentlyRecordFragment != null ){
            transaction.hide(recentlyRecordFragment);
        }
        if( peiLvFragment != null ){
            transaction.hide(peiLvFragment);
        }
        if( drawCalendarTWFragment != null ){
            transaction.hide(drawCalendarTWFragment);
        }
    }

    private void showDrawCalendar() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Created only on the first visit, so the arguments "11", "22" and activityBaseInfo are
        // captured at that moment; later visits reuse the instance unchanged.
        if (drawCalendarFragment == null) {
            drawCalendarFragment = UtilRewardDrawCalendarFragment.newInstance("11", "22", activityBaseInfo);
            transaction.add(R.id.util_reward_fl, drawCalendarFragment);
        }
        hideFragments(transaction);
        // This runs after hideFragments, so show is the last call on the target fragment in this
        // transaction.
        transaction.show(drawCalendarFragment);
        transaction.commit();
    }

    /**
     * Used for tab 2 when activityBaseInfo is null or its reward type is not "MARK6".
     */
    private void showDrawCalendarTW() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (drawCalendarTWFragment == null) {
            drawCalendarTWFragment = UtilRewardDrawCalendarTWFragment.newInstance("11", "22", activityBaseInfo);
            transaction.add(R.id.util_reward_fl, drawCalendarTWFragment);
        }
        hideFragments(transaction);
        transaction.show(drawCalendarTWFragment);
        transaction.commit();
    }

    private void showPeiLv(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(peiLvFragment == null) {
            // Reads from utilSelectBall, so the sticky event must have set it before tab 4 is
            // first opened; a later peiLvInfo does not reach an existing fragment.
            peiLvFragment = UtilRewardPeiLvFragment.newInstance(utilSelectBall.getRewardType(),utilSelectBall.getGuangfangOrMingjianType(),peiLvInfo);
            transaction.add(R.id.util_reward_fl, peiLvFragment);
        }
        hideFragments(transaction);
        transaction.show(peiLvFragment);
        transaction.commit();
    }

    private void showRecentlyRecord(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(recentlyRecordFragment == null) {
            // Takes both values from recentlyLotteryRecordInfo, which must be set by the sticky
            // event before tab 3 is first opened.
            recentlyRecordFragment = UtilRewardRecentlyLotteryRecordFragment.newInstance(recentlyLotteryRecordInfo.getRewardType(),recentlyLotteryRecordInfo.getGuangfangOrMingjianType());
            transaction.add(R.id.util_reward_fl, recentlyRecordFragment);
        }
        hideFragments(transaction);
        transaction.show(recentlyRecordFragment);
        transaction.commit();
    }

    private void showSelectBall(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(selectBallFragment == null) {
            selectBallFragment = UtilRewardSelectBallFragment.newInstance("11", "22");
            transaction.add(R.id.util_reward_fl, selectBallFragment);
        }
        hideFragments(transaction);
        transaction.show(selectBallFragment);
        transaction.commit();
    }

    /**
     * The back area finishes the screen; the four tab layouts and the toolbar text share this
     * activity's onClick, which tells them apart by view id.
     */
    private void initListeners() {
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SelectBallButtonLy.setOnClickListener(this);
        RiQiButtonLy.setOnClickListener(this);
        WangqiJiLuButtonLy.setOnClickListener(this);
        PeiLvButtonLy.setOnClickListener(this);
        toolbarRightTv.setOnClickListener( this);
    }

    /**
     * Being sticky, this runs during register in onCreate when an event is already cached, and on
     * the main thread, so the fields are set before the first tab is drawn.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void SettingActivityDataEventBus(UtilRewardMainEvent event) {

        utilSelectBall= event.getXutilRewardInterface().getUtilSelectBall();
        String guangfangmingjian= event.getCaipiaotype();

        // Re-posted as sticky so that any subscriber registering later, such as a fragment created
        // afterwards, still receives the selected ball and type.
        EventBus.getDefault().postSticky(new UtilSelectBallEvent(utilSelectBall,guangfangmingjian));

        // These are only stored here; the tab methods read them when a fragment is first created.
        activityBaseInfo = event.getXutilRewardInterface().getMyRecord();
        recentlyLotteryRecordInfo = event.getXutilRewardInterface().getUtilRewardRecentlyLotteryRecord();
        peiLvInfo = event.getXutilRewardInterface().getUtilRewardPeiLv();

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_util_reward;
    }

    @Override
    public void initView() {

    }

    @Override//toolbar初始化
    public void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
    }

    @Override//捕抓点击事件
    public void onClick(View v) {

        // Tab indexes 1 to 4 here must match the branches in updateTabs.
        switch (v.getId()){
            case R.id.selectBallButton_ly:
                selectTab(1);
                break;
            case R.id.riQiButton_ly:
                selectTab(2);
                break;
            case R.id.wangqiJiLuButton_ly:
                selectTab(3);
                break;
            case R.id.peiLvButton_ly:
                selectTab(4);
                break;
            case R.id.toolbar_right_tv:
                // Acts only while tab 1 is selected; the event is posted sticky before
                // startActivity so it is already cached for any subscriber that registers once the
                // new screen starts.
                if(SelectBallButton.isSelected()) {
                    EventBus.getDefault().postSticky(new UtilMyRecordInfoEvent(activityBaseInfo, null));
                    startActivity(new Intent(this, MyRecordActivity.class));
                }
                break;
            default:
                break;
        }

    }

    @Override//生命周期回调函数
    public void onCreate(Bundle savedInstanceState) {

        // Registering before super.onCreate lets a pending sticky event fill the data fields
        // before anything else in this method, including selectTab(1), reads them.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

        // After a restore the fragment manager recreates the fragments itself; re-linking them
        // here stops the show methods from adding second copies.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                // Only the first matching instanceof branch runs for each fragment.
                if (f instanceof UtilRewardSelectBallFragment) selectBallFragment = (UtilRewardSelectBallFragment) f;
                else if (f instanceof UtilRewardDrawCalendarTWFragment) drawCalendarTWFragment = (UtilRewardDrawCalendarTWFragment) f;
                else if (f instanceof UtilRewardDrawCalendarFragment) drawCalendarFragment = (UtilRewardDrawCalendarFragment) f;
                else if (f instanceof UtilRewardRecentlyLotteryRecordFragment) recentlyRecordFragment = (UtilRewardRecentlyLotteryRecordFragment) f;
                else if (f instanceof UtilRewardPeiLvFragment) peiLvFragment = (UtilRewardPeiLvFragment) f;
            }
            // Restored fragments are not built through newInstance, so the freshly delivered
            // activityBaseInfo is pushed into them here.
            if (drawCalendarFragment != null) drawCalendarFragment.setActivityInfo(activityBaseInfo);
            if (drawCalendarTWFragment != null) drawCalendarTWFragment.setRewardInfo(activityBaseInfo);
        }

        initListeners();

        // The screen always opens on tab 1, even after a restore.
        selectTab( 1 );

    }

    @Override
    protected void onDestroy() {
        // Unregistering stops further event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {

        super.onStart();

    }

    /**
     * First resets all four tabs to unselected and grey, then styles the tab for index and shows
     * its fragment; an index outside 1 to 4 leaves every tab grey, keeps the title and shows no
     * fragment.
     */
    public void updateTabs(int index) {
        this.SelectBallButton.setSelected(false);
        this.RiQiButton.setSelected(false);
        this.WangqiJiLuButton.setSelected(false);
        this.PeiLvButton.setSelected(false);
        this.SelectBallTv.setSelected(false);
        this.RiQiTv.setSelected(false);
        this.WangqiJiLuTv.setSelected(false);
        this.PeiLvTv.setSelected(false);
        this.SelectBallTv.setTextColor(getResources().getColor(R.color.gray_ball_point));
        this.RiQiTv.setTextColor(getResources().getColor(R.color.gray_ball_point));
        this.WangqiJiLuTv.setTextColor(getResources().getColor(R.color.gray_ball_point));
        this.PeiLvTv.setTextColor(getResources().getColor(R.color.gray_ball_point));
        if (index == 1) {
            this.SelectBallButton.setSelected(true);
            this.SelectBallTv.setTextColor(getResources().getColor(R.color.lemon));
            if (this.utilSelectBall != null) {
                this.mainActivityTitleTv.setText(this.utilSelectBall.getActivityName());
                // Only null hides the remark; an empty string keeps it visible with no text.
                if (this.utilSelectBall.getActivityTitleRemark() == null) {
                    this.mainActivityTitleRemarkTv.setVisibility(View.GONE);
                } else {
                    this.mainActivityTitleRemarkTv.setText(this.utilSelectBall.getActivityTitleRemark());
                    this.mainActivityTitleRemarkTv.setVisibility(View.VISIBLE);
                }
            } else {
                this.mainActivityTitleTv.setText(getString(R.string.select_ball));
            }
            this.toolbarRightTv.setText(getString(R.string.record));
            this.toolbarRightTv.setVisibility(View.VISIBLE);
            showSelectBall();
        }
        if (index == 2) {
            this.RiQiButton.setSelected(true);
            this.RiQiTv.setTextColor(getResources().getColor(R.color.lemon));
            this.mainActivityTitleTv.setText(getString(R.string.draw_calendar));
            this.toolbarRightTv.setVisibility(View.GONE);
            this.mainActivityTitleRemarkTv.setVisibility(View.GONE);
            // Example: a reward type of "MARK6" shows the plain calendar; a null activityBaseInfo
            // or any other type shows the TW calendar.
            if (this.activityBaseInfo == null || !this.activityBaseInfo.getRewardType().equals("MARK6")) {
                showDrawCalendarTW();
            } else {
                showDrawCalendar();
            }
        }
        if (index == 3) {
            this.WangqiJiLuButton.setSelected(true);
            this.WangqiJiLuTv.setTextColor(getResources().getColor(R.color.lemon));
            this.mainActivityTitleTv.setText(getString(R.string.recently_record));
            this.toolbarRightTv.setVisibility(View.GONE);
            this.mainActivityTitleRemarkTv.setVisibility(View.GONE);
            showRecentlyRecord();
        }
        if (index == 4) {
            this.PeiLvButton.setSelected(true);
            this.PeiLvTv.setTextColor(getResources().getColor(R.color.lemon));
            this.mainActivityTitleTv.setText(getString(R.string.pei_lv));
            this.toolbarRightTv.setVisibility(View.GONE);
            this.mainActivityTitleRemarkTv.setVisibility(View.GONE);
            showPeiLv();
        }
    }

}
