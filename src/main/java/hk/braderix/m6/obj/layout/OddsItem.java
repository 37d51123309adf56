package hk.braderix.m6.obj.layout;

/**
 * One odds row: the numbers it covers, the cost, the odds and the award.
 */
public class OddsItem {
    public String number = "";
    public String cheng_ben = "";
    public String prize_odds = "";
    public String prize_awards = "";
}
