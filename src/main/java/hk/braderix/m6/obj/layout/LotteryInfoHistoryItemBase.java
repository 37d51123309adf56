package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * One past Taiwan lottery draw. Subclasses add score.
 */
public class LotteryInfoHistoryItemBase {
    public String draw_date = "";
    public String draw_date_week = "";
    public String draw_kei = "";
    public String very_short_draw_kei = "";
    public List<Integer> sort_result;
    public String has_jia_cai = "";
    public List<Integer> sort_jia_cai_result;
}
