/*
 * Binds and releases FaceImageSelectFragment's single RecyclerView field. The constructor finds
 * the view by id and type and throws if it is missing, and unbind clears the field, throwing if it
 * was already cleared.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class FaceImageSelectFragment_ViewBinding implements Unbinder {
    private FaceImageSelectFragment target;

    public FaceImageSelectFragment_ViewBinding(FaceImageSelectFragment target, View source) {
        this.target = target;

        target.recyclerViewFace = Utils.findRequiredViewAsType(source, R.id.recyclerView_face, "field 'recyclerViewFace'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FaceImageSelectFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewFace = null;
    }
}
