package hk.dorvira.hkm6.model.pojo;

import hk.braderix.m6.obj.layout.LotteryInfo38Item;
import hk.braderix.m6.obj.layout.LotteryInfo39Item;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoLhcItemBase;

/**
 * Extends the base result with the liuHeChai38, liuHeChai39 and liuHeChai49 sub-results.
 */
public class Custom_LotteryInfoDLTItem extends LotteryInfoDLTItem {
    public LotteryInfo38Item liuHeChai38;
    public LotteryInfo39Item liuHeChai39;
    public LotteryInfoLhcItemBase liuHeChai49;
}
