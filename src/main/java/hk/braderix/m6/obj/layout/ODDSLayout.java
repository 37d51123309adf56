package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Odds reply: the odds rows keyed by odds code.
 */
public class ODDSLayout extends BaseLayout {
    public HashMap<String, List<OddsItem>> odds;
}
