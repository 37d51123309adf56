package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Registration response layout carrying the new user_id and the user profile.
 */
public class User_RegisterLayout extends BaseLayout {
	public String user_id;
	public UserProfileItem user_profile;
}
