/*
 * Shows the topics of one user by placing a TopicListFragment in the user_topic_list container.
 * onCreate keeps the "Id" extra as userId before the base onCreate runs. initData then makes the
 * back area call finish, sets the user_topics title and calls showUserTopics. showUserTopics wraps
 * userId in a TopicUserListBean and passes that bean to the fragment.
 */
package hk.dorvira.hkm6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.bean.topic.TopicUserListBean;
import hk.dorvira.hkm6.fragment.TopicListFragment;

public class UserTopicListActivity extends BaseActivity {


    TopicListFragment topicFragment;
    /**
     * This is null when the Intent carries no "Id" extra. It is passed to the bean unchanged.
     */
    String userId;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity__title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity__title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)//右边按钮
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;

    @BindView(R.id.user_topic_list)
    FrameLayout userTopicList;
    @BindView(R.id.adView)
    AdView adView;

    private void showUserTopics() {
        // The bean takes this activity in its constructor and carries the target user id. The
        // fragment receives it as its third argument, alongside two empty strings.
        TopicUserListBean bean = new TopicUserListBean(this);
        bean.setTarget_user_id(userId);
        topicFragment = TopicListFragment.newInstance("", "",bean);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in user_topic_list before adding this one, so
        // repeated calls do not stack lists.
        beginTransaction.replace(R.id.user_topic_list, topicFragment);
        beginTransaction.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_topic_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // userId is read before the base onCreate, so it is already set when initData builds the
        // fragment from it.
        userId = intent.getStringExtra("Id");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        gobackBtRy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mainActivityTitleTv.setText(getString(R.string.user_topics));
        showUserTopics();
    }
}
