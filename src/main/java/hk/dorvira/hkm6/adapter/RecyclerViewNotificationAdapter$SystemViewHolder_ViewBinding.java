/*
 * Fills the eight view fields of RecyclerViewNotificationAdapter.SystemViewHolder from a row view
 * and clears them on unbind. Each lookup goes through Utils.findRequiredViewAsType, so a missing
 * or mistyped view fails in the constructor rather than later. unbind clears the stored holder
 * first, so calling it twice throws IllegalStateException.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerViewNotificationAdapter$SystemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null after unbind.
   */
  private RecyclerViewNotificationAdapter.SystemViewHolder target;

  public RecyclerViewNotificationAdapter$SystemViewHolder_ViewBinding(
      RecyclerViewNotificationAdapter.SystemViewHolder target, View source) {
    this.target = target;

    target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
    target.tubiaoLayout = Utils.findRequiredViewAsType(source, R.id.tubiao_layout, "field 'tubiaoLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The content view is found by an id taken from com.jph.takephoto's R class rather than the
    // app's own R.
    target.content = Utils.findRequiredViewAsType(source, com.jph.takephoto.R.id.content, "field 'content'", TextView.class);
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.selectDelete = Utils.findRequiredViewAsType(source, R.id.select_delete, "field 'selectDelete'", CheckBox.class);
    target.selectDeleteLayout = Utils.findRequiredViewAsType(source, R.id.select_delete_layout, "field 'selectDeleteLayout'", LinearLayout.class);
    target.notificationListviewLayout = Utils.findRequiredViewAsType(source, R.id.notification_listview_layout, "field 'notificationListviewLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewNotificationAdapter.SystemViewHolder target = this.target;
    // This guard turns a second unbind into an exception instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views reachable.
    target.titleIv = null;
    target.tubiaoLayout = null;
    target.title = null;
    target.content = null;
    target.createTime = null;
    target.selectDelete = null;
    target.selectDeleteLayout = null;
    target.notificationListviewLayout = null;
  }
}
