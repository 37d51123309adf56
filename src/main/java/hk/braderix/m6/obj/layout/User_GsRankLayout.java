package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Reply of the title (gs) rank request; no field of it is read yet.
 */
public class User_GsRankLayout extends BaseLayout {
}
