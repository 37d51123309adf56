package hk.braderix.m6.obj.layout;

/**
 * Prize table of LI_HE_CHAI_39; all fields come from LotteryInfoLhcItemBase.
 */
public class LotteryInfo39Item extends LotteryInfoLhcItemBase {
}
