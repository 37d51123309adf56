package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

/**
 * One page of users; total_page and size_per_page hold numbers as strings.
 */
public class User_UserListLayout extends BaseLayout {
    public String total_page;
    public String size_per_page;
    public List<UserProfileItem> user_list;
}
