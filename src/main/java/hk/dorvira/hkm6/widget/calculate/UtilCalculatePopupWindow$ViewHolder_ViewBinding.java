/*
 * Binds the six view fields of UtilCalculatePopupWindow.ViewHolder to views with matching ids in
 * an inflated layout, and clears them again on unbind.
 */
package hk.dorvira.hkm6.widget.calculate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UtilCalculatePopupWindow$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterward marks the binding as cleared.
   */
  private UtilCalculatePopupWindow.ViewHolder target;

  public UtilCalculatePopupWindow$ViewHolder_ViewBinding(UtilCalculatePopupWindow.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong type throws, so the inflated
    // layout must hold all six.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", LinearLayout.class);
    target.title2Tv = Utils.findRequiredViewAsType(source, R.id.title2Tv, "field 'title2Tv'", TextView.class);
    target.title2Ly = Utils.findRequiredViewAsType(source, R.id.title2_ly, "field 'title2Ly'", LinearLayout.class);
    target.listCalculateResult = Utils.findRequiredViewAsType(source, R.id.listCalculateResult, "field 'listCalculateResult'", ListView.class);
    target.topLy = Utils.findRequiredViewAsType(source, R.id.top_ly, "field 'topLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    UtilCalculatePopupWindow.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.title = null;
    target.title2Tv = null;
    target.title2Ly = null;
    target.listCalculateResult = null;
    target.topLy = null;
  }
}
