package hk.braderix.m6.obj.layout;

/**
 * Draws since each Mark Six number last came out; same fields as UsLottoDrawNumberIntervalItem.
 */
public class DrawNumberIntervalItem extends UsLottoDrawNumberIntervalItem {
}
