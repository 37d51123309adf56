package hk.dorvira.hkm6.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.ads.AdView;
import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.adapter.RecyclerViewNotificationAdapter;
import hk.dorvira.hkm6.base.BaseActivity;
import hk.dorvira.hkm6.bean.homepage.RefreshNotificationReceiverEven;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.widget.loadding.LoadingView;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

/**
 * Lists the messages of one type, taken from the "type" intent extra, for the current user. Rows
 * with user_id 0 are included for every user. The visibility of opeartAction is the edit-mode
 * state; the delete and select-all controls act only on the adapter's selection.
 */
public class NotificationActivity extends BaseActivity implements  RecyclerViewNotificationAdapter.OnNotificationClickListener, RecyclerViewNotificationAdapter.SelectionCallback {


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
    @BindView(R.id.select_item)
    Button selectItem;
    @BindView(R.id.delete)
    Button delete;
    @BindView(R.id.opeartAction)
    LinearLayout opeartAction;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.notificationRv)
    RecyclerView notificationRv;
    @BindView(R.id.mProgressBar)
    LoadingView mProgressBar;
    @BindView(R.id.jiazaishuju)
    Button jiazaishuju;

    RecyclerViewNotificationAdapter adapter;
    /**
     * Keyed by message_id in query order. The adapter is built on this same map instance, so
     * clearing or refilling it changes what the list shows on the next notify.
     */
    LinkedHashMap items = new LinkedHashMap();
    LinearLayoutManager layoutManager;

    String type;
    boolean editMode = false;
    String userId = "";



    /**
     * onStart calls this each time the screen becomes visible. The adapter is built only once, but
     * messages are reloaded on every call.
     */
    private void setupAdapter() {
        if (adapter == null) {
            adapter = new RecyclerViewNotificationAdapter(NotificationActivity.this, items);
            adapter.setOnNotificationClickListener(NotificationActivity.this);
            adapter.setSelectionCallback(this);
            layoutManager = new LinearLayoutManager(NotificationActivity.this);
            notificationRv.setLayoutManager(layoutManager);
            notificationRv.setAdapter(adapter);
        }

        loadMessages();

    }

    /**
     * With nothing selected, only a toast is shown and no dialog opens. Confirming deletes the
     * selection, leaves edit mode, clears the selection and reloads.
     */
    private void showDeleteDialog() {
        if (adapter != null) {
            if (adapter.getSelectedItems().size() == 0) {
                Toast.makeText(this, getString(R.string.notification_select_first_toast), Toast.LENGTH_SHORT).show();
                return;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_theme);
            builder.setTitle(getString(R.string.notification_delete_title));
            builder.setMessage(getString(R.string.dialog_title_notice));
            builder.setCancelable(false);
            builder.setNegativeButton(getString(R.string.cancel_edit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.setPositiveButton(R.string.confirm_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {


                    if (deleteSelected()) {
                        Toast.makeText(NotificationActivity.this.context, getString(R.string.notification_delete_success_toast), Toast.LENGTH_SHORT).show();

                        if (opeartAction.getVisibility() == View.VISIBLE) {
                            opeartAction.setVisibility(View.GONE);
                            editMode = false;
                            selectItem.setText(getString(R.string.notification_select_all));
                            toolbarRightTv.setText("编辑");

                        } else if (opeartAction.getVisibility() == View.GONE) {
                            opeartAction.setVisibility(View.VISIBLE);
                            editMode = true;
                            toolbarRightTv.setText("取消");

                        }

                        // loadMessages finishes on a worker thread and notifies the adapter again
                        // once the items are refilled.
                        if (adapter != null) {
                            adapter.getSelectedItems().clear();
                            loadMessages();
                            adapter.notifyDataSetChanged();
                        }
                    }


                }
            });

            builder.show();


        }

    }




    /**
     * Returns without loading when type is null. The query runs off the main thread; the adapter
     * is only notified from the UI callback.
     */
    private void loadMessages() {

        if (type == null) return;

        mProgressBar.setVisibility(View.VISIBLE);

        new Thread(new Runnable() {
            @Override
            public void run() {

                final LinkedHashMap loaded = new LinkedHashMap();

                try {

                    // is_read sorts ascending, so unread rows come first. Only create_time is
                    // descending, so each group shows newest first. userId is "0" when no user is
                    // stored, which matches only user_id 0 rows.
                    List<MessageRemote> messageRemotes = DataSupport.where("type = ? and ( user_id = ? or user_id = 0 ) ", type,userId).order("is_read ,create_time desc").find(MessageRemote.class);

                    if (messageRemotes != null) {


                        for (int i = 0; i < messageRemotes.size(); i++) {

                            // A duplicate message_id replaces the earlier value but keeps the
                            // earlier position in the map.
                            loaded.put(messageRemotes.get(i).getMessage_id(), messageRemotes.get(i));

                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so the progress bar is hidden even when the query throws. A
                    // failed query looks the same as an empty list.
                    NotificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            items.clear();
                            items.putAll(loaded);
                            if (items.size() == 0) {
                                Toast.makeText(NotificationActivity.this.context, R.string.notification_list_empty_toast, Toast.LENGTH_LONG).show();
                            }
                            mProgressBar.setVisibility(View.GONE);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }

            }

        }).start();
    }





    @Subscribe(threadMode =ThreadMode.MAIN )
    public void RefreshNotificationReceiverEven(RefreshNotificationReceiverEven refreshNotificationReceiverEven) {

        loadMessages();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void initData() {


        // An unmatched type leaves the title unchanged.
        if (type.equals("tt_reply_msg")) {
            mainActivityTitleTv.setText(R.string.notification_reply_title);


        } else if (type.equals("tt_sys_msg")) {
            mainActivityTitleTv.setText(R.string.notification_system_title);
        } else if (type.equals("tt_follow_msg")) {
            mainActivityTitleTv.setText(R.string.notification_follow_title);
        }


        gobackBtRy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbarRightTv.setText(R.string.notification_edit);
        toolbarRightTv.setVisibility(View.VISIBLE);
        toolbarRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Entering or leaving edit mode always clears the selection, so no stale checks
                // carry over.
                if (opeartAction.getVisibility() == View.VISIBLE) {
                    opeartAction.setVisibility(View.GONE);

                    editMode = false;
                    selectItem.setText(getString(R.string.notification_select_all));

                    if ((adapter != null)) {
                        adapter.getSelectedItems().clear();

                        adapter.notifyDataSetChanged();
                    }


                    toolbarRightTv.setText(R.string.notification_edit);

                } else if (opeartAction.getVisibility() == View.GONE) {
                    opeartAction.setVisibility(View.VISIBLE);

                    editMode = true;

                    if (adapter != null) {
                        adapter.getSelectedItems().clear();
                        adapter.notifyDataSetChanged();
                    }



                    toolbarRightTv.setText(R.string.cancel_edit);
                }


            }
        });

        selectItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The select-all state lives in the button label, compared against the string
                // resource. onSelectionCountChanged keeps the label in step with manual selection.
                if (selectItem.getText().toString().equals(getString(R.string.notification_select_all))) {

                    selectAll();

                    if (adapter != null) adapter.notifyDataSetChanged();

                    selectItem.setText(getString(R.string.notification_unselect_all));

                } else if (selectItem.getText().toString().equals(getString(R.string.notification_unselect_all))) {

                    if ((adapter != null)) {
                        adapter.getSelectedItems().clear();

                        adapter.notifyDataSetChanged();

                        selectItem.setText(getString(R.string.notification_select_all));
                    }

                }

            }
        });


        delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                showDeleteDialog();

            }
        });


        jiazaishuju.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                SharedPreferencesUtil.getInstance().putString("read_message_time", "0");

                MessageRemote mr = new MessageRemote();

                mr.setTitle("title" + 0);

                mr.setMessage_id(String.valueOf(0));
                mr.setContent("content" + 0);
                mr.setReceive_time(new Date());
                mr.setIs_read(false);
                mr.setType("tt_sys_msg");
                mr.setUser_id("0");

                mr.setUrl("http://www.app-vendor.example/privacy/ios_hkm6_zh_CN.html");


            }
        });
    }

    @Override
    public boolean isSelectionMode() {
        return editMode;
    }

    /**
     * Returns the result of save(). On any exception the in-memory flag is set back to unread and
     * false is returned.
     */
    @Override
    public boolean onItemClicked(String key) {
        boolean success = false;

        try {
            MessageRemote messageRemote = (MessageRemote) items.get(key);

            messageRemote.setIs_read(true);
            success = messageRemote.save();

        } catch (Exception e) {

            System.out.println("setHas_Read Exception" + e.toString());
            MessageRemote messageRemote = (MessageRemote) items.get(key);
            if (messageRemote != null) messageRemote.setIs_read(false);
        }

        return success;
    }

    /**
     * Example: selected "a" and "b" give "a,b,". Quotes are doubled, the trailing comma is dropped
     * and the rest is wrapped as "('a,b')". Commas then become "','", giving "('a','b')". Returns
     * false, after a toast, when nothing is selected.
     */
    public boolean deleteSelected() {
        boolean delete_success = true;

        if (adapter != null && adapter.getSelectedItems().size() > 0) {

            String message_ids = getSelectedIds();

            // ids go into a quoted SQL list, so embedded quotes are doubled
            message_ids = message_ids.replace("'", "''");
            // Cannot fail on an empty string here. The size check above guarantees at least one
            // id, and each id ends with a comma.
            message_ids = "('" + message_ids.substring(0, message_ids.length() - 1) + "')";
            message_ids = message_ids.replaceAll(",", "','");
            String sql = "delete from messageremote where message_id in " + message_ids;

            Connector.getDatabase().execSQL(sql);


        } else {
            Toast.makeText(context, "没有选择需要删除的数据", Toast.LENGTH_SHORT).show();
            delete_success = false;

        }
        return delete_success;
    }

    /**
     * A non-empty URL always wins. Without one, the topic opens only when topic_id is non-empty;
     * otherwise the click does nothing.
     */
    @Override
    public void onNotificationClick(View v, int position, MessageRemote messageRemote) {

        if (messageRemote.getUrl() == null || messageRemote.getUrl().equals("")) {

            if (messageRemote.getTopic_id() != null && !messageRemote.getTopic_id().equals("")) {
                Intent intent = new Intent(NotificationActivity.this, TopicDetailActivity.class);
                System.out.println("key.getPost_id()--" + messageRemote.getPost_id());
                intent.putExtra("topid", messageRemote.getTopic_id());
                intent.putExtra("postid", messageRemote.getPost_id());
                startActivity(intent);


            }
        } else {

            Intent intent = new Intent(NotificationActivity.this, ShowWebSiteActivity.class);
            intent.putExtra("url", messageRemote.getUrl());


            intent.putExtra("Title", getString(R.string.notification_center_title));

            startActivity(intent);

        }

    }


    public void selectAll() {

        for (int i = 0; i < items.keySet().toArray().length; i++) {

            if (adapter != null) {
                // Each selected key maps to itself, so getSelectedIds reads the message_id from
                // the map values.
                adapter.getSelectedItems().put(items.keySet().toArray()[i], items.keySet().toArray()[i]);
            }
        }
    }


    /**
     * type and userId are read before super.onCreate, so they are already set for anything the
     * base class runs during it. Registration is undone in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        userId=SharedPreferencesUtil.getInstance().getString("user_id", "0");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onStart() {
        super.onStart();

        setupAdapter();

    }

    @Override
    public void onSelectionCountChanged(int totalCount, int selectedCount) {
        // An empty list never counts as all selected, so the label stays on the select-all text.
        if (selectedCount == totalCount && selectedCount != 0) {
            selectItem.setText(R.string.notification_unselect_all);
        }else{
            selectItem.setText(R.string.notification_select_all);

        }
    }


    /**
     * Returns each selected value followed by a comma, e.g. "a,b,". Returns "" when nothing is
     * selected or there is no adapter. The adapter is also notified.
     */
    public String getSelectedIds() {

        String message_ids = "";
        if (adapter != null) {

            for (Object key : adapter.getSelectedItems().keySet()) {

                message_ids += (adapter.getSelectedItems().get(key) + ",");

            }


            adapter.notifyDataSetChanged();
        }

        return message_ids;
    }
}
