/*
 * Connects a CommonViewHolder to the views inside its row layout and later releases them. The
 * constructor fills every view field of the holder from the row view in one pass, and unbind
 * clears the same fields, so the holder's views can be used only between those two calls.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.MyGridView;
import hk.dorvira.hkm6.widget.topic.LinkView;

public class RecyclerViewTopicDetailListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewTopicDetailListAdapter.CommonViewHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to the field's type; a missing id
   * or a view of another class throws IllegalStateException naming the field in the quoted text,
   * so every layout used with CommonViewHolder must contain all seventeen ids.
   */
  public RecyclerViewTopicDetailListAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewTopicDetailListAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.touxiangIv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiangIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.userShenfen = Utils.findRequiredViewAsType(source, R.id.user_shenfen, "field 'userShenfen'", TextView.class);
    target.userLvIm = Utils.findRequiredViewAsType(source, R.id.user_lv_im, "field 'userLvIm'", ImageView.class);
    target.userTouxianIm = Utils.findRequiredViewAsType(source, R.id.user_touxian_im, "field 'userTouxianIm'", ImageView.class);
    target.userInfoLy = Utils.findRequiredViewAsType(source, R.id.user_info_ly, "field 'userInfoLy'", LinearLayout.class);
    target.teChang = Utils.findRequiredViewAsType(source, R.id.te_chang, "field 'teChang'", TextView.class);
    target.userLou = Utils.findRequiredViewAsType(source, R.id.user_lou, "field 'userLou'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'createTime'", TextView.class);
    target.recyclerViewItemLy = Utils.findRequiredViewAsType(source, R.id.recycler_view_item_ly, "field 'recyclerViewItemLy'", LinearLayout.class);
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.topic_title, "field 'topicTitle'", TextView.class);
    target.topicContent = Utils.findRequiredViewAsType(source, R.id.topic_content, "field 'topicContent'", LinkView.class);
    target.xiugai = Utils.findRequiredViewAsType(source, R.id.xiugai, "field 'xiugai'", TextView.class);
    target.jubao = Utils.findRequiredViewAsType(source, R.id.jubao, "field 'jubao'", TextView.class);
    target.replyLy = Utils.findRequiredViewAsType(source, R.id.reply_ly, "field 'replyLy'", LinearLayout.class);
    target.imageGridview = Utils.findRequiredViewAsType(source, R.id.image_gridview, "field 'imageGridview'", MyGridView.class);
    target.imageGridLy = Utils.findRequiredViewAsType(source, R.id.image_grid_ly, "field 'imageGridLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewTopicDetailListAdapter.CommonViewHolder target = this.target;
    // target is cleared before the fields are nulled, which makes unbind a one-shot call: a second
    // call finds null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views; code that reads these
    // fields after unbind gets null.
    target.touxiangIv = null;
    target.userName = null;
    target.userShenfen = null;
    target.userLvIm = null;
    target.userTouxianIm = null;
    target.userInfoLy = null;
    target.teChang = null;
    target.userLou = null;
    target.createTime = null;
    target.recyclerViewItemLy = null;
    target.topicTitle = null;
    target.topicContent = null;
    target.xiugai = null;
    target.jubao = null;
    target.replyLy = null;
    target.imageGridview = null;
    target.imageGridLy = null;
  }
}
