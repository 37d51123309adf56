package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

/**
 * Response layout for a page of topics, with the user profile, region and paging values.
 */
public class Topic_TopicListLayout extends BaseLayout {
	public UserProfileItem user_profile;
	public String region;
	public String total_page;
	public String size_per_page;
	public List<TopicItem> topic_list;
}
