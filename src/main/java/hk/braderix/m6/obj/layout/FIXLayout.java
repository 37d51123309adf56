package hk.braderix.m6.obj.layout;

import hk.braderix.framework.servlet.json.layout.BaseLayout;

import java.util.List;
import java.util.Map;

/**
 * Response layout holding three fixture collections: two plain lists and one string-keyed map of
 * lists.
 */
public class FIXLayout extends BaseLayout {
	public List<FixtureItem> lhc_fixture;
	public List<UsLottoFixtureItem> ttl_fixture;
	public Map<String, List<LottoFixtureItem>> tw_lot_fixture;
}
