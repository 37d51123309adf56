/*
 * Holds the string fields of one entry and gives it a natural order: descending by the seven
 * prize_N_zhu counts read as integers, then by the integers parsed from input.
 */
package hk.braderix.m6.obj.layout;

import hk.braderix.utils.CollectionUtils;

import java.util.List;

import common.ArrayJoiner;

public class INPUT_HK_item implements Comparable<INPUT_HK_item> {
	public String id;
    public String prize_1_zhu;
    public String prize_2_zhu;
    public String prize_3_zhu;
    public String prize_4_zhu;
    public String prize_5_zhu;
    public String prize_6_zhu;
    public String prize_7_zhu;
    public String is_bingo;
    public String bingo_count;
    public String bingo_detail;
    public String is_duo_kei;
    public String duo_kei_parent_id;
    public String is_duo_kei_jin_duo_bao;
    public String duo_kei_over_prize;
    public String is_duo_kei_over_prize;
    public String type;
    public String input;
    public String zhu;
    public String remark;
    public String index = "";
    public String smart_gen_parent_id;
	public String can_edit;
	public String can_delete;
	
	/**
	 * Returns prize_2 minus prize_1, so the larger count sorts first; for "5" and "3" it gives -2.
	 */
	public int compare(final String prize_1, final String prize_2) {
		return toInt(prize_2) - toInt(prize_1);
	}
	
	/**
	 * A string ArrayJoiner.isEmpty accepts counts as 0; other non-numeric text makes parseInt
	 * throw NumberFormatException.
	 */
	public int toInt(final String str) {
		return ArrayJoiner.isEmpty(str) ? 0 : Integer.parseInt(str);
	}
	
	@Override
	public int compareTo(final INPUT_HK_item another) {
		int diff;
		// The counts are checked from prize_1_zhu to prize_7_zhu, and the first difference
		// decides.
		diff = compare(prize_1_zhu, another.prize_1_zhu); if (diff != 0) return diff;
		diff = compare(prize_2_zhu, another.prize_2_zhu); if (diff != 0) return diff;
		diff = compare(prize_3_zhu, another.prize_3_zhu); if (diff != 0) return diff;
		diff = compare(prize_4_zhu, another.prize_4_zhu); if (diff != 0) return diff;
		diff = compare(prize_5_zhu, another.prize_5_zhu); if (diff != 0) return diff;
		diff = compare(prize_6_zhu, another.prize_6_zhu); if (diff != 0) return diff;
		diff = compare(prize_7_zhu, another.prize_7_zhu); if (diff != 0) return diff;
		// When all seven counts tie, the input lists decide: the shorter list sorts first, and
		// lists of equal length are compared element by element in ascending order, so [1,4] comes
		// before [1,7].
		final List<Integer> intList_input = CollectionUtils.string2intList(input);
		final List<Integer> intList_anotherInput = CollectionUtils.string2intList(another.input);
		diff = intList_input.size() - intList_anotherInput.size();
		if (diff != 0) return diff;
		for (int i=0; i<intList_input.size(); i++) {
			final int n1 = intList_input.get(i);
			final int n2 = intList_anotherInput.get(i);
			if (n1 != n2) return n1 - n2;
		}
		return 0;
	}
}
