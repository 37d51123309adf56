/*
 * Fills a menu row holder's title and three buttons from the row view, and each lookup needs that
 * id with the stated widget type. unbind releases all four references, and a second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewCalculateMenuAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewCalculateMenuAdapter.CommonViewHolder target;

  public RecyclerViewCalculateMenuAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewCalculateMenuAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // The three button ids map in order to menuButton1 to menuButton3, matching the keys
    // button_name1 to button_name3 that the adapter reads.
    target.menuButton1 = Utils.findRequiredViewAsType(source, R.id.menu_button1, "field 'menuButton1'", Button.class);
    target.menuButton2 = Utils.findRequiredViewAsType(source, R.id.menu_button2, "field 'menuButton2'", Button.class);
    target.menuButton3 = Utils.findRequiredViewAsType(source, R.id.menu_button3, "field 'menuButton3'", Button.class);
  }

  @Override
  public void unbind() {
    RecyclerViewCalculateMenuAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.menuButton1 = null;
    target.menuButton2 = null;
    target.menuButton3 = null;
  }
}
