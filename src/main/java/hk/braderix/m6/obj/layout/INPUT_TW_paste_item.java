package hk.braderix.m6.obj.layout;

/**
 * One ticket of a shared record, with its bets and winning bets per option.
 */
public class INPUT_TW_paste_item {
    public String id;
    public String input;
    public String opt_zhu_1;
    public String opt_zhu_2;
    public String opt_zhu_3;
    public String opt_zhu_4;
    public String opt_prize_zhu_1;
    public String opt_prize_zhu_2;
    public String opt_prize_zhu_3;
    public String opt_prize_zhu_4;
    public String remark;
}
