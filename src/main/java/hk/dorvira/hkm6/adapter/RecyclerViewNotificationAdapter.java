/*
 * Shows notification messages in a RecyclerView using two row layouts. One layout is for system
 * messages and the other is shared by reply and follow messages. Messages arrive as a
 * LinkedHashMap keyed by message id. Every lookup by position turns the key set into an array and
 * takes that index, so row order is the map's iteration order. onBindViewHolder picks the layout
 * through getItemViewType, fills the row and then attaches a click handler. A SelectionCallback
 * says whether selection mode is on. In that mode a click toggles the id in selectedIds; otherwise
 * a click goes to the callback and the OnNotificationClickListener, and opens
 * ShowNotificationTextContentActivity for messages that have neither a url nor a topic id.
 */
package hk.dorvira.hkm6.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hk.dorvira.hkm6.R;

import hk.dorvira.hkm6.activity.ShowNotificationTextContentActivity;
import hk.dorvira.hkm6.constant.persion_info;
import hk.dorvira.hkm6.model.db.MessageRemote;
import hk.dorvira.hkm6.util.Device.FormatUtils;
import hk.dorvira.hkm6.util.Glide.GlideLoadImageUtil;
import hk.dorvira.hkm6.util.SV;
import hk.dorvira.hkm6.util.ShowSmileContentInTopicDetailUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class RecyclerViewNotificationAdapter extends RecyclerView.Adapter implements View.OnClickListener, persion_info {
    private Context context;
    /**
     * Message id string to MessageRemote. The caller's map is stored as is, not copied.
     */
    LinkedHashMap messages;
    /**
     * View type codes returned by getItemViewType. Reply and follow rows share one layout and
     * holder.
     */
    static int TYPE_SYSTEM = 1;
    static int TYPE_REPLY = 2;
    static int TYPE_FOLLOW = 3;
    String forumSid = "";
    
    public RecyclerViewNotificationAdapter(Context context, LinkedHashMap messages) {
        this.context = context;
        
        SV server_selector = new SV(context);
        this.forumSid = server_selector.getForumSid();
        this.messages = messages;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these three codes, so the null branch is not reached
        // through it.
        if (viewType == TYPE_SYSTEM) {
            SystemViewHolder systemViewHolder = new SystemViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.recycler_view_notification_item, parent, false));
            return systemViewHolder;
        } else if (viewType == TYPE_REPLY || viewType == TYPE_FOLLOW) {
            ReplyViewHolder replyViewHolder = new ReplyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.recycler_view_notification_reply_item, parent, false));
            return replyViewHolder;
        } else {
            return null;
        }
    }

    private void bindSystemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // keySet().toArray() builds a new array on every call, so each bind costs time linear in
        // the number of messages. position must be below messages.size().
        String message_id =  (String) messages.keySet().toArray()[position];
        MessageRemote message = (MessageRemote) messages.get(message_id);
        SystemViewHolder systemViewHolder = ((SystemViewHolder) holder);
        // The checkbox column shows only when a callback is set and reports selection mode;
        // without a callback it stays hidden.
        if (this.selectionCallback != null && selectionCallback.isSelectionMode()) {
            systemViewHolder.selectDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            systemViewHolder.selectDeleteLayout.setVisibility(View.GONE);
        }
        // Checked state is set in both branches because holders are recycled. Setting it only on a
        // match would leave an earlier row's tick in place.
        if (selectedIds.containsKey(message.getMessage_id())) {
            systemViewHolder.selectDelete.setChecked(true);
        }else {
            systemViewHolder.selectDelete.setChecked(false);
        }
        
        // Read and unread messages get different title icons.
        if (message.is_read()) {
            systemViewHolder.titleIv.setImageDrawable(context.getResources().getDrawable(R.drawable.system_message_read_icon));
        } else {
            systemViewHolder.titleIv.setImageDrawable(context.getResources().getDrawable(R.drawable.system_message_unread_icon));
        }

        // Null fields are written as empty text so that a recycled row does not keep another
        // message's text.
        if (message.getTitle() != null) {
            systemViewHolder.title.setText(message.getTitle());
        } else {
            systemViewHolder.title.setText("");
        }
        if (message.getContent() != null) {
            systemViewHolder.content.setText(message.getContent());
        } else {
            systemViewHolder.content.setText("");
        }
        if (message.getCreate_time() != null) {
            systemViewHolder.createTime.setText(FormatUtils.getDescriptionTimeFromDate(message.getCreate_time()));
        } else {
            systemViewHolder.createTime.setText("");
        }
    }

    private void bindReplyViewHolder(RecyclerView.ViewHolder holder, int position) {

        String message_id =  (String) messages.keySet().toArray()[position];
        MessageRemote message = (MessageRemote) messages.get(message_id);
        ReplyViewHolder replyViewHolder = ((ReplyViewHolder) holder);

        // The new-message marker is visible only for unread messages.
        if (message.is_read()) {
            replyViewHolder.imageIsNew.setVisibility(View.GONE);
        } else {
            replyViewHolder.imageIsNew.setVisibility(View.VISIBLE);
        }

        
        if (this.selectionCallback != null && selectionCallback.isSelectionMode()) {
            replyViewHolder.selectDeleteLayout.setVisibility(View.VISIBLE);
        } else {
            replyViewHolder.selectDeleteLayout.setVisibility(View.GONE);
        }
        if (selectedIds.containsKey(message.getMessage_id())) {
            replyViewHolder.selectDelete.setChecked(true);
        } else {
            replyViewHolder.selectDelete.setChecked(false);
        }

        if (message.getNick_name() != null) {
            replyViewHolder.userName.setText(message.getNick_name());
        } else {
            replyViewHolder.userName.setText("");
        }
        if (message.getTitle() != null) {
            replyViewHolder.topicTitle.setText(message.getTitle());
        } else {
            replyViewHolder.topicTitle.setText("");
        }
        // Content is parsed as HTML, then the raw string and the parsed Spanned both go to
        // ShowSmileContentInTopicDetailUtil, which writes into replyUser.
        if (message.getContent() != null) {
            Spanned s1 = Html.fromHtml(message.getContent());
            ShowSmileContentInTopicDetailUtil.showSmileContentInTopicDetail(context, message.getContent(), replyViewHolder.replyUser, s1);
        } else {
            replyViewHolder.replyUser.setText("");
        }

        // Reply rows show the content line and hide the topic title; follow rows do the opposite.
        // The type is looked up again here rather than passed in.
        if (getItemViewType(position) == TYPE_REPLY) {
            replyViewHolder.topicTitle.setVisibility(View.GONE);
            replyViewHolder.replyUser.setVisibility(View.VISIBLE);
        } else if(getItemViewType(position) == TYPE_FOLLOW) {
            replyViewHolder.topicTitle.setVisibility(View.VISIBLE);
            replyViewHolder.replyUser.setVisibility(View.GONE);
        }
        if (message.getCreate_time() != null) {
            replyViewHolder.createTime.setText(FormatUtils.getDescriptionTimeFromDate(message.getCreate_time()));
        } else {
            replyViewHolder.createTime.setText("");
        }
        if (message.getAvatar() != null) {
            // No slash is inserted between forumSid and the avatar path, so the path must carry
            // its own separator.
            String image_url = "http://" + forumSid + message.getAvatar();
            GlideLoadImageUtil.loadCircleImage(context, image_url, replyViewHolder.touxiangIv);
        } else {
            // Rows without an avatar get the bundled default image, which also replaces any image
            // left by a recycled row.
            replyViewHolder.touxiangIv.setImageResource(R.drawable.default_avatar);
        }
    }


    /**
     * Attaches a click handler to the row container. The message id is resolved when the click
     * happens, using the position captured at bind time.
     */
    private void bindItemClick(final LinearLayout view, final CheckBox checkBox, int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message_id =  (String) messages.keySet().toArray()[position];
                // In selection mode a click toggles the item, otherwise it opens it
                if (selectionCallback.isSelectionMode()) {
                    // The toggle reads the checkbox's bound state, which reflects selectedIds at
                    // the last bind. A checked row is removed from selectedIds; an unchecked one
                    // is added with its id as both key and value.
                    if (checkBox.isChecked()) {
                        selectedIds.remove(message_id);
                    } else {
                        selectedIds.put(message_id, message_id);
                    }
                    // Reports the total and selected counts; for example, 10 messages with 3
                    // ticked gives (10, 3). The full refresh that follows redraws every checkbox
                    // from selectedIds.
                    selectionCallback.onSelectionCountChanged(messages.size(), selectedIds.size());
                    notifyDataSetChanged();
                } else {
                    // The list is refreshed only when the callback returns true.
                    if (selectionCallback != null && selectionCallback.onItemClicked(message_id)) {
                        notifyDataSetChanged();
                    }
                    // The listener receives a null view and the message at the captured position.
                    if (clickListener != null) {
                        MessageRemote message = (MessageRemote) messages.get(message_id);
                        clickListener.onNotificationClick(null ,position, message);
                    }

                    // Messages without a link or topic are shown as plain text
                    MessageRemote message = (MessageRemote) messages.get(message_id);
                    // The plain-text screen opens only when both url and topic id are empty
                    // strings. It receives the message id under the extra "primaryProduce_id".
                    if (message.getUrl().equals("") && message.getTopic_id().equals("")) {
                        SimpleDateFormat format = new SimpleDateFormat();
                        String pattern = "yyyy-MM-dd HH:mm";
                        format.applyPattern(pattern);
                        Intent intent = new Intent(context, ShowNotificationTextContentActivity.class);
                        intent.putExtra("primaryProduce_id", message.getMessage_id());
                        context.startActivity(intent);
                    }
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        // The item count follows the map's size, so it stays consistent with the position lookups
        // only while the map is unchanged between a notify call and the binds that follow.
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type string is mapped to a view type. For example, "tt_follow_msg" gives 3, and any
        // unrecognised string falls back to TYPE_SYSTEM.
        String message_id =  (String) messages.keySet().toArray()[position];
        MessageRemote message = (MessageRemote) messages.get(message_id);

        if (message.getType().equals("tt_sys_msg")) {
            return TYPE_SYSTEM;
        } else if (message.getType().equals("tt_reply_msg")) {
            return TYPE_REPLY;
        } else if (message.getType().equals("tt_follow_msg")) {
            return TYPE_FOLLOW;
        } else {
            return TYPE_SYSTEM;
        }

    }

    /**
     * Views of a system-message row, filled by ButterKnife.bind in the constructor through the
     * matching _ViewBinding class.
     */
    static class SystemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_iv)
        ImageView titleIv;
        @BindView(R.id.tubiao_layout)
        LinearLayout tubiaoLayout;
        @BindView(butterknife.R.id.title)
        TextView title;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.createTime)
        TextView createTime;
        @BindView(R.id.select_delete)
        CheckBox selectDelete;
        @BindView(R.id.select_delete_layout)
        LinearLayout selectDeleteLayout;
        @BindView(R.id.notification_listview_layout)
        LinearLayout notificationListviewLayout;

        SystemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    /**
     * Views shared by reply and follow rows. replyTime and replyLy are bound but not written by
     * this adapter.
     */
    static class ReplyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.touxiang_iv)
        ImageView touxiangIv;
        @BindView(R.id.image_is_new)
        ImageView imageIsNew;
        @BindView(R.id.user_name)
        TextView userName;
        @BindView(R.id.create_time)
        TextView createTime;
        @BindView(R.id.select_delete)
        CheckBox selectDelete;
        @BindView(R.id.select_delete_layout)
        LinearLayout selectDeleteLayout;
        @BindView(R.id.topic_title)
        TextView topicTitle;
        @BindView(R.id.reply_user)
        TextView replyUser;
        @BindView(R.id.reply_time)
        TextView replyTime;
        @BindView(R.id.reply_ly)
        RelativeLayout replyLy;
        @BindView(R.id.recycler_view_item_ly)
        LinearLayout recyclerViewItemLy;
        ReplyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Optional. While it is null, binding hides the selection checkboxes.
     */
    SelectionCallback selectionCallback;
    public void setSelectionCallback(SelectionCallback callback) {
        this.selectionCallback = callback;
    }
    /**
     * Ids of the ticked messages, each stored as both key and value. getSelectedItems returns this
     * same map, so changes made by the caller alter the checkbox state at the next bind.
     */
    Map selectedIds = new HashMap<String ,String>();
    public Map getSelectedItems() {
        return selectedIds;
    }
    public interface SelectionCallback {
        /**
         * When check or uncheck one item in list
         *
         * @param totalCount
         * @param selectedCount
         */
        public void onSelectionCountChanged(int totalCount, int selectedCount);

        /**
         * CLick one item in list
         *
         * @return true if the list should be refreshed
         */
        public boolean onItemClicked(String message_id);

        /**
         * @return true if current list is in selection mode,otherwise return false
         */
        public boolean isSelectionMode();
    }
    /**
     * Fills the row, then sets a new click listener, which replaces the one left on a recycled
     * view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_SYSTEM) {
            bindSystemViewHolder(holder, position);
            SystemViewHolder viewHolder = (SystemViewHolder) holder;
            bindItemClick(viewHolder.notificationListviewLayout, viewHolder.selectDelete, position);
        } else if (getItemViewType(position) == TYPE_REPLY || getItemViewType(position) == TYPE_FOLLOW) {
            bindReplyViewHolder(holder, position);
            ReplyViewHolder viewHolder = (ReplyViewHolder) holder;
            bindItemClick(viewHolder.recyclerViewItemLy, viewHolder.selectDelete, position);
        }
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Optional. It is called only on clicks made outside selection mode.
     */
    private OnNotificationClickListener clickListener;
    public void setOnNotificationClickListener(OnNotificationClickListener listener) {
        clickListener = listener;
    }
    public interface OnNotificationClickListener {
        void onNotificationClick(View view, int position, MessageRemote message);
    }
}
