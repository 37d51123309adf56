/*
 * Binds the easyRecyclerView view into UserListFragment's field when constructed and sets it to
 * null on unbind. The target is cleared first, so a second unbind throws.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

public class UserListFragment_ViewBinding implements Unbinder {
  private UserListFragment target;

  public UserListFragment_ViewBinding(UserListFragment target, View source) {
    this.target = target;

    // Fails at bind time if R.id.easyRecyclerView is missing or is not an EasyRecyclerView.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easyRecyclerView, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
