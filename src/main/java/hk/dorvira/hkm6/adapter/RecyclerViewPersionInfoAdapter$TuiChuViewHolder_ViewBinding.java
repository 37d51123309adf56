/*
 * Connects the log-out row holder's button and layout fields to views found by id in the row's
 * view, and unbind sets them back to null. A second unbind throws because the stored target is
 * already null.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewPersionInfoAdapter$TuiChuViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewPersionInfoAdapter.TuiChuViewHolder target;

  public RecyclerViewPersionInfoAdapter$TuiChuViewHolder_ViewBinding(RecyclerViewPersionInfoAdapter.TuiChuViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the view has no such id or the widget type differs.
    target.loginOutBt = Utils.findRequiredViewAsType(source, R.id.login_out_bt, "field 'loginOutBt'", Button.class);
    target.loginOutLy = Utils.findRequiredViewAsType(source, R.id.login_out_ly, "field 'loginOutLy'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewPersionInfoAdapter.TuiChuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginOutBt = null;
    target.loginOutLy = null;
  }
}
