/*
 * Turns stored ticket records into lists that a grid view can show, and totals their bet counts.
 * The public getGridView methods split an INPUT_TW_item's input string on "x", ",", ":" or "/" and
 * hand each piece to a private helper. The helper parses each number and appends a HashMap whose
 * only key, grid_image_item, holds a ball image taken from an image array at that number;
 * separator cells between groups hold drawable ids. Which image a number gets depends on is_bingo
 * and, for most helpers, on whether ReadHashMap.isThere finds the number in bingo_detail. The
 * Convert methods pull one String field out of each interval item, and getZhu sums the count
 * fields of a list of records.
 */
package hk.dorvira.hkm6.util;

import hk.dorvira.hkm6.R;

import hk.braderix.m6.obj.layout.DrawNumberIntervalItem;
import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.LottoDrawNumberIntervalItem;
import hk.dorvira.hkm6.constant.red_ballImage;
import hk.dorvira.hkm6.constant.ssq_ballImage;
import hk.dorvira.hkm6.constant.yellow_ballImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyRecordAdapterConventUtil {
	/**
	 * Copies the special_excluded field of each element, in order, into a new list. Every element
	 * must be a DrawNumberIntervalItem or the cast throws ClassCastException, and an empty input
	 * gives an empty list.
	 */
	public static List ConvertDrawNumberHkIntervalList(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((DrawNumberIntervalItem) list
					.get(index)).special_excluded;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Same walk as the other Convert methods, reading the hundred field of each
	 * LottoDrawNumberIntervalItem.
	 */
	public static List ConvertDrawNumberIntervalBaiList(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((LottoDrawNumberIntervalItem) list
					.get(index)).hundred;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Reads the one field of each LottoDrawNumberIntervalItem into a new list of the same length
	 * and order.
	 */
	public static List ConvertDrawNumberIntervalGeList(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((LottoDrawNumberIntervalItem) list
					.get(index)).one;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Reads special_excluded from LottoDrawNumberIntervalItem elements, unlike
	 * ConvertDrawNumberHkIntervalList, which casts to DrawNumberIntervalItem.
	 */
	public static List ConvertDrawNumberIntervalList(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((LottoDrawNumberIntervalItem) list
					.get(index)).special_excluded;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Reads the thousand field of each LottoDrawNumberIntervalItem.
	 */
	public static List ConvertDrawNumberIntervalQianList(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((LottoDrawNumberIntervalItem) list
					.get(index)).thousand;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Reads the section2 field of each LottoDrawNumberIntervalItem.
	 */
	public static List ConvertDrawNumberIntervalSection2List(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((LottoDrawNumberIntervalItem) list
					.get(index)).section2;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Reads the ten field of each LottoDrawNumberIntervalItem.
	 */
	public static List ConvertDrawNumberIntervalShiList(List list) {
		List outputList = new ArrayList();
		for (int index = 0; index < list.size(); index++) {
			String special_excludedzz = ((LottoDrawNumberIntervalItem) list
					.get(index)).ten;

			outputList.add(special_excludedzz);

		}
		return outputList;
	}

	/**
	 * Left-pads the integer in code with zeros to num digits, so ("7", 3) gives "007". A longer
	 * number such as "1234" comes back whole, and a code that is not an integer throws
	 * NumberFormatException to the caller.
	 */
	private static String autoGenericCode(String code, int num) {
		String result = "";
		// 保留num的位數
		// 0 代表前面補充0
		// num 代表長度
		// d 代表參數為整數型別
		result = String.format("%0" + num + "d", Integer.parseInt(code));
		return result;

	}

	/**
	 * Appends one map per comma-separated number in source to inputMappingList, picking from the
	 * ssq ball arrays at index equal to the number. With an empty is_bingo every number gets the
	 * normal image; otherwise numbers that isThere finds in bingo_detail keep it, and the rest get
	 * the ssq_no_lose image.
	 */
	private static void getGangHaoListFromString(String source,
			List inputMappingList, INPUT_TW_item inputItem) {
		String[] inputList = null;
		try {
			inputList = source.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				// Each token is handled in its own try, so a token that is not a number, falls
				// outside the image array, or is empty is skipped with a printed message while the
				// rest still go in. An empty source splits to one empty token, so it adds nothing.
				try {
					HashMap map = new HashMap();
					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item", ssq_ballImage.ssq_ballImage_2[Integer.valueOf(inputList[i])]);
					} else {
						// 判斷是否中獎
						if (ReadHashMap.isThere(inputItem.bingo_detail,
								inputList[i])) { // 中獎
							map.put("grid_image_item",
									ssq_ballImage.ssq_ballImage_2[Integer.valueOf(inputList[i])]);

						} else {
							// 未中獎
							map.put("grid_image_item",
									ssq_ballImage.ssq_no_lose_ballImage[Integer.valueOf(inputList[i])]);
						}
					}
					inputMappingList.add(map);
				} catch (Exception eex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯");
				}
			}
		}
	}

	/**
	 * Splits input on "x" into groups and draws each group with getList34XingFromString. A
	 * grid_separator_x_34xing cell goes between groups but not after the last, so "1,2x3" gives
	 * ball 1, ball 2, separator, ball 3.
	 */
	public static List getGridView34XingList(INPUT_TW_item inputItem) {
		List inputMap = new ArrayList();
		String[] inputList = null;

		try {
			inputList = inputItem.input.split("x");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		for (int i = 0; i < inputList.length; i++) {
			// 組合號碼部分
			getList34XingFromString(inputList[i], inputMap, inputItem);

			if (i != (inputList.length - 1)) {
				HashMap map = new HashMap();
				// 增加 x 符號
				map.put("grid_image_item", R.drawable.grid_separator_x_34xing);
				inputMap.add(map);
			}
		}
		return inputMap;
	}

	/**
	 * Draws one comma-separated group of yellow balls. When is_bingo is set, numbers missing from
	 * bingo_detail use yellow_grey_single_lose_ballImage, where getGridViewCommonList uses
	 * yellow_grey_lose_ballImage.
	 */
	public static List getGridView34XingMyRecordList(INPUT_TW_item inputItem) {
		List inputMap = new ArrayList();

		String[] inputList = null;

		try {

			inputList = inputItem.input.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				try {

					HashMap map = new HashMap();
					// 需要填入 無開獎圖片或者中獎圖片

					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
					} else {
						// 判斷是否有開獎
						if (ReadHashMap.isThere(inputItem.bingo_detail,
								inputList[i])) {
							map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
						} else {
							map.put("grid_image_item", yellow_ballImage.yellow_grey_single_lose_ballImage[Integer.valueOf(inputList[i])]);
						}

					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯");
				}
			}
		}
		return inputMap;
	}

	/**
	 * Same parsing and win check as getGridView34XingMyRecordList, differing only in the grey
	 * image used for numbers not in bingo_detail.
	 */
	public static List getGridViewCommonList(INPUT_TW_item inputItem) {
		List inputMap = new ArrayList();

		String[] inputList = null;

		try {

			inputList = inputItem.input.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				try {

					HashMap map = new HashMap();
					// 需要填入 無開獎圖片或者中獎圖片

					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
					} else {
						// 判斷是否有開獎
						if (ReadHashMap.isThere(inputItem.bingo_detail,
								inputList[i])) {
							map.put("grid_image_item", yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
						} else {
							map.put("grid_image_item", yellow_ballImage.yellow_grey_lose_ballImage[Integer.valueOf(inputList[i])]);
						}
					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯");
				}
			}
		}

		return inputMap;
	}

	/**
	 * Uses the same group-and-separator layout as getGridView34XingList, but draws groups in ssq
	 * images through getGangHaoListFromString and separates them with grid_separator_x.
	 */
	public static List getGridViewGanghaoList(INPUT_TW_item inputItem) {
		List inputMap = new ArrayList();

		String[] inputList = null;

		try {
			inputList = inputItem.input.split("x");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		for (int i = 0; i < inputList.length; i++) {
			getGangHaoListFromString(inputList[i], inputMap, inputItem);
			if (i != (inputList.length - 1)) {
				HashMap map = new HashMap();

				// 增加 x 符號
				map.put("grid_image_item", R.drawable.grid_separator_x);
				inputMap.add(map);
			}
		}
		return inputMap;
	}

	/**
	 * Same "x" layout as getGridViewGanghaoList, with each group drawn in yellow balls by
	 * getListFromString.
	 */
	public static List getGridViewMinjianList(INPUT_TW_item inputItem) {
		List inputMap = new ArrayList();
		String[] inputList = null;

		try {
			inputList = inputItem.input.split("x");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		for (int i = 0; i < inputList.length; i++) {
			getListFromString(inputList[i], inputMap, inputItem); // 數組轉換

			if (i != (inputList.length - 1)) {
				HashMap map = new HashMap();
				// 增加 x 符號
				map.put("grid_image_item", R.drawable.grid_separator_x);
				inputMap.add(map);
			}
		}
		return inputMap;
	}

	/**
	 * Each comma-separated number becomes a three-digit group from getTe3WeiListFromString,
	 * followed by a grid_separator_te3wei cell. Unlike the "x" layouts, the separator also follows
	 * the last group, so "5,123" gives 0, 0, 5, separator, 1, 2, 3, separator before fullBall
	 * runs.
	 */
	public static List getGridViewTe3WeiList(INPUT_TW_item inputItem) {
		List inputMap = new ArrayList();

		String[] inputList = null;

		try {
			inputList = inputItem.input.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		for (int i = 0; i < inputList.length; i++) {
			// 數組轉換
			getTe3WeiListFromString(inputList[i], inputMap, inputItem);
			HashMap map = new HashMap();
			map.put("grid_image_item", R.drawable.grid_separator_te3wei);
			inputMap.add(map);
		}

		// 補充空位
		FullBallHelper.fullBall(8, inputMap);

		return inputMap;
	}

	/**
	 * input holds two parts joined by ":"; isTian picks the part before it, and false picks the
	 * part after. For example "1,2:3x4" with false gives "3x4", drawn as 3, separator, 4 in ssq
	 * images. Both parts are checked against the same whole bingo_detail.
	 */
	public static List getGridViewTianDiPengList(INPUT_TW_item inputItem,
			boolean isTian) {
		List inputMap = new ArrayList();
		String[] inputList = null;

		String inputInfo = "";

		try {
			inputInfo = inputItem.input.split(":")[0];
			if (isTian == false) {
				inputInfo = inputItem.input.split(":")[1];
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// With no second part, or a null input, the exception is caught and inputInfo falls
			// back to "". That splits to one empty group whose only token fails to parse, so the
			// result is an empty list.
			inputInfo = "";
		}

		try {
			inputList = inputInfo.split("x");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		for (int i = 0; i < inputList.length; i++) {
			getGangHaoListFromString(inputList[i], inputMap, inputItem);
			if (i != (inputList.length - 1)) {
				HashMap map = new HashMap();

				// 增加 x 符號
				map.put("grid_image_item", R.drawable.grid_separator_x);
				inputMap.add(map);
			}
		}

		return inputMap;
	}

	/**
	 * input is split on "/": the first part is drawn in yellow balls and an optional second part
	 * in red ones. For example "3,5/2" gives yellow 3, yellow 5, the extra ball if isUseSpecialN,
	 * whatever fullBall(8) adds, then red 2.
	 */
	public static List getGridViewWeiLiCaiList(INPUT_TW_item inputItem,
			boolean isUseSpecialN) {
		List inputMap = new ArrayList();
		String[] inputList = null;

		try {
			inputList = inputItem.input.split("/");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// The helper checks these numbers only against the part of bingo_detail before its first
		// "/".
		getListWeiLeiFromString(inputList[0], inputMap, inputItem);// 組合在一起

		// 尾雷彩加 幸運號碼
		if (inputMap.size() > 0 && isUseSpecialN) {
			// The extra ball is the last element of yellow_ballImage_2. It is added only when at
			// least one yellow ball made it into the list.
			HashMap map = new HashMap();
			map.put("grid_image_item",
					yellow_ballImage.yellow_ballImage_2[yellow_ballImage.yellow_ballImage_2.length-1]);
			inputMap.add(map);
		}

		FullBallHelper.fullBall(8, inputMap);

		// 加一雷彩
		if (inputList.length > 1) {
			// String.split drops trailing empty strings, so "3,5/" has no second part and adds no
			// red balls.
			getListRedTeBieHaoMaFromString(inputList[1], inputMap, inputItem);
		}

		return inputMap;
	}

	/**
	 * Unlike the other helpers, this one never reads bingo_detail. An is_bingo of "N" greys every
	 * number with the single lose image, and any other value, empty included, shows the single
	 * ball image.
	 */
	private static void getList34XingFromString(String inputInfo, List inputMap,
			INPUT_TW_item inputItem) {
		String[] inputList = null;

		try {

			inputList = inputInfo.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				try {

					HashMap map = new HashMap();

					if (inputItem.is_bingo.equals("N")) {
						map.put("grid_image_item",
								yellow_ballImage.yellow_grey_single_lose_ballImage[Integer.valueOf(inputList[i])]);

					} else { // 有開獎或者還沒開獎
						map.put("grid_image_item", yellow_ballImage.yellow_single_ballImage[Integer.valueOf(inputList[i])]);
					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯" + ex.toString());
				}
			}
		}

	}

	/**
	 * Yellow counterpart of getGangHaoListFromString. An empty is_bingo gives every number
	 * yellow_ballImage_2; otherwise numbers found in bingo_detail keep it and the rest get
	 * yellow_grey_lose_ballImage.
	 */
	private static void getListFromString(String inputInfo, List inputMap,
			INPUT_TW_item inputItem) {
		String[] inputList = null;

		try {

			inputList = inputInfo.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				try {

					HashMap map = new HashMap();
					// 需要填入 無開獎圖片或者中獎圖片

					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item",
								yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
					} else {
						// 判斷是否有開獎
						if (ReadHashMap.isThere(inputItem.bingo_detail,
								inputList[i])) {

							map.put("grid_image_item", 
									yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
						} else {

							map.put("grid_image_item", 
									yellow_ballImage.yellow_grey_lose_ballImage[Integer.valueOf(inputList[i])]);

						}
					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯" + ex.toString());
				}
			}
		}

	}

	private static void getListRedTeBieHaoMaFromString(String inputInfo,
			List inputMap, INPUT_TW_item inputItem) {
		String[] inputList = null;
		String[] inputListBouns = null;
		try {

			inputList = inputInfo.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// bingo_detail is split on "/" once, before the loop. If it is null the exception is
		// caught and inputListBouns stays null, so with is_bingo set every number is drawn as a
		// miss.
		try {
			inputListBouns = inputItem.bingo_detail.split("/");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				try {
					HashMap map = new HashMap();
					// 需要填入 無開獎圖片或者中獎圖片

					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item", 
								red_ballImage.red_ballImage_2[Integer.valueOf(inputList[i])]);
					} else {
						// 判斷是否有開獎

						if (inputListBouns != null
								&& inputListBouns.length > 1
								&& ReadHashMap.isThere(inputListBouns[1],
										inputList[i])) {

							// A number counts as a hit only when bingo_detail has a second "/"
							// part and isThere finds the number in it. Hits and the empty-is_bingo
							// case use red_ballImage_2, while misses take their grey image from
							// the yellow set.
							map.put("grid_image_item", 
									red_ballImage.red_ballImage_2[Integer.valueOf(inputList[i])]);
						} else {
							map.put("grid_image_item", 
									yellow_ballImage.yellow_grey_ballImage[Integer.valueOf(inputList[i])]);

						}
					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯" + ex.toString());
				}
			}
		}

	}

	/**
	 * Compares each number with the part of bingo_detail before the first "/", splitting
	 * bingo_detail again for every number. A null bingo_detail therefore throws inside the
	 * per-number try, and with is_bingo set each number is skipped.
	 */
	private static void getListWeiLeiFromString(String inputInfo,
			List inputMap, INPUT_TW_item inputItem) {
		String[] inputList = null;

		try {

			inputList = inputInfo.split(",");
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputList != null && !inputList.equals("")) {
			for (int i = 0; i < inputList.length; i++) {
				try {

					HashMap map = new HashMap();
					// 需要填入 無開獎圖片或者中獎圖片

					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item", 
								yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
					} else {
						// 判斷是否有開獎
						if (ReadHashMap.isThere(inputItem.bingo_detail.split("/")[0],
								inputList[i])) {

							map.put("grid_image_item",
									yellow_ballImage.yellow_ballImage_2[Integer.valueOf(inputList[i])]);
						} else {

							map.put("grid_image_item",
									yellow_ballImage.yellow_grey_lose_ballImage[Integer.valueOf(inputList[i])]);
						}

					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯" + ex.toString());
				}
			}
		}

	}

	/**
	 * Pads the number to three digits and emits one single-digit ball per character, so "7"
	 * becomes "007" and three balls 0, 0, 7. If padding fails, inputListChar stays null and
	 * nothing is added for this number.
	 */
	private static void getTe3WeiListFromString(String inputInfo1,
			List inputMap, INPUT_TW_item inputItem) {
		String inputInfo = inputInfo1;
		char[] inputListChar = null;
		try {

			inputInfo = autoGenericCode(inputInfo, 3);
			inputListChar = inputInfo.toCharArray();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (inputListChar != null && !inputListChar.equals("")) {
			for (int i = 0; i < inputListChar.length; i++) {
				try {
					String charInfo = String.valueOf(inputListChar[i]);

					HashMap map = new HashMap();
					if (inputItem.is_bingo.equals("")) {
						map.put("grid_image_item", yellow_ballImage.yellow_single_ballImage[Integer.valueOf(charInfo)]);

					} else { // 有號碼

						// 三位數字完全一致 才顯示中獎圖片
						if (!inputItem.bingo_detail.equals("")
								&& Integer.valueOf(inputInfo)
										.intValue() == Integer.valueOf(inputItem.bingo_detail).intValue()) {

							// The values are compared as integers, so input "7" matches
							// bingo_detail "007", and every digit of the group then shows the win
							// image together. A non-numeric bingo_detail throws inside the try on
							// each digit, so every digit of that group is skipped.
							map.put("grid_image_item", yellow_ballImage.yellow_single_ballImage[Integer.valueOf(charInfo)]);

						} else { // 其他情況 顯示未中獎圖片

							map.put("grid_image_item", yellow_ballImage.yellow_grey_single_lose_ballImage[Integer.valueOf(charInfo)]);

						}
					}
					inputMap.add(map);
				} catch (Exception ex) {
					System.out.println("Exception MyRecordAdapterConventUtil 數組轉換出錯" + ex.toString());
				}
			}
		}
	}

	/**
	 * Sums the nine count fields of every record and returns the total. Each field must parse as
	 * an integer, or NumberFormatException escapes to the caller. An empty list gives 0, and one
	 * record with zhu "2", opt_zhu_zu "3" and the rest "0" gives 5.
	 */
	public static int getZhu(List<INPUT_TW_item> inputList) {

		int outputInfo = 0;

		for (int i = 0; i < inputList.size(); i++) {
			INPUT_TW_item inputInfo = inputList.get(i);

			int tmpzhu = 0;

			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.zhu);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_1);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_2);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_3);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_4);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_5);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_zheng);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_zu);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_dui);

			outputInfo = outputInfo + tmpzhu;

		}
		return outputInfo;
	}

	/**
	 * Returns the same total as getZhu and also appends to the caller's bingoList each record
	 * whose is_bingo is exactly "Y", in list order. The list passed in is changed, and records are
	 * appended even if it already holds them.
	 */
	public static int getZhuAndIsBingoList(List<INPUT_TW_item> inputList,
			List bingoList) {
		int outputInfo = 0;

		for (int i = 0; i < inputList.size(); i++) {
			INPUT_TW_item inputInfo = inputList.get(i);

			int tmpzhu = 0;

			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.zhu);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_1);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_2);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_3);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_4);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_5);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_zheng);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_zu);
			tmpzhu = tmpzhu + Integer.valueOf(inputInfo.opt_zhu_dui);

			outputInfo = outputInfo + tmpzhu;

			if (inputInfo.is_bingo.equals("Y")) {
				bingoList.add(inputInfo);
			}
		}

		return outputInfo;

	}
}
