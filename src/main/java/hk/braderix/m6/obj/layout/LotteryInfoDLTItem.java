package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * Adds the timing, score and jia cai (extra prize) fields to LotteryInfoMainChaiItemBase.
 */
public class LotteryInfoDLTItem extends LotteryInfoMainChaiItemBase {
    public String timestamp = "";
    public String last_update = "";
    public String score = "";
    public String time2draw = "";
    public String time2draw_sec = "";
    public List<Integer> sort_jia_cai_result;
    public List<Integer> unsort_jia_cai_result;
    public String prize_jia_cai = "";
    public String prize_name_jia_cai = "";
}
