package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

/**
 * The saved tickets of one game, type and draw, grouped by input type in input_item.
 */
public class INPUT_TW_listLayout extends BaseLayout {
    public String game_name;
    public String type;
    public String input_type;
    public String draw_kei;
    public String draw_kei_short;
    public String draw_kei_very_short;
    public String draw_date;
    public String draw_date_week;
    public Map<String, List<INPUT_TW_item>> input_item;
    public String req;
    public String remark;
}
