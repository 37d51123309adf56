package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

/**
 * Snapshot of the Mark Six result with the server settings and the marquee text; all start null.
 */
public class DXAELayout extends BaseLayout {
    public String msg;
    public Map<String, String> setting;
    public DrawInfoItem lhc_result;
    public List<DrawNumberIntervalItem> draw_number_interval;
}
