/*
 * Fills an AddViewHolder's title text view and add layout from its row view. The lookup fails if
 * either id is missing or is another widget type, and unbind clears both fields.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewCalculateAdapter$AddViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewCalculateAdapter.AddViewHolder target;

  public RecyclerViewCalculateAdapter$AddViewHolder_ViewBinding(
      RecyclerViewCalculateAdapter.AddViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.addLy = Utils.findRequiredViewAsType(source, R.id.add_ly, "field 'addLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewCalculateAdapter.AddViewHolder target = this.target;
    // The stored target is nulled before the fields are cleared, so a second unbind call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.addLy = null;
  }
}
