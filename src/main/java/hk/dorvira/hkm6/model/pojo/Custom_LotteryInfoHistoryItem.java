/*
 * Adds a score string to the base history item, starting empty rather than null.
 */
package hk.dorvira.hkm6.model.pojo;

import hk.braderix.m6.obj.layout.LotteryInfoHistoryItemBase;

public class Custom_LotteryInfoHistoryItem extends LotteryInfoHistoryItemBase {
    public String score = "";
}
