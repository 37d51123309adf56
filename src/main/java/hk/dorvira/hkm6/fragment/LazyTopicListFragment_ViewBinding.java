/*
 * Assigns the fragment's topicList from a view tree and clears it in unbind. A missing or mistyped
 * view fails at bind time, and a second unbind throws.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

public class LazyTopicListFragment_ViewBinding implements Unbinder {
  private LazyTopicListFragment target;

  public LazyTopicListFragment_ViewBinding(LazyTopicListFragment target, View source) {
    this.target = target;

    target.topicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topicList'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    LazyTopicListFragment target = this.target;
    // The target is cleared before the field, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicList = null;
  }
}
