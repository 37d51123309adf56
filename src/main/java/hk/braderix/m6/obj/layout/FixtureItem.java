package hk.braderix.m6.obj.layout;

/**
 * One Mark Six fixture; same fields as UsLottoFixtureItem.
 */
public class FixtureItem extends UsLottoFixtureItem {
}
