package hk.braderix.m6.obj.layout;

/**
 * Fixture row with draw date and draw_kei; has_record defaults to empty.
 */
public class UsLottoFixtureItem {
    public String draw_date;
    public String draw_kei;
    public String has_record = "";
}
