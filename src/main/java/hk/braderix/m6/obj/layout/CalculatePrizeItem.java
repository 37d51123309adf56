package hk.braderix.m6.obj.layout;

/**
 * One prize level of a calculate_tool reply: its name, the winning bets and the bets checked.
 */
public class CalculatePrizeItem {
    public String prize_name = "";
    public String bingo_zhu = "";
    public String total_zhu = "";
}
