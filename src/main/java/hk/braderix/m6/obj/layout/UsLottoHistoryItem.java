package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * History row with draw date fields, sorted and unsorted result lists, and a score string.
 */
public class UsLottoHistoryItem {
    public String draw_date = "";
    public String draw_kei = "";
    public String draw_date_week = "";
    public List<Integer> sort_result;
    public List<Integer> unsort_result;
    public String score = "";
}
