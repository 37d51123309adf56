/*
 * Binds the six view fields of RecyclerViewNotificationCenterAdapter.CommonViewHolder to children
 * of a row view and clears them again. Each view is found through Utils.findRequiredViewAsType,
 * which throws when an id is missing or has a different type. unbind clears the stored holder
 * before nulling the fields, so a second call throws IllegalStateException.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hk.dorvira.hkm6.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RecyclerViewNotificationCenterAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run.
   */
  private RecyclerViewNotificationCenterAdapter.CommonViewHolder target;

  public RecyclerViewNotificationCenterAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewNotificationCenterAdapter.CommonViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised if source lacks the view.
    target.titleLogo = Utils.findRequiredViewAsType(source, R.id.title_logo, "field 'titleLogo'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.notificationNumTv = Utils.findRequiredViewAsType(source, R.id.notification_num_tv, "field 'notificationNumTv'", TextView.class);
    target.imageNext = Utils.findRequiredViewAsType(source, R.id.image_next, "field 'imageNext'", ImageView.class);
    target.itemLy = Utils.findRequiredViewAsType(source, R.id.item_ly, "field 'itemLy'", RelativeLayout.class);
    target.diviImage = Utils.findRequiredViewAsType(source, R.id.divi_image, "field 'diviImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewNotificationCenterAdapter.CommonViewHolder target = this.target;
    // This check makes unbind single-use per instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references stops the holder from keeping the row's views reachable.
    target.titleLogo = null;
    target.title = null;
    target.notificationNumTv = null;
    target.imageNext = null;
    target.itemLy = null;
    target.diviImage = null;
  }
}
