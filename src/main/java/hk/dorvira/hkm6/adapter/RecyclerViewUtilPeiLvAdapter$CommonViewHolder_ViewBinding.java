/*
 * Binds the six view fields of RecyclerViewUtilPeiLvAdapter.CommonViewHolder to views in a row
 * layout and clears them again. The constructor looks up each id in the source view, casts it and
 * fills the holder's field. unbind nulls the same fields and drops the target, so a second unbind
 * throws.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewUtilPeiLvAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewUtilPeiLvAdapter.CommonViewHolder target;

  public RecyclerViewUtilPeiLvAdapter$CommonViewHolder_ViewBinding(
      RecyclerViewUtilPeiLvAdapter.CommonViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name appears in that error message.
    target.title1Tv = Utils.findRequiredViewAsType(source, R.id.title_1_tv, "field 'title1Tv'", TextView.class);
    target.title1Ly = Utils.findRequiredViewAsType(source, R.id.title_1_ly, "field 'title1Ly'", LinearLayout.class);
    target.content1Tv = Utils.findRequiredViewAsType(source, R.id.content_1_tv, "field 'content1Tv'", TextView.class);
    target.content1Ly = Utils.findRequiredViewAsType(source, R.id.content_1_ly, "field 'content1Ly'", LinearLayout.class);
    target.content2Tv = Utils.findRequiredViewAsType(source, R.id.content_2_tv, "field 'content2Tv'", TextView.class);
    target.content2Ly = Utils.findRequiredViewAsType(source, R.id.content_2_ly, "field 'content2Ly'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewUtilPeiLvAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title1Tv = null;
    target.title1Ly = null;
    target.content1Tv = null;
    target.content1Ly = null;
    target.content2Tv = null;
    target.content2Ly = null;
  }
}
