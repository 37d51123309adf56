package hk.dorvira.hkm6.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.RecyclerViewNotificationCenterAdapter;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.bean.homepage.RefreshNotificationReceiverEven;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

/**
 * Shows three cards, each with an unread count. A card click opens NotificationActivity with the
 * matching message type.
 */
public class NotificationCenterActivity extends BaseActivity implements RecyclerViewNotificationCenterAdapter.NotificationCenterItemListener {

    @BindView(R.id.goback_bt_tv)
    TextView gobackBtTv;
    @BindView(R.id.goback_bt)
    ImageView gobackBt;
    @BindView(R.id.goback_bt_ry)
    RelativeLayout gobackBtRy;
    @BindView(R.id.main_activity_title_tv)
    TextView mainActivityTitleTv;
    @BindView(R.id.main_activity_title_remark_tv)
    TextView mainActivityTitleRemarkTv;
    @BindView(R.id.toolbar_right_2_bt)
    ImageView toolbarRight2Bt;
    @BindView(R.id.toolbar_right_bt)
    ImageView toolbarRightBt;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    RecyclerViewNotificationCenterAdapter adapter;

    LinkedHashMap items = new LinkedHashMap();
    LinearLayoutManager layoutManager;
    String userId = "";

    /**
     * userId is reread on each call, so a login change shows up on the next load. A row counts as
     * unread when is_read is "0" or NULL.
     */
    private void loadCards() {

        userId = SharedPreferencesUtil.getInstance().getString("user_id", "0");
        items.clear();
        int replyCount = DataSupport.where("type = ? and user_id = ? and (is_read = ? or is_read IS NULL) ", "tt_reply_msg", userId, "0") .count(MessageRemote.class);


        HashMap myhuifu = new HashMap();
        myhuifu.put("type", "reply");
        myhuifu.put("note_num", replyCount);
        myhuifu.put("title_image", R.drawable.notification_center_reply_icon);
        myhuifu.put("item_name", getString(R.string.notification_reply_title));
        myhuifu.put("has_next", true);
        myhuifu.put("divide", true);
        // Cards show in insertion order: reply, follow, system. Only the last card sets divide to
        // false.
        items.put("wodehuifu", myhuifu);


        int followCount = DataSupport.where("type = ? and user_id = ? and (is_read = ? or is_read IS NULL) ", "tt_follow_msg", userId,"0").count(MessageRemote.class);


        HashMap myguangzhu = new HashMap();
        myguangzhu.put("type", "guangzhu");
        myguangzhu.put("note_num", followCount);
        myguangzhu.put("title_image", R.drawable.notification_center_follow_icon);
        myguangzhu.put("item_name", getString(R.string.notification_follow_title));
        myguangzhu.put("has_next", true);
        myguangzhu.put("divide", true);
        items.put("wodeguangzhu", myguangzhu);


        // Unlike the other two counts, this one also includes user_id 0 rows, matching the query
        // in NotificationActivity.
        int sysCount = DataSupport.where("type = ? and ( user_id = ? or user_id = 0 ) and (is_read = ? or is_read IS NULL) ", "tt_sys_msg", userId, "0").count(MessageRemote.class);


        HashMap systtongzhi = new HashMap();
        systtongzhi.put("type", "xitongxiaoxi");
        systtongzhi.put("note_num", sysCount);
        systtongzhi.put("title_image", R.drawable.notification_center_system_icon);
        systtongzhi.put("item_name", getString(R.string.notification_system_title));
        systtongzhi.put("has_next", true);
        systtongzhi.put("divide", false);
        items.put("xitongxiaoxi", systtongzhi);


        // The adapter holds this same map, so later loads only need a notify.
        if (adapter == null) {

            adapter = new RecyclerViewNotificationCenterAdapter(this, items);
            adapter.setItemListener(this);
            layoutManager = new LinearLayoutManager(NotificationCenterActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {

            adapter.notifyDataSetChanged();


        }


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshNotificationReceiverEven(RefreshNotificationReceiverEven refreshNotificationReceiverEven) {

        loadCards();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_center;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {


        gobackBtRy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mainActivityTitleTv.setText(R.string.notification_center_title);


    }


    @Override
    public void onItemClick(View v, int position, String key) {
        // A card type that matches none of the branches starts the activity with no "type" extra.
        String type = (String) ((HashMap) items.get(key)).get("type");
        Intent intent = new Intent(this, NotificationActivity.class);


        if (type.equals("reply")) {


            intent.putExtra("type", "tt_reply_msg");


        } else if (type.equals("xitongxiaoxi")) {
            intent.putExtra("type", "tt_sys_msg");
        } else if (type.equals("guangzhu")) {
            intent.putExtra("type", "tt_follow_msg");
        }

        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);


        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * Counts are recomputed each time the screen becomes visible, so messages read in the list are
     * reflected on return.
     */
    @Override
    protected void onStart() {
        super.onStart();

        loadCards();

    }
}
