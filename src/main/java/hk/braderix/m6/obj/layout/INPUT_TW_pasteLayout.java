package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;

/**
 * A shared record: the draw it belongs to and its tickets, one list per input type.
 */
public class INPUT_TW_pasteLayout extends BaseLayout {
    public String game_name;
    public String type;
    public String draw_kei;
    public String draw_kei_very_short;
    public String draw_date;
    public String draw_date_week;
    public List<INPUT_TW_paste_item> hkhao_item;
    public List<INPUT_TW_paste_item> twhao_item;
    public List<INPUT_TW_paste_item> t3w_item;
    public List<INPUT_TW_paste_item> tbhao_item;
    public List<INPUT_TW_paste_item> tiandi_item;
}
