package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * One past Mark Six draw: the UsLottoHistoryItem fields plus the special number, the tail
 * numbers (tw) and te3wei.
 */
public class HistoryItem extends UsLottoHistoryItem {
    public String special = "";
    public List<String> sort_tw;
    public String te3wei = "";
}
