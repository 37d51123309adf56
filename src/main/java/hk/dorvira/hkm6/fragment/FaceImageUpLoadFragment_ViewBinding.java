/*
 * Connects FaceImageUpLoadFragment to its layout: the constructor looks up the required
 * recyclerView by id and type and stores it in the fragment, and unbind nulls that field, throwing
 * if called a second time.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class FaceImageUpLoadFragment_ViewBinding implements Unbinder {
  private FaceImageUpLoadFragment target;

  public FaceImageUpLoadFragment_ViewBinding(FaceImageUpLoadFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceImageUpLoadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
