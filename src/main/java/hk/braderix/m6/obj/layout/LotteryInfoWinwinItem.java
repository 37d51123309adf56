package hk.braderix.m6.obj.layout;

/**
 * Subclass of LotteryInfoMainChaiItemBase that declares no members of its own.
 */
public class LotteryInfoWinwinItem extends LotteryInfoMainChaiItemBase {
}
