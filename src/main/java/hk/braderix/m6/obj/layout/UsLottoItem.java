package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * Extends LotteryInfoItemBase with timing, current-draw and next-draw strings, sorted and unsorted
 * result lists, and status flags; every string starts empty, while the two lists stay null until
 * assigned.
 */
public class UsLottoItem extends LotteryInfoItemBase {
    public String timestamp = "";
    public String seq = "";
    public String last_update = "";
    public String score = "";
    public String status = "";
    public String draw_date = "";
    public String draw_date_week = "";
    public String draw_kei = "";
    public String next_draw_date = "";
    public String next_draw_date_week = "";
    public String next_draw_kei = "";
    public List<Integer> sort_result;
    public List<Integer> unsort_result;
    public String is_new = "";
    public String time2draw_sec = "";
    public String time2draw = "";
}
