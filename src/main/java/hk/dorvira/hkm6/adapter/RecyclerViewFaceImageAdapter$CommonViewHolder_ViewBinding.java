/*
 * Fills the face image holder's single image view from the row view using the face_iv id, which
 * must exist as an ImageView, and nulls it on unbind. A repeated unbind throws
 * IllegalStateException since the target is already cleared.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewFaceImageAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewFaceImageAdapter.CommonViewHolder target;

  public RecyclerViewFaceImageAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewFaceImageAdapter.CommonViewHolder target, View source) {
    this.target = target;

    target.faceImage = Utils.findRequiredViewAsType(source, R.id.face_iv, "field 'faceImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecyclerViewFaceImageAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceImage = null;
  }
}
