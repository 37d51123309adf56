package hk.braderix.m6.obj.layout;

/**
 * Reply of login and user info; same fields as User_RegisterLayout.
 */
public class User_UserInfoLayout extends User_RegisterLayout {
}
