/*
 * Binds the topicList view into TopicListFragment's field when constructed and clears it on
 * unbind. The target is dropped first, so a second unbind throws.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

public class TopicListFragment_ViewBinding implements Unbinder {
  private TopicListFragment target;

  public TopicListFragment_ViewBinding(TopicListFragment target, View source) {
    this.target = target;

    // Fails at bind time if R.id.topicList is missing or is not an EasyRecyclerView.
    target.topicList = Utils.findRequiredViewAsType(source, R.id.topicList, "field 'topicList'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicList = null;
  }
}
