package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * Prize table of a liu he chai game played on a Taiwan draw: prize names, amounts and winning
 * bet counts, index by index.
 */
public class LotteryInfoLhcItemBase {
    public String bet_amount = "";
    public List<String> prize_name_arr;
    public List<String> prize_arr;
    public List<String> zhu_arr;
}
