/*
 * Extends BaseLayout with three history collections: a list of HistoryItem, a list of custom
 * history items, and custom history items grouped under string keys.
 */
package hk.dorvira.hkm6.model.pojo;

import hk.braderix.framework.servlet.json.layout.BaseLayout;
import hk.braderix.m6.obj.layout.HistoryItem;

import java.util.List;
import java.util.Map;

public class Custom_HIS_HKM6_Layout extends BaseLayout {
    public List<HistoryItem> lhc_history;
    public List<Custom_LotteryInfoHistoryItem> ttl_history;
    public Map<String, List<Custom_LotteryInfoHistoryItem>> tw_lot_history;
}
