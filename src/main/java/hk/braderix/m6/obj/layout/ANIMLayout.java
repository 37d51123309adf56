/*
 * Response layout that adds an id string and a raw json string to BaseLayout.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

public class ANIMLayout extends BaseLayout {
    public String id;
    public String json;
}
