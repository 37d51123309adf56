/*
 * Binds the topicList view from the given layout into TopicListDetailReplyFirstFragment when
 * constructed and sets it back to null on unbind.
 */
package hk.dorvira.hkm6.fragment;

import hk.dorvira.hkm6.R;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

public class TopicListDetailReplyFirstFragment_ViewBinding implements Unbinder {
  private TopicListDetailReplyFirstFragment target;

  public TopicListDetailReplyFirstFragment_ViewBinding(TopicListDetailReplyFirstFragment target,
      View source) {
    this.target = target;

    target.topicList = Utils.findRequiredViewAsType(source, R.id.topicList, "field 'topicList'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    TopicListDetailReplyFirstFragment target = this.target;
    // The target is dropped before the field is cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicList = null;
  }
}
