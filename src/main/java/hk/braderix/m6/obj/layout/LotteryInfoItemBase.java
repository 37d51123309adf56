package hk.braderix.m6.obj.layout;

/**
 * Common type of the values of tw_lot_result; each subclass declares its own fields.
 */
public class LotteryInfoItemBase {
}
