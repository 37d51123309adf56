package hk.braderix.m6.obj.layout;

/**
 * One Taiwan lottery fixture; same fields as UsLottoFixtureItem.
 */
public class LottoFixtureItem extends UsLottoFixtureItem {
}
