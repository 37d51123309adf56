package hk.braderix.m6.obj.layout;

/**
 * Adds the digit positions (thousand to one, for STAR_3 and STAR_4) and the second zone
 * (section2) to UsLottoDrawNumberIntervalItem.
 */
public class LottoDrawNumberIntervalItem extends UsLottoDrawNumberIntervalItem {
    public String thousand = "";
    public String hundred = "";
    public String ten = "";
    public String one = "";
    public String section2 = "";
}
