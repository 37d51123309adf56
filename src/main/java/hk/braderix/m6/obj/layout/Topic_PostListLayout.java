package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

/**
 * One page of a topic's posts. pager, total_page, size_per_page and push_current_page_index
 * hold numbers as strings.
 */
public class Topic_PostListLayout extends BaseLayout {
    public TopicItem topic;
    public PostItem post_main;
    public List<PostItem> post_list;
    public String pager;
    public String total_page;
    public String size_per_page;
    public String push_current_page_index;
}
