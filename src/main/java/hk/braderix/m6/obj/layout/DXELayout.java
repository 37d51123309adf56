package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

/**
 * Base of DXE_subversion_tw_Layout; it declares no field of its own.
 */
public class DXELayout extends BaseLayout {
}
