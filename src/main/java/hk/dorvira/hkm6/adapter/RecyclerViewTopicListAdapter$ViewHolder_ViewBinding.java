/*
 * Connects the ad-row holder of RecyclerViewTopicListAdapter to the FrameLayout that receives its
 * native ad view. The constructor sets that one field, and unbind, allowed once, clears it.
 */
package hk.dorvira.hkm6.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;

public class RecyclerViewTopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewTopicListAdapter.ViewHolder target;

  public RecyclerViewTopicListAdapter$ViewHolder_ViewBinding(
      RecyclerViewTopicListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.newImageAdsFl = Utils.findRequiredViewAsType(source, R.id.newImageAds_fl, "field 'newImageAdsFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewTopicListAdapter.ViewHolder target = this.target;
    // Because the first unbind clears target, a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newImageAdsFl = null;
  }
}
