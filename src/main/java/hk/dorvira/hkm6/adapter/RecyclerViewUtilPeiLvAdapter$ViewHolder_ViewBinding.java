/*
 * Binding for RecyclerViewUtilPeiLvAdapter.ViewHolder: the constructor requires an ImageView with
 * id divi_image in the source view, and unbind reports the bindings as already cleared.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewUtilPeiLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecyclerViewUtilPeiLvAdapter$ViewHolder_ViewBinding(RecyclerViewUtilPeiLvAdapter.ViewHolder target, View source) {
    Utils.findRequiredViewAsType(source, R.id.divi_image, "field 'diviImage'", ImageView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
