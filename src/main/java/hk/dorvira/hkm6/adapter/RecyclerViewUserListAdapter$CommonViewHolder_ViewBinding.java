/*
 * Connects a CommonViewHolder of RecyclerViewUserListAdapter to the five child views of a user
 * row, and later detaches them. The constructor assigns each holder field from the row view;
 * unbind nulls those fields and forgets the holder, so it can run only once.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewUserListAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewUserListAdapter.CommonViewHolder target;

  public RecyclerViewUserListAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewUserListAdapter.CommonViewHolder target, View source) {
    this.target = target;

    // Each id must be present in source with the stated view type, or the lookup throws with the
    // field's description in the message.
    target.touxiangIv = Utils.findRequiredViewAsType(source, R.id.touxiangIv, "field 'touxiangIv'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.lvIv = Utils.findRequiredViewAsType(source, R.id.lvIv, "field 'lvIv'", ImageView.class);
    target.touxianIv = Utils.findRequiredViewAsType(source, R.id.touxianIv, "field 'touxianIv'", ImageView.class);
    target.recyclerView_item_ly = Utils.findRequiredViewAsType(source, R.id.recyclerView_item_ly, "field 'recyclerView_item_ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewUserListAdapter.CommonViewHolder target = this.target;
    // The first unbind clears target, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiangIv = null;
    target.userName = null;
    target.lvIv = null;
    target.touxianIv = null;
    target.recyclerView_item_ly = null;
  }
}
