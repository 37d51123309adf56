/*
 * Connects a CommonViewHolder of RecyclerViewTopicListAdapter to the ten child views of a topic
 * row, and later detaches them. The constructor fills each holder field from the inflated row
 * view. unbind clears those fields and drops the link to the holder, so it is valid only once and
 * only after construction.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewTopicListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewTopicListAdapter.CommonViewHolder target;

  /**
   * Keeps the holder so that unbind can later null its fields; source is the inflated row that the
   * ids are looked up in.
   */
  public RecyclerViewTopicListAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewTopicListAdapter.CommonViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from source or the
    // view is not of the stated type, so every id here must exist in the topic row layout.
    target.touxiangIv = Utils.findRequiredViewAsType(source, R.id.touxiangIv, "field 'touxiangIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.watchTimes = Utils.findRequiredViewAsType(source, R.id.watchTimes, "field 'watchTimes'", TextView.class);
    target.replyTimes = Utils.findRequiredViewAsType(source, R.id.replyTimes, "field 'replyTimes'", TextView.class);
    target.recyclerViewItemLy = Utils.findRequiredViewAsType(source, R.id.recyclerView_item_ly, "field 'recyclerViewItemLy'", LinearLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topicTitle, "field 'topicTitle'", TextView.class);
    target.replyUser = Utils.findRequiredViewAsType(source, R.id.replyUser, "field 'replyUser'", TextView.class);
    target.replyTime = Utils.findRequiredViewAsType(source, R.id.replyTime, "field 'replyTime'", TextView.class);
    target.replyLy = Utils.findRequiredViewAsType(source, R.id.replyLy, "field 'replyLy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewTopicListAdapter.CommonViewHolder target = this.target;
    // The first call clears target, so a second call throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the holder's references to the row's views.
    target.touxiangIv = null;
    target.userName = null;
    target.createTime = null;
    target.watchTimes = null;
    target.replyTimes = null;
    target.recyclerViewItemLy = null;
    target.topicTitle = null;
    target.replyUser = null;
    target.replyTime = null;
    target.replyLy = null;
  }
}
