/*
 * Holds one Taiwan lottery result as public fields with no behavior; it extends
 * LotteryInfoItemBase, which declares nothing, so it can be typed as a tw_lot_result value, and
 * LotteryInfoDLTItem builds on it by adding fields.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * One Taiwan lottery result. String fields start empty, the lists start null.
 */
public class LotteryInfoMainChaiItemBase extends LotteryInfoItemBase {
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
    public String has_jia_cai = "";
    public String snow_ball = "";
    public String bet_amount = "";
    public List<String> prize_name_arr;
    public List<String> prize_arr;
    public List<String> zhu_arr;
}
