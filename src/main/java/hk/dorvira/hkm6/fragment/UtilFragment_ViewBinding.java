/*
 * Connects UtilFragment's utilRecyclerView field to the view with that id in the inflated layout
 * and nulls it on unbind; target is cleared first, so a second unbind throws
 * IllegalStateException.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class UtilFragment_ViewBinding implements Unbinder {
  private UtilFragment target;

  public UtilFragment_ViewBinding(UtilFragment target, View source) {
    this.target = target;

    target.utilRecyclerView = Utils.findRequiredViewAsType(source, R.id.utilRecyclerView, "field 'utilRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UtilFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.utilRecyclerView = null;
  }
}
