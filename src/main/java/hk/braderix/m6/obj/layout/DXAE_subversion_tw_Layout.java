/*
 * Extends DXAELayout with one ttl_ result plus its interval and history lists, and with three
 * string-keyed tw_lot_ maps holding a result, a history list or an interval list for each key.
 */
package hk.braderix.m6.obj.layout;

import java.util.List;
import java.util.Map;

public class DXAE_subversion_tw_Layout extends DXAELayout {
    public UsLottoItem ttl_result;
    public List<UsLottoDrawNumberIntervalItem> ttl_draw_number_interval;
    public List<UsLottoHistoryItem> ttl_history;
    
    public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;
    public Map<String, LotteryInfoItemBase> tw_lot_result;
    public Map<String, List<LottoDrawNumberIntervalItem>> tw_lot_draw_number_interval;
}
