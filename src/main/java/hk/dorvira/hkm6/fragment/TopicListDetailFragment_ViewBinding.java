/*
 * Looks up the fragment's topic list view in the given layout when constructed, and clears that
 * reference on unbind, which may run only once.
 */
package hk.dorvira.hkm6.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.recyclerview.EasyRecyclerView;

public class TopicListDetailFragment_ViewBinding implements Unbinder {
    private TopicListDetailFragment target;

    public TopicListDetailFragment_ViewBinding(TopicListDetailFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this view or it is not an EasyRecyclerView.
        target.topicList = Utils.findRequiredViewAsType(source, R.id.topic_list, "field 'topicList'", EasyRecyclerView.class);
    }

    @Override
    public void unbind() {
        TopicListDetailFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicList = null;
    }
}
