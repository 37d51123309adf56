/*
 * A plain holder of one listed ticket's fields with no behavior; every field is a public String,
 * so bet counts and win flags arrive as text and must be parsed before any arithmetic on them.
 */
package hk.braderix.m6.obj.layout;

/**
 * One saved ticket as listed. opt_zhu_N are the bets per option and opt_prize_zhu_N the winning
 * bets per option; numbers are held as strings.
 */
public class INPUT_TW_item {
    public String id;
    /**
     * index is the only field given a default, so it reads as "" rather than null when the reply
     * omits it; every other field here stays null.
     */
    public String index = "";
    public String type;
    public String input_type;
    public String input;
    public String is_bingo;
    public String bingo_detail;
    public String zhu;
    public String prize_zhu_1;
    public String prize_zhu_2;
    public String prize_zhu_3;
    public String prize_zhu_4;
    public String prize_zhu_5;
    public String prize_zhu_6;
    public String prize_zhu_7;
    public String prize_zhu_8;
    public String prize_zhu_9;
    public String prize_zhu_10;
    public String opt_zhu_1;
    public String opt_zhu_2;
    public String opt_zhu_3;
    public String opt_zhu_4;
    public String opt_zhu_5;
    public String opt_zhu_zheng;
    public String opt_zhu_zu;
    public String opt_zhu_dui;
    public String opt_prize_zhu_1;
    public String opt_prize_zhu_2;
    public String opt_prize_zhu_3;
    public String opt_prize_zhu_4;
    public String opt_prize_zhu_5;
    public String opt_prize_zhu_zheng;
    public String opt_prize_zhu_zu;
    public String opt_prize_zhu_dui;
    public String remark;
}
