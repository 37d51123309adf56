/*
 * Binds the eleven view fields of RecyclerViewNotificationAdapter.ReplyViewHolder to children of a
 * row view and later clears them. The constructor looks up each id under source through
 * ButterKnife's Utils.findRequiredViewAsType, which throws if the id is missing or the view has a
 * different type. It also keeps the holder so that unbind can reach it. unbind works once per
 * instance: it drops the stored target before nulling the fields, so a second call throws
 * IllegalStateException.
 */
package hk.dorvira.hkm6.adapter;

import hk.dorvira.hkm6.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerViewNotificationAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this instance fills. It becomes null once unbind has run, and that null is
   * how a repeated unbind is detected.
   */
  private RecyclerViewNotificationAdapter.ReplyViewHolder target;

  public RecyclerViewNotificationAdapter$ReplyViewHolder_ViewBinding(
      RecyclerViewNotificationAdapter.ReplyViewHolder target, View source) {
    this.target = target;

    // The quoted text names the field in the error message raised when source has no view with
    // that id.
    target.touxiangIv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiangIv'", ImageView.class);
    target.imageIsNew = Utils.findRequiredViewAsType(source, R.id.image_is_new, "field 'imageIsNew'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.selectDelete = Utils.findRequiredViewAsType(source, R.id.select_delete, "field 'selectDelete'", CheckBox.class);
    target.selectDeleteLayout = Utils.findRequiredViewAsType(source, R.id.select_delete_layout, "field 'selectDeleteLayout'", LinearLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.replyUser = Utils.findRequiredViewAsType(source, R.id.reply_user, "field 'replyUser'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.reply_time, "field 'replyTime'", TextView.class);
    target.replyLy = Utils.findRequiredViewAsType(source, R.id.reply_ly, "field 'replyLy'", RelativeLayout.class);
    target.recyclerViewItemLy = Utils.findRequiredViewAsType(source, R.id.recycler_view_item_ly, "field 'recyclerViewItemLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewNotificationAdapter.ReplyViewHolder target = this.target;
    // Copying to a local and clearing this.target before touching the fields makes the instance
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference means the holder no longer keeps the row's views reachable.
    target.touxiangIv = null;
    target.imageIsNew = null;
    target.userName = null;
    target.createTime = null;
    target.selectDelete = null;
    target.selectDeleteLayout = null;
    target.topicTitle = null;
    target.replyUser = null;
    target.replyTime = null;
    target.replyLy = null;
    target.recyclerViewItemLy = null;
  }
}
