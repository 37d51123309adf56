package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Reply of a new or changed topic or post: the item as saved.
 */
public class Topic_PostEditLayout extends BaseLayout {
    public TopicItem topic_item;
    public PostItem post_item;
}
