/*
 * Extends DXAELayout with more result, history, draw-interval and fixture fields. The tw_lot_
 * fields map a string key to a list or a result, while the ttl_ fields hold one list or one item.
 * tw_lot_result uses Custom_LotteryInfoDLTItem, so each keyed result also carries its three extra
 * sub-results.
 */
package hk.dorvira.hkm6.model.pojo;

import hk.braderix.m6.obj.layout.DXAELayout;
import hk.braderix.m6.obj.layout.LotteryInfoHistoryItemBase;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.LottoFixtureItem;
import hk.braderix.m6.obj.layout.UsLottoDrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.UsLottoHistoryItem;
import hk.braderix.m6.obj.layout.UsLottoItem;

import java.util.List;
import java.util.Map;

public class DXAX_POJO extends DXAELayout {
    public List<UsLottoDrawNumberIntervalItem> ttl_draw_number_interval;
    public List<UsLottoHistoryItem> ttl_history;
    public UsLottoItem ttl_result;
    public Map<String, List<LottoDrawNumberIntervalItem>> tw_lot_draw_number_interval;
    public Map<String, List<LottoFixtureItem>> tw_lot_fixture;
    public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;
    public Map<String, Custom_LotteryInfoDLTItem> tw_lot_result;
}
