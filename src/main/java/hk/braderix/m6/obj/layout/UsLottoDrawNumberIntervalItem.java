package hk.braderix.m6.obj.layout;

/**
 * Interval row with a number and two special strings that default to empty.
 */
public class UsLottoDrawNumberIntervalItem {
    public String number;
    public String special_excluded = "";
    public String special_included = "";
}
