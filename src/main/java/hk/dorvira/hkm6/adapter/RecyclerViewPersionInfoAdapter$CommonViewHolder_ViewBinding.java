/*
 * Connects the five view fields of the person-info adapter's common-row holder to views found by
 * id inside the row's view, and clears them again. The constructor keeps the holder and fills each
 * field with Utils.findRequiredViewAsType, which throws if an id is missing from the view or has
 * the wrong widget type. unbind sets the same fields back to null.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewPersionInfoAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewPersionInfoAdapter.CommonViewHolder target;

  public RecyclerViewPersionInfoAdapter$CommonViewHolder_ViewBinding(RecyclerViewPersionInfoAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.titleImageIv = Utils.findRequiredViewAsType(source, R.id.title_image_iv, "field 'titleImageIv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.divierIv = Utils.findRequiredViewAsType(source, R.id.divier_iv, "field 'divierIv'", ImageView.class);
    target.persionListItemLy = Utils.findRequiredViewAsType(source, R.id.persion_list_item_ly, "field 'persionListItemLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewPersionInfoAdapter.CommonViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleImageIv = null;
    target.title = null;
    target.content = null;
    target.divierIv = null;
    target.persionListItemLy = null;
  }
}
