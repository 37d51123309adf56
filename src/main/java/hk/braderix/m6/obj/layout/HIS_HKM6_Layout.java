package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

/**
 * Response layout holding three history collections: two plain lists and a string-keyed map of
 * history lists.
 */
public class HIS_HKM6_Layout extends BaseLayout {
	public List<HistoryItem> lhc_history;
	public List<UsLottoHistoryItem> ttl_history;
	public Map<String, List<LotteryInfoHistoryItemBase>> tw_lot_history;
}
