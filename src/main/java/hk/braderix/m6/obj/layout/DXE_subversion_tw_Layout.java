package hk.braderix.m6.obj.layout;

import java.util.List;
import java.util.Map;

/**
 * Extends DXELayout with one ttl_ result and its interval list, plus string-keyed tw_lot_ maps of
 * results and interval lists.
 */
public class DXE_subversion_tw_Layout extends DXELayout {
    public UsLottoItem ttl_result;
    public List<UsLottoDrawNumberIntervalItem> ttl_draw_number_interval;
    
    public Map<String, LotteryInfoItemBase> tw_lot_result;
    public Map<String, List<LottoDrawNumberIntervalItem>> tw_lot_draw_number_interval;
}
