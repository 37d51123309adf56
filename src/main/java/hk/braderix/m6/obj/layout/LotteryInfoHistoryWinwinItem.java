/*
 * History item that adds a score string, empty by default.
 */
package hk.braderix.m6.obj.layout;

public class LotteryInfoHistoryWinwinItem extends LotteryInfoHistoryItemBase {
	public String score = "";
}
