package hk.braderix.m6.obj.layout;

/**
 * Prize table of LI_HE_CHAI_38; all fields come from LotteryInfoLhcItemBase.
 */
public class LotteryInfo38Item extends LotteryInfoLhcItemBase {
}
