/*
 * Validates, prices and stores lottery bet entries in SharedPreferences, and deletes and lists
 * them again, with one JSON list of Hkm6Input records per game, type and draw number. add trims
 * and checks the entry, reads the cached "DXAX" draw-status JSON to refuse bets while a draw is
 * not in normal status or when the target draw has passed, and normalises number order with
 * tidyInputs. It then dispatches on type, game and input type to a cal_* method that returns
 * option keys mapped to ticket counts as strings, copies those counts onto a new record, and
 * appends it through insertHkm6Input. delete checks the same draw status and rewrites the stored
 * list without the given ids; list loads one stored list and regroups its records by input type
 * into an INPUT_TW_listLayout. The "DXAX" entry must exist before add, and list with an explicit
 * draw number also needs the "lhc_fixture" entry.
 */
package hk.dorvira.hkm6.util.mockserverside;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import hk.braderix.m6.obj.layout.DrawInfoItem;
import hk.braderix.m6.obj.layout.INPUT_TW_item;
import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;
import hk.braderix.m6.obj.layout.LotteryInfoDLTItem;
import hk.braderix.m6.obj.layout.LotteryInfoMainChaiItemBase;
import hk.braderix.m6.obj.layout.UsLottoItem;
import hk.braderix.utils.CollectionUtils;
import hk.braderix.utils.KLog;
import hk.dorvira.hkm6.model.DeleteMyRecordListVo;
import hk.dorvira.hkm6.model.QueryMyRecordListVo;
import hk.dorvira.hkm6.model.SaveSelectBallInfoTwVo;
import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;
import hk.dorvira.hkm6.util.mockserverside.dao.Hkm6Input;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;
import hk.dorvira.hkm6.util.mockserverside.exception.MyExceptionCode;
import hk.dorvira.hkm6.util.mockserverside.utils.CombinationUtils;
import hk.dorvira.hkm6.util.mockserverside.utils.StatisticsUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServletInput extends ServletInputBase {

	/**
	 * Shared by the ZhuHe calculators, whose ticket counts are nCr(picked, required), returned as
	 * a BigInteger.
	 */
	private CombinationUtils combinationUtils = new CombinationUtils();
	/**
	 * Used by cal_HKHao and cal_TianDi, which read their per-option counts from hkhao.
	 */
	private StatisticsUtils statisticsUtils = new StatisticsUtils();

	/**
	 * Returns true at the first value equal to "Y", so an empty map or a map of only "N" flags
	 * gives false. Every option-based cal_* method turns that false into
	 * INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH.
	 */
	private boolean hasOption(Map<String, String> optionMap) {
		Set<String> set = optionMap.keySet();
		for (String key : set) {
			String value = optionMap.get(key);
			if ("Y".equals(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Read-modify-write of one stored list: the records already under the key are loaded, the new
	 * record is appended, and the whole list is written back. A first entry for a key starts from
	 * an empty list, and the method returns true on every path.
	 */
	private boolean insertHkm6Input(Hkm6Input pojo) {
		String key = convert2key(pojo.getGameName(), pojo.getType(), pojo.getDrawKei());
		List<Hkm6Input> data = new ArrayList<Hkm6Input>();
		Gson gson = new Gson();
		// The existence check keeps a first insert from parsing a missing value; without it the
		// list would come from whatever getString returns for an absent key.
		if (SharedPreferencesUtil.getInstance().exists(key)) {
			String json = SharedPreferencesUtil.getInstance().getString(key);
			data = gson.fromJson(json, new TypeToken<ArrayList<Hkm6Input>>() {
			}.getType());
		}
		// Nothing checks for duplicates, so adding the same entry twice stores two records with
		// different ids.
		data.add(pojo);
		String json = gson.toJson(data);
		SharedPreferencesUtil.getInstance().putString(key, json);
		return true;
	}

	/*
	 * isEmpty return true
	 */
	private boolean isLiChuEmpty(String[] str) {
		// Stops at the first empty segment. Because String.split drops trailing empty strings but
		// keeps leading and middle ones, "x1,2" yields ["", "1,2"] and returns true, while "1,2x"
		// yields ["1,2"] and returns false. An empty array also returns false.
		boolean result = false;
		for (String s : str) {
			result = isEmpty(s);
			if (result)
				break;
		}
		return result;
	}

	/*
	 * 整理輸入資料
	 */
	private String tidyInputs(String input) {
		// Three formats are recognised in a fixed order: "A/B" with exactly two parts, then "A:B"
		// with exactly two parts, then plain groups split on x or X. A "/" input with more or
		// fewer than two parts falls through to the ":" and group checks.
		String output = "";
		// Each side is parsed into Integers and sorted numerically, so 10 sorts after 9 rather
		// than before 2 as it would as text.
		String[] zheng_firstMatrix = input.split("/");
		if (zheng_firstMatrix.length == 2) {
			List<Integer> zheng_firstList = CollectionUtils.string2intList(zheng_firstMatrix[0]);
			Collections.sort(zheng_firstList);
			String zheng = CollectionUtils.list2string(zheng_firstList);
			
			List<Integer> firstList = CollectionUtils.string2intList(zheng_firstMatrix[1]);
			Collections.sort(firstList);
			String first = CollectionUtils.list2string(firstList);
			
			output = zheng + "/" + first;
			return output;
		}

		// Only the right-hand side of "A:B" may hold x-separated groups; the left side is sorted
		// as one list.
		String[] zhengMatrix = input.split(":");
		if (zhengMatrix.length == 2) {
			
			String zheng = zhengMatrix[0];
			String second = zhengMatrix[1];
			
			List<Integer> zhengList = CollectionUtils.string2intList(zheng);
			Collections.sort(zhengList);
			String tidyZheng = CollectionUtils.list2string(zhengList);
			
			String tidySecond = "";
			
			// Groups are rejoined with a lowercase "x", so an entry typed with "X" is stored with
			// "x", and the later cal_* methods split on either case.
			String[] secondMatrix = second.split("[xX]");
			boolean isFirst = true;
			for (int i = 0; i < secondMatrix.length; i++) {
				String line = secondMatrix[i];
				List<Integer> list = CollectionUtils.string2intList(line);
				Collections.sort(list);
				String tidyLine = CollectionUtils.list2string(list);
				
				if (isFirst) {
					isFirst = false;
					tidySecond = tidyLine;
				} else {
					tidySecond = tidySecond + "x" + tidyLine;
				}
				
			}
			output = tidyZheng + ":" + tidySecond;
			return output;
		}
		
		// With no x or X in the input this loop runs once and the whole input is sorted as one
		// list.
		String[] matrix = input.split("[xX]");
		boolean isFirst = true;
		for (int i = 0; i < matrix.length; i++) {
			String line = matrix[i];
			List<Integer> list = CollectionUtils.string2intList(line);
			Collections.sort(list);
			String tidyLine = CollectionUtils.list2string(list);
			
			// The isFirst flag keeps a leading "x" out of the output; each later group is prefixed
			// with "x".
			if (isFirst) {
				isFirst = false;
				output = tidyLine;
			} else {
				output = output + "x" + tidyLine;
			}
			
		}

		return output;
	}

	/**
	 * Returns true once the entry is stored, and reports every rejection by throwing MyException.
	 * The order is fixed: presence check, trimming, draw status, target draw, normalisation,
	 * ticket counting, then storage. The counting step therefore sees only trimmed and sorted
	 * input.
	 */
	public boolean add(SaveSelectBallInfoTwVo.Input_item item) throws MyException {
		/*
		 * time
		 */
		Calendar calendar = Calendar.getInstance();
		// Captured once so the created and modified dates of the new record are identical.
		final Date now = calendar.getTime();

		/*
		 * step 1 取要加的資料
		 */
		String game_name = item.getGame_name();
		String type = item.getType();
		String input_type = item.getInput_type();
		String input = item.getInput();
		String draw_kei = item.getDraw_kei();

		// Type, input type and input must be non-empty. game_name is not checked here, and an
		// empty draw_kei is filled in later from the cached draw data.
		if (isEmpty(item.getType()) || isEmpty(item.getInput_type()) || isEmpty(input)) {
			MyException e = new MyException(MyExceptionCode.NO_INPUT_DATA);
			throw e;
		}

		// Trimmed before any check, so the later validations and the stored record both use the
		// trimmed text.
		input = trimInput(input);

		/*
		 * step 1.1 IMPORTANT驗證投房資料
		 */
		String dxaxString = "";
		// Without a cached "DXAX" entry there is no draw status to check, and the entry is refused
		// as a blocking-period bet.
		if (SharedPreferencesUtil.getInstance().exists("DXAX")) {
			dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
		} else {
			MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
			throw e;
		}
		Gson gson = new Gson();
		// The cached JSON carries separate results for MARK6 (lhc_result), FANTASY_5 (ttl_result)
		// and the other games (tw_lot_result, looked up by name).
		DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);

		if ("MARK6".equals(item.getGame_name())) {
			DrawInfoItem lhc_result = dxax_pojo.lhc_result;
			String status = lhc_result.status;
			if (!WebConstants.DRAW_STATUS_NORMAL.equals(status)) {
				MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
				throw e;
			} else {
				// When the current and next draw numbers are equal, no new draw is open yet, so
				// MARK6 bets are refused even with a normal status.
				if (lhc_result.draw_kei.equals(lhc_result.next_kei)) {
					MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
					throw e;
				}							
			}
		} else if ("FANTASY_5".equals(item.getGame_name())) {
			UsLottoItem ttl_result = dxax_pojo.ttl_result;
			String status = ttl_result.status;
			if (!WebConstants.DRAW_STATUS_NORMAL.equals(status)) {
				MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
				throw e;
			}
		} else {
			// LI_HE_CHAI_39, LI_HE_CHAI_49 and LI_HE_CHAI_38 take their status from the
			// JIN_QI_539, DA_LE_TOU and WEI_LI_CHAI entries. Every other game is looked up under
			// its own name, and every entry is cast to LotteryInfoDLTItem.
			LotteryInfoDLTItem lotteryInfoItem = null;
			if ("LI_HE_CHAI_39".equals(item.getGame_name())) {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("JIN_QI_539"); // tw info
			} else if ("LI_HE_CHAI_49".equals(item.getGame_name())) {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("DA_LE_TOU"); // tw info
			} else if ("LI_HE_CHAI_38".equals(item.getGame_name())) {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("WEI_LI_CHAI"); // tw info
			} else {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get(item.getGame_name());
			}
			// tw info
			String status = lotteryInfoItem.status;
			// Only DRAW_STATUS_NORMAL lets the bet through; any other status value, including
			// null, refuses it.
			if (!WebConstants.DRAW_STATUS_NORMAL.equals(status)) {
				MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
				throw e;
			}
		}

		/*
		 * step 1.2 驗證im6輸入時，目標期數ok
		 */
		if ("MARK6".equals(item.getGame_name())) {
			// An empty draw_kei means "the next draw". The draw numbers are compared as text, so
			// they must share one fixed width and format for this order to match numeric order.
			DrawInfoItem lhc_result = dxax_pojo.lhc_result;
			String next_kei = lhc_result.next_kei;
			if (isEmpty(draw_kei)) {
				draw_kei = lhc_result.next_kei;
			}

			if (draw_kei.compareTo(next_kei) < 0) {
				MyException e = new MyException(MyExceptionCode.DRAW_HAS_BEEN_FINISHED);// Info: 目標期數已過
				throw e;
			}
		} else if ("FANTASY_5".equals(item.getGame_name())) {
			UsLottoItem ttl_result = dxax_pojo.ttl_result;
			String next_draw_kei = ttl_result.next_draw_kei;
			// The FANTASY_5 draw numbers are parsed as longs, so a non-numeric value raises
			// NumberFormatException instead of MyException.
			if (isEmpty(draw_kei)) {
				draw_kei = ttl_result.next_draw_kei;
			}
			
			// A target below the next draw, for example 1500 against a next draw of 1501, has
			// already been drawn and is refused.
			if (Long.parseLong(draw_kei) < Long.parseLong(next_draw_kei)) {
				MyException e = new MyException(MyExceptionCode.DRAW_HAS_BEEN_FINISHED);// Info: 目標期數已過
				throw e;
			}
		} else {
			/*
			 * step 1.2a 驗證台手輸入時，目標期數ok
			 */
			LotteryInfoDLTItem lotteryInfoItem = null;
			// Uses the same game-name mapping as the status check above, so both checks read the
			// same tw_lot_result entry.
			if ("LI_HE_CHAI_39".equals(item.getGame_name())) {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("JIN_QI_539"); // tw info
			} else if ("LI_HE_CHAI_49".equals(item.getGame_name())) {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("DA_LE_TOU"); // tw info
			} else if ("LI_HE_CHAI_38".equals(item.getGame_name())) {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("WEI_LI_CHAI"); // tw info
			} else {
				lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get(item.getGame_name());
			}
			// tw info
			String next_draw_kei = lotteryInfoItem.next_draw_kei;
			if (isEmpty(draw_kei)) {
				draw_kei = lotteryInfoItem.next_draw_kei;
			}
			// Equal or later draw numbers pass, so a bet can be placed for a future draw as well
			// as for the next one.
			if (draw_kei.compareTo(next_draw_kei) < 0) {
				MyException e = new MyException(MyExceptionCode.DRAW_HAS_BEEN_FINISHED);// Info: 目標期數已過
				throw e;
			}
		}

		/*
		 * step 1.3 整理資料
		 */
		String final_input = tidyInputs(input);

		/*
		 * step 1.4
		 */
		Map<String, String> optionMap = new HashMap<String, String>();
		// The number order has been normalised by tidyInputs by this point. Only non-empty option
		// flags enter these maps, and the cal_* methods seed their result maps from these keys, so
		// an unsent option never appears in the result.
		String opt_1 = item.getOpt_1();
		if (!isEmpty(opt_1))
			optionMap.put("opt_1", opt_1);
		String opt_2 = item.getOpt_2();
		if (!isEmpty(opt_2))
			optionMap.put("opt_2", opt_2);
		String opt_3 = item.getOpt_3();
		if (!isEmpty(opt_3))
			optionMap.put("opt_3", opt_3);
		String opt_4 = item.getOpt_4();
		if (!isEmpty(opt_4))
			optionMap.put("opt_4", opt_4);
		String opt_5 = item.getOpt_5();
		if (!isEmpty(opt_5))
			optionMap.put("opt_5", opt_5);
		
		// Kept apart from optionMap because only the STAR_3 and STAR_4 calculators use these
		// flags; the other GUANGFANG games receive optionMap or no map at all.
		Map<String, String> zhuOptionMap = new HashMap<String, String>();
		String opt_zheng = item.getOpt_zheng();
		if (!isEmpty(opt_zheng))
			zhuOptionMap.put("opt_zheng", opt_zheng);
		String opt_zu = item.getOpt_zu();
		if (!isEmpty(opt_zu))
			zhuOptionMap.put("opt_zu", opt_zu);
		String opt_dui = item.getOpt_dui();
		if (!isEmpty(opt_dui))
			zhuOptionMap.put("opt_dui", opt_dui);

		// step 3 計算注位
		Map<String, String> calculationResult = null;
		// The result is a map from option key to ticket count. A type, game or input type not
		// matched below leaves calculationResult null.
		if ("GUANGFANG".equals(type)) {
			switch (game_name) {
			case "STAR_3":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_Star3_SHao(final_input, zhuOptionMap);
				}
				break;
			case "STAR_4":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_Star4_SHao(final_input, zhuOptionMap);
				}
				break;
			case "JIN_QI_539":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_539_SHao(final_input);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_539_ZhuHe(final_input);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_539_PHao(final_input);
				}
				break;
			case "DA_FU_CHAI_NEW":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_DFC_SHao(final_input);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_DFC_ZhuHe(final_input);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_DFC_PHao(final_input);
				}
				break;
			case "LI_HE_CHAI_38":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_38_SHao(final_input, optionMap);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_38_ZhuHe(final_input, optionMap);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_38_PHao(final_input, optionMap);
				}
				break;
			case "LI_HE_CHAI_39":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_39_SHao(final_input, optionMap);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_39_ZhuHe(final_input, optionMap);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_39_PHao(final_input, optionMap);
				}
				break;
			case "LI_HE_CHAI_49":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_49_SHao(final_input, optionMap);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_49_ZhuHe(final_input, optionMap);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_49_PHao(final_input, optionMap);
				}
				break;
			case "DA_LE_TOU":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_DLT_SHao(final_input);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_DLT_ZhuHe(final_input);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_DLT_PHao(final_input);
				}
				break;
			case "WIN_WIN":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_WIN_SHao(final_input);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_WIN_ZhuHe(final_input);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_WIN_PHao(final_input);
				}
				break;
			case "WEI_LI_CHAI":
				if ("S_HAO".equals(input_type)) {
					calculationResult = cal_WLC_SHao(final_input);
				} else if ("ST_ZHUHE".equals(input_type)) {
					calculationResult = cal_WLC_ZhuHe(final_input);
				} else if ("ST_PHAO".equals(input_type)) {
					calculationResult = cal_WLC_PHao(final_input);
				}
				break;
			default:
				break;
			}
		} else if ("MINJIAN".equals(type)) {
			switch (game_name) {
			// These three games ignore input_type under MINJIAN and are always counted with
			// cal_HKHao.
			case "FANTASY_5":
			case "JIN_QI_539":
			case "DA_LE_TOU":
				calculationResult = cal_HKHao(final_input, optionMap);
				break;
			// MARK6 under MINJIAN chooses its calculator by input_type. TWHAO, T3W and TBHAO take
			// no option flags and count the comma-separated items.
			case "MARK6":
				if ("HKHAO".equals(input_type)) {
					calculationResult = cal_HKHao(final_input, optionMap);
				} else if ("TWHAO".equals(input_type)) {
					calculationResult = cal_TWHao(final_input);
				} else if ("T3W".equals(input_type)) {
					calculationResult = cal_T3W(final_input);
				} else if ("TBHAO".equals(input_type)) {
					calculationResult = cal_TBHao(final_input);
				} else if ("TIANDI".equals(input_type)) {
					calculationResult = cal_TianDi(final_input, optionMap);
				}
				break;
			default:
				break;
			}
		}

		/*
		 * step 4 insertHkm6Input then return true
		 */
		Hkm6Input pojo = new Hkm6Input();
		// Each record gets its id from getId; delete later matches on that id, so the id must stay
		// unique within a stored list.
		pojo.setId(getId());
		pojo.setGameName(game_name);
		pojo.setDrawKei(draw_kei);
		// The install id and user id are fixed values; they are not derived from the caller or the
		// context.
		pojo.setInstallId("dummy");
		pojo.setUserId(Long.parseLong("99999"));
		pojo.setType(type);
		pojo.setInputType(input_type);
		pojo.setInput(final_input);
		pojo.setStatus(WebConstants.INPUT_STATUS_INIT);
		pojo.setIsNotify("N");

		// The five single-count GUANGFANG games return their count under "opt_1" and store it as
		// zhu. The other GUANGFANG games store one count per option flagged "Y", and MINJIAN
		// stores only opt_1 to opt_5.
		if ("GUANGFANG".equals(type)) {
			if ("DA_LE_TOU".equals(game_name) || "WEI_LI_CHAI".equals(game_name)
					|| "DA_FU_CHAI_NEW".equals(game_name)
					|| "JIN_QI_539".equals(game_name)
					|| "WIN_WIN".equals(game_name)) {
				// A missing or empty count leaves zhu unset rather than zero.
				String opt_1_sz = calculationResult.get("opt_1");
				if (!isEmpty(opt_1_sz))
					pojo.setZhu(Long.parseLong(opt_1_sz));
			} else {
				/*
				 * opt_1
				 */
				if ("Y".equals(optionMap.get("opt_1"))) {
					// Only options the caller flagged "Y" are copied, so a calculator value for an
					// unflagged key, such as "0" from the seeding step, is never stored.
					String sz = calculationResult.get("opt_1");
					if (!isEmpty(sz))
						pojo.setOptZhu1(Long.parseLong(sz));
				}
				/*
				 * opt_2
				 */
				if ("Y".equals(optionMap.get("opt_2"))) {
					String sz = calculationResult.get("opt_2");
					if (!isEmpty(sz))
						pojo.setOptZhu2(Long.parseLong(sz));
				}
				/*
				 * opt_3
				 */
				if ("Y".equals(optionMap.get("opt_3"))) {
					String sz = calculationResult.get("opt_3");
					if (!isEmpty(sz))
						pojo.setOptZhu3(Long.parseLong(sz));
				}
				/*
				 * opt_4
				 */
				if ("Y".equals(optionMap.get("opt_4"))) {
					String sz = calculationResult.get("opt_4");
					if (!isEmpty(sz))
						pojo.setOptZhu4(Long.parseLong(sz));
				}
				/*
				 * opt_5
				 */
				if ("Y".equals(optionMap.get("opt_5"))) {
					String sz = calculationResult.get("opt_5");
					if (!isEmpty(sz))
						pojo.setOptZhu5(Long.parseLong(sz));
				}
				
				/*
				 * opt_zheng
				 */
				if ("Y".equals(zhuOptionMap.get("opt_zheng"))) {
					// STAR_3 and STAR_4 report their counts under opt_zheng, opt_zu and opt_dui,
					// which are read here against zhuOptionMap.
					String sz = calculationResult.get("opt_zheng");
					if (!isEmpty(sz))
						pojo.setOptZhuZheng(Long.parseLong(sz));
				}
				/*
				 * opt_zu
				 */
				if ("Y".equals(zhuOptionMap.get("opt_zu"))) {
					String sz = calculationResult.get("opt_zu");
					if (!isEmpty(sz))
						pojo.setOptZhuZu(Long.parseLong(sz));
				}
				/*
				 * opt_dui
				 */
				if ("Y".equals(zhuOptionMap.get("opt_dui"))) {
					String sz = calculationResult.get("opt_dui");
					if (!isEmpty(sz))
						pojo.setOptZhuDui(Long.parseLong(sz));
				}
				
			}
		} else if ("MINJIAN".equals(type)) {
			/*
			 * opt_1
			 */
			if ("Y".equals(optionMap.get("opt_1"))) {
				// Same copy rule as the GUANGFANG branch, limited to opt_1 through opt_5. The
				// MINJIAN calculators never produce zheng, zu or dui counts.
				String sz = calculationResult.get("opt_1");
				if (!isEmpty(sz))
					pojo.setOptZhu1(Long.parseLong(sz));
			}
			/*
			 * opt_2
			 */
			if ("Y".equals(optionMap.get("opt_2"))) {
				String sz = calculationResult.get("opt_2");
				if (!isEmpty(sz))
					pojo.setOptZhu2(Long.parseLong(sz));
			}
			/*
			 * opt_3
			 */
			if ("Y".equals(optionMap.get("opt_3"))) {
				String sz = calculationResult.get("opt_3");
				if (!isEmpty(sz))
					pojo.setOptZhu3(Long.parseLong(sz));
			}
			/*
			 * opt_4
			 */
			if ("Y".equals(optionMap.get("opt_4"))) {
				String sz = calculationResult.get("opt_4");
				if (!isEmpty(sz))
					pojo.setOptZhu4(Long.parseLong(sz));
			}
			/*
			 * opt_5
			 */
			if ("Y".equals(optionMap.get("opt_5"))) {
				String sz = calculationResult.get("opt_5");
				if (!isEmpty(sz))
					pojo.setOptZhu5(Long.parseLong(sz));
			}
		}



		// The remark is stored as given; list substitutes "--" only when it builds its output.
		pojo.setRemark(item.getRemark());
		pojo.setCreatedDate(now);
		pojo.setModifiedDate(now);

		// Only GUANGFANG and MINJIAN entries reach storage. Any other type passes validation and
		// counting, is not written, and the method still returns true.
		if ("GUANGFANG".equals(type)) {
			insertHkm6Input(pojo);
		} else if ("MINJIAN".equals(type)) {
			insertHkm6Input(pojo);
		}

		return true;
	}


	/**
	 * Takes 1 to 4 fixed numbers and counts one ticket for each of the remaining numbers in a
	 * 38-number pool. The count goes to the option one size above the pick. For example, 2 numbers
	 * give opt_3 = 38 - 2 = 36. The chosen key is written even if the caller never sent it.
	 */
	public Map<String, String> cal_38_PHao(String input, Map<String, String> optionMap) throws MyException {
		String[] s = input.split(",");
		int size = s.length;
		if (size < 1 || size > 4 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int option_size = (38 - size); // 剩餘馬數
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}
		switch (size) {
		case 1:
			returnedMap.put("opt_2", "" + option_size);
			break;
		case 2:
			returnedMap.put("opt_3", "" + option_size);
			break;
		case 3:
			returnedMap.put("opt_4", "" + option_size);
			break;
		case 4:
			returnedMap.put("opt_5", "" + option_size);
			break;
		default:
			break;
		}
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_38_SHao(String input, Map<String, String> optionMap) throws MyException {
		// A single ticket of 2 to 5 numbers. The option matching the count gets "1" and every
		// other sent option gets "0"; for example, 3 numbers give opt_3 = "1".
		String[] s = input.split(",");
		int size = s.length;
		if (size < 2 || size > 5 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}
		switch (size) {
		case 2:
			returnedMap.put("opt_2", "1");
			break;
		case 3:
			returnedMap.put("opt_3", "1");
			break;
		case 4:
			returnedMap.put("opt_4", "1");
			break;
		case 5:
			returnedMap.put("opt_5", "1");
			break;
		default:
			break;
		}
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_38_ZhuHe(String input, Map<String, String> optionMap) throws MyException {
		// Counts combination tickets from 2 to 38 picked numbers. Each option flagged "Y" needs at
		// least as many numbers as its size. For example, 6 numbers with opt_3 give C(6,3) = 20,
		// and opt_5 with only 4 numbers throws.
		String[] s = input.split(",");
		int size = s.length;
		if (size < 2 || size > 38 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		// Collects the flagged options that passed their size check; only these get a real count
		// below, so unflagged options keep "0".
		List<String> list = new ArrayList<String>();

		// opt_5
		if ("Y".equals(optionMap.get("opt_5"))) {
			if (size < 5) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_5");
		}

		// opt_4
		if ("Y".equals(optionMap.get("opt_4"))) {
			if (size < 4) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_4");
		}

		// opt_3
		if ("Y".equals(optionMap.get("opt_3"))) {
			if (size < 3) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_3");
		}

		// opt_2
		if ("Y".equals(optionMap.get("opt_2"))) {
			if (size < 2) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_2");
		}
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		// Seeding every sent key with "0" means an option sent as "N" still comes back with an
		// explicit zero count.
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		for (String key : list) {
			switch (key) {
			case "opt_5":
				// The BigInteger is concatenated into its decimal text, so the count is stored
				// without any int conversion.
				returnedMap.put(key, "" + combinationUtils.nCr(size, 5));
				break;
			case "opt_4":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 4));
				break;
			case "opt_3":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 3));
				break;
			case "opt_2":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 2));
				break;
			default:
				break;
			}
		}
		return returnedMap;
	}

	/**
	 * Same scheme as cal_38_PHao with a 39-number pool and 1 to 3 fixed numbers. For example, 3
	 * numbers give opt_4 = 39 - 3 = 36.
	 */
	public Map<String, String> cal_39_PHao(String input, Map<String, String> optionMap) throws MyException {
		String[] s = input.split(",");
		int size = s.length;
		if (size < 1 || size > 3 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int option_size = (39 - size); // 剩餘馬數
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}
		switch (size) {
		case 1:
			returnedMap.put("opt_2", "" + option_size);
			break;
		case 2:
			returnedMap.put("opt_3", "" + option_size);
			break;
		case 3:
			returnedMap.put("opt_4", "" + option_size);
			break;
		default:
			break;
		}
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_39_SHao(String input, Map<String, String> optionMap) throws MyException {
		// A single ticket of 2 to 4 numbers. Only opt_2 to opt_4 exist for this game, so 5 numbers
		// are rejected.
		String[] s = input.split(",");
		int size = s.length;
		if (size < 2 || size > 4 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}
		switch (size) {
		case 2:
			returnedMap.put("opt_2", "1");
			break;
		case 3:
			returnedMap.put("opt_3", "1");
			break;
		case 4:
			returnedMap.put("opt_4", "1");
			break;
		default:
			break;
		}
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_39_ZhuHe(String input, Map<String, String> optionMap) throws MyException {
		// Combination count for 2 to 39 numbers. Each flagged option k needs at least k numbers
		// and gets C(size, k); for example, 5 numbers with opt_4 give 5.
		String[] s = input.split(",");
		int size = s.length;
		if (size < 2 || size > 39 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		List<String> list = new ArrayList<String>();

		// opt_4
		if ("Y".equals(optionMap.get("opt_4"))) {
			if (size < 4) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_4");
		}

		// opt_3
		if ("Y".equals(optionMap.get("opt_3"))) {
			if (size < 3) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_3");
		}

		// opt_2
		if ("Y".equals(optionMap.get("opt_2"))) {
			if (size < 2) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_2");
		}
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		// The order of list decides only the order of the writes; each key is written once, so the
		// result does not depend on it.
		for (String key : list) {
			switch (key) {
			case "opt_4":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 4));
				break;
			case "opt_3":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 3));
				break;
			case "opt_2":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 2));
				break;
			default:
				break;
			}
		}
		return returnedMap;
	}

	/**
	 * Same scheme with a 49-number pool and 1 to 3 fixed numbers. For example, 1 number gives
	 * opt_2 = 48.
	 */
	public Map<String, String> cal_49_PHao(String input, Map<String, String> optionMap) throws MyException {
		String[] s = input.split(",");
		int size = s.length;
		if (size < 1 || size > 3 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int option_size = (49 - size); // 剩餘馬數
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}
		switch (size) {
		case 1:
			returnedMap.put("opt_2", "" + option_size);
			break;
		case 2:
			returnedMap.put("opt_3", "" + option_size);
			break;
		case 3:
			returnedMap.put("opt_4", "" + option_size);
			break;
		default:
			break;
		}
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_49_SHao(String input, Map<String, String> optionMap) throws MyException {
		// A single ticket of 2 to 4 numbers; for example, 4 numbers give opt_4 = "1".
		String[] s = input.split(",");
		int size = s.length;
		if (size < 2 || size > 4 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}
		switch (size) {
		case 2:
			returnedMap.put("opt_2", "1");
			break;
		case 3:
			returnedMap.put("opt_3", "1");
			break;
		case 4:
			returnedMap.put("opt_4", "1");
			break;
		default:
			break;
		}
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_49_ZhuHe(String input, Map<String, String> optionMap) throws MyException {
		// Combination count for 2 to 49 numbers. For example, 10 numbers with opt_2 give C(10,2) =
		// 45.
		String[] s = input.split(",");
		int size = s.length;
		if (size < 2 || size > 49 || !hasOption(optionMap)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		List<String> list = new ArrayList<String>();

		// opt_4
		if ("Y".equals(optionMap.get("opt_4"))) {
			if (size < 4) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_4");
		}

		// opt_3
		if ("Y".equals(optionMap.get("opt_3"))) {
			if (size < 3) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_3");
		}

		// opt_2
		if ("Y".equals(optionMap.get("opt_2"))) {
			if (size < 2) { // Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			list.add("opt_2");
		}
		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		for (String key : list) {
			switch (key) {
			case "opt_4":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 4));
				break;
			case "opt_3":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 3));
				break;
			case "opt_2":
				returnedMap.put(key, "" + combinationUtils.nCr(size, 2));
				break;
			default:
				break;
			}
		}
		return returnedMap;
	}

	/**
	 * Needs exactly 4 fixed numbers; opt_1 counts one ticket for each of the other 35 numbers in a
	 * 39-number pool.
	 */
	public Map<String, String> cal_539_PHao(String input) throws MyException {
		String[] s = input.split(",");
		int a = s.length;
		if (a != 4) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int b = (39 - a); // 剩餘馬數
		Map<String, String> returnedMap = new HashMap<String, String>();

		returnedMap.put("opt_1", "" + b);
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_539_SHao(String input) throws MyException {
		// Exactly 5 numbers make one ticket; the result holds only opt_1 and takes no option
		// flags.
		String[] s = input.split(",");
		if (s.length != 5) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + 1);
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_539_ZhuHe(String input) throws MyException {
		// Accepts 6 to 40 items and counts C(n,5) tickets; for example, 7 numbers give 21.
		String[] s = input.split(",");
		if (s.length < 6 || s.length > 40) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		BigInteger bigint = combinationUtils.nCr(s.length, 5);
		Map<String, String> returnedMap = new HashMap<String, String>();
		// intValue is exact here, because the largest allowed count, C(40,5) = 658008, fits in an
		// int.
		returnedMap.put("opt_1", "" + bigint.intValue());
		return returnedMap;
	}

	/**
	 * Needs exactly 6 fixed numbers; opt_1 = 40 - 6 = 34 tickets.
	 */
	public Map<String, String> cal_DFC_PHao(String input) throws MyException {
		String[] s = input.split(",");
		int a = s.length;
		if (a != 6) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int b = (40 - a); // 剩餘馬數
		Map<String, String> returnedMap = new HashMap<String, String>();

		returnedMap.put("opt_1", "" + b);
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_DFC_SHao(String input) throws MyException {
		// Exactly 7 numbers make one ticket.
		String[] s = input.split(",");
		if (s.length != 7) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + 1);
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_DFC_ZhuHe(String input) throws MyException {
		// Accepts 8 to 40 numbers and counts C(n,7); for example, 8 numbers give 8. The largest
		// value, C(40,7) = 18643560, fits in an int.
		String[] s = input.split(",");
		if (s.length < 8 || s.length > 40) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		BigInteger bigint = combinationUtils.nCr(s.length, 7);
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + bigint.intValue());
		return returnedMap;
	}

	/**
	 * Needs exactly 5 fixed numbers; opt_1 = 49 - 5 = 44 tickets.
	 */
	public Map<String, String> cal_DLT_PHao(String input) throws MyException {
		String[] s = input.split(",");
		int a = s.length;
		if (a != 5) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int b = (49 - a); // 剩餘馬數
		Map<String, String> returnedMap = new HashMap<String, String>();

		returnedMap.put("opt_1", "" + b);
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_DLT_SHao(String input) throws MyException {
		// Exactly 6 numbers make one ticket.
		String[] s = input.split(",");
		if (s.length != 6) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + 1);
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_DLT_ZhuHe(String input) throws MyException {
		// Accepts 7 to 49 numbers and counts C(n,6); for example, 8 numbers give 28. C(49,6) =
		// 13983816 still fits in an int.
		String[] s = input.split(",");
		if (s.length < 7 || s.length > 49) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		BigInteger bigint = combinationUtils.nCr(s.length, 6);
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + bigint.intValue());
		return returnedMap;
	}

	/*
	 * 六合彩
	 */
	public Map<String, String> cal_HKHao(String input, Map<String, String> optionMap) throws MyException {

		// At least one option must be "Y" before the input is inspected.
		if (!hasOption(optionMap)) {// Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		// Two layouts are accepted. With x or X the input is a set of groups and size counts the
		// groups; otherwise size counts the comma-separated numbers. For example, "1,2x3x4,5" has
		// size 3.
		boolean isXContain = (input.contains("x") || input.contains("X")); // check x/X
		int size = 0;
		String[] s = null;
		if (isXContain) {
			s = input.split("[xX]");
			// A leading or middle empty group, such as in "1xx2", is rejected before it can be
			// counted.
			if (isLiChuEmpty(s)) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			size = s.length;
		} else {
			// In this branch s stays null, which is why each option below passes the raw input
			// instead of s to hkhao.
			size = input.split(",").length;
		}


		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		// Counts default to zero, so only options that pass their size check and are flagged "Y"
		// get a computed value.
		long opt_4 = 0l, opt_3 = 0l, opt_2 = 0l, opt_1 = 0l;

		List<String> list = new ArrayList<String>();

		// Option k needs at least k numbers or groups; for example, opt_4 with "1,2,3" throws,
		// while opt_2 with the same input is counted.
		if ("Y".equals(optionMap.get("opt_4"))) {
			if (size < 4) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			if (isXContain) {
				opt_4 = statisticsUtils.hkhao(s, 4);
			} else {
				opt_4 = statisticsUtils.hkhao(input, 4);
			}
			list.add("opt_4");
		}

		if ("Y".equals(optionMap.get("opt_3"))) {
			if (size < 3) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			if (isXContain) {
				opt_3 = statisticsUtils.hkhao(s, 3);
			} else {
				opt_3 = statisticsUtils.hkhao(input, 3);
			}
			list.add("opt_3");
		}

		if ("Y".equals(optionMap.get("opt_2"))) {
			if (size < 2) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			if (isXContain) {
				opt_2 = statisticsUtils.hkhao(s, 2);
			} else {
				opt_2 = statisticsUtils.hkhao(input, 2);
			}
			list.add("opt_2");
		}

		if ("Y".equals(optionMap.get("opt_1"))) {
			if (size < 1) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			if (isXContain) {
				opt_1 = statisticsUtils.hkhao(s, 1);
			} else {
				opt_1 = statisticsUtils.hkhao(input, 1);
			}
			list.add("opt_1");
		}

		// Copies only the computed options into the result; keys sent as non-"Y" keep the "0" set
		// during seeding.
		for (String key : list) {
			switch (key) {
			case "opt_4":
				returnedMap.put(key, "" + opt_4);
				break;
			case "opt_3":
				returnedMap.put(key, "" + opt_3);
				break;
			case "opt_2":
				returnedMap.put(key, "" + opt_2);
				break;
			case "opt_1":
				returnedMap.put(key, "" + opt_1);
				break;
			default:
				break;
			}
		}
		return returnedMap;
	}

	/**
	 * No validation: opt_1 is the number of comma-separated items, so "1,2,3" gives "3". Empty
	 * input never arrives here because add rejects it first.
	 */
	public Map<String, String> cal_TBHao(String input) {
		String[] s = input.split(",");
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + s.length);
		return returnedMap;
	}

	/**
	 * Same counting as cal_TBHao: one ticket per comma-separated item.
	 */
	public Map<String, String> cal_TWHao(String input) {
		String[] s = input.split(",");
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + s.length);
		return returnedMap;
	}

	/**
	 * Same counting as cal_TBHao: one ticket per comma-separated item.
	 */
	public Map<String, String> cal_T3W(String input) {
		String[] s = input.split(",");
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + s.length);
		return returnedMap;
	}

	/**
	 * Counts bets written as "A:B", where A is a list of numbers and B is a list of numbers or
	 * x-separated groups.
	 */
	public Map<String, String> cal_TianDi(String input, Map<String, String> optionMap) throws MyException {

		if (!hasOption(optionMap)) {// Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		// Exactly one ":" with text on both sides is required; "1,2:" splits into one part because
		// split drops the trailing empty string, and is rejected.
		String[] s = input.split(":");
		if (s.length != 2) {// Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		String s0 = s[0];
		String s1 = s[1];

		// Only the right-hand side may hold x groups; the left side is always counted as
		// comma-separated numbers.
		boolean isXContain = (s1.contains("x") || s1.contains("X")); // check x/X
		int size_zheng = 0;
		// Every count below is multiplied by this left-hand count, so each number on the left
		// pairs with every right-hand combination.
		size_zheng = s0.split(",").length;
		int size_di = 0;
		String[] s_1 = null;
		// size_di counts groups when x is present and numbers otherwise, mirroring the size rule
		// in cal_HKHao.
		if (isXContain) {
			s_1 = s1.split("[xX]");
			size_di = s_1.length;
			if (isLiChuEmpty(s_1)) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
		} else {
			size_di = s1.split(",").length;
		}

		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		long opt_3 = 0l, opt_2 = 0l;

		List<String> list = new ArrayList<String>();

		// opt_3 needs at least two right-hand items and uses hkhao with 2. For example, 3 left
		// numbers give three times that value.
		if ("Y".equals(optionMap.get("opt_3"))) {
			if (size_di < 2) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			if (isXContain) {
				opt_3 = statisticsUtils.hkhao(s_1, 2) * size_zheng;
			} else {
				opt_3 = statisticsUtils.hkhao(s1, 2) * size_zheng;
			}
			list.add("opt_3");
		}

		// opt_2 uses hkhao with 1, scaled by the left-hand count in the same way.
		if ("Y".equals(optionMap.get("opt_2"))) {
			if (size_di < 1) {// Info: 注馬未有足夠資料
				MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
				throw e;
			}
			if (isXContain) {
				opt_2 = statisticsUtils.hkhao(s_1, 1) * size_zheng;
			} else {
				opt_2 = statisticsUtils.hkhao(s1, 1) * size_zheng;
			}
			list.add("opt_2");
		}

		for (String key : list) {
			switch (key) {
			case "opt_3":
				returnedMap.put(key, "" + opt_3);
				break;
			case "opt_2":
				returnedMap.put(key, "" + opt_2);
				break;
			default:
				break;
			}
		}
		return returnedMap;
	}

	/**
	 * Needs exactly 11 fixed numbers; opt_1 = 24 - 11 = 13 tickets.
	 */
	public Map<String, String> cal_WIN_PHao(String input) throws MyException {
		String[] s = input.split(",");
		int a = s.length;
		if (a != 11) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int b = (24 - a); // 剩餘馬數
		Map<String, String> returnedMap = new HashMap<String, String>();

		returnedMap.put("opt_1", "" + b);
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_WIN_SHao(String input) throws MyException {
		// Exactly 12 numbers make one ticket.
		String[] s = input.split(",");
		if (s.length != 12) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + 1);
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_WIN_ZhuHe(String input) throws MyException {
		// Accepts 13 to 24 numbers and counts C(n,12); for example, 14 numbers give 91. The
		// largest value, C(24,12) = 2704156, fits in an int.
		String[] s = input.split(",");
		if (s.length < 13 || s.length > 24) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		BigInteger bigint = combinationUtils.nCr(s.length, 12);
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + bigint.intValue());
		return returnedMap;
	}

	/**
	 * Expects "A/B", with A holding the main numbers and B the second-section numbers.
	 */
	public Map<String, String> cal_WLC_PHao(String input) throws MyException {
		String[] m = input.split("/");
		if (m.length != 2) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		// Both halves are counted as comma-separated items; no range checks are made on the number
		// values.
		String[] zhengList = m[0].split(",");
		String[] firstList = m[1].split(",");
		int a = zhengList.length;
		if (a != 5) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		int b = firstList.length;
		// The second section must hold 1 to 8 numbers.
		if (b < 1 || b > 8) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		// Each of the 33 main numbers not picked, out of 38, is combined with every second-section
		// number. For example, 3 second-section numbers give 33 * 3 = 99.
		int c = (38 - a) * b; // 剩餘馬數 * b
		Map<String, String> returnedMap = new HashMap<String, String>();

		returnedMap.put("opt_1", "" + c);
		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_WLC_SHao(String input) throws MyException {
		// A single ticket needs exactly 6 main numbers and exactly 1 second-section number.
		String[] m = input.split("/");
		if (m.length != 2) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		String firstList = m[0];
		String secondList = m[1];
		String[] zhengList = firstList.split(",");
		if (zhengList.length != 6) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		// Checking for exactly one item rejects a multi-number second section, which cal_WLC_ZhuHe
		// counts instead.
		String[] secondMatrix = secondList.split(",");
		if (secondMatrix.length != 1) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		Map<String, String> returnedMap = new HashMap<String, String>();
		returnedMap.put("opt_1", "" + 1);
		return returnedMap;
	}

	/*
	 * 組合式
	 */
	public Map<String, String> cal_WLC_ZhuHe(String input) throws MyException {
		// Combination count over both sections of an "A/B" input.
		String[] m = input.split("/");
		if (m.length != 2) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		String firstList = m[0];
		int firstSize = firstList.split(",").length;
		String secondList = m[1];
		int secondSize = secondList.split(",").length;
		// Main section 6 to 38 numbers, second section 1 to 8.
		if (firstSize < 6 || firstSize > 38 || secondSize < 1 || secondSize > 8) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		// Given the ranges above, this excludes only 6 + 1, which is a single ticket and belongs
		// to cal_WLC_SHao.
		if ((firstSize + secondSize) < 8) {// Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}

		// The sections combine independently, so the count is C(main, 6) times the second-section
		// count. For example, 7 main and 2 second give 7 * 2 = 14.
		BigInteger bigint_part1 = combinationUtils.nCr(firstSize, 6);
		BigInteger bigint_part2 = combinationUtils.nCr(secondSize, 1);
		Map<String, String> returnedMap = new HashMap<String, String>();
		// The product is at most C(38,6) * 8 = 22085448, which fits in an int.
		returnedMap.put("opt_1", "" + bigint_part1.intValue() * bigint_part2.intValue());
		return returnedMap;
	}


	/*
	 * 單式
	 */
	public Map<String, String> cal_Star3_SHao(String input, Map<String, String> optionMap) throws MyException {
		// 每三個號碼分成一組，否則傳回錯誤提示
		String[] zn_list = input.split("[xX]");
		// Exactly three x-separated positions are required, none empty, and at least one of zheng,
		// zu or dui must be "Y".
		if (zn_list.length != 3 || !hasOption(optionMap) || isLiChuEmpty(zn_list)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		// Each position holds a comma-separated list of digits, and every combination takes one
		// digit from each position.
		String a = zn_list[0];
		String b = zn_list[1];
		String c = zn_list[2];

		// 三位相同的號碼組合
		List<String> group = new ArrayList<String>();
		// The nested loops collect combinations whose three digits are identical. Repeated digits
		// within one position are counted once per occurrence.
		String[] a_list = a.split(",");
		String[] b_list = b.split(",");
		String[] c_list = c.split(",");
		// Digits are compared as strings, so both must be written the same way to match.
		for (int i = 0; i < a_list.length; i++) {
			String s_a = a_list[i];
			for (int j = 0; j < b_list.length; j++) {				
				String s_b = b_list[j];
				if (s_a.equals(s_b)) {
					for (int k = 0; k < c_list.length; k++) {
						String s_c = c_list[k];
						if (s_a.equals(s_c)) {
							group.add(s_a + "," + s_b + "," + s_c);
						}
					}
				}
			}
		}

		int a_size = a.split(",").length;
		int b_size = b.split(",").length;
		int c_size = c.split(",").length;
		// Total combinations is the product of the three list sizes. For example, "1,2x1x1" gives
		// 2 * 1 * 1 = 2, of which one (1,1,1) is all-same.
		int zhu_size = a_size * b_size * c_size;

		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		// Seeded from the zheng, zu and dui flags the caller sent; a flag sent as non-"Y" comes
		// back as "0".
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		// 正碼
		if ("Y".equals(optionMap.get("opt_zheng"))) {
			// zheng and dui both count every combination.
			returnedMap.put("opt_zheng", "" + zhu_size);
		}

		// 组码
		if ("Y".equals(optionMap.get("opt_zu"))) {
			// zu excludes the all-same combinations, so "1,2x1x1" gives 2 - 1 = 1, while "5x5x5"
			// gives 0 and throws STAR3_ZU_CAI_ERROR.
			if ((zhu_size - group.size()) == 0) { // Info: 请重输组码，注数为0
				MyException e = new MyException(MyExceptionCode.STAR3_ZU_CAI_ERROR);
				throw e;
			}
			returnedMap.put("opt_zu", "" + (zhu_size - group.size()));
		}

		// 对码
		if ("Y".equals(optionMap.get("opt_dui"))) {
			returnedMap.put("opt_dui", "" + zhu_size);
		}

		// 验证不能只有组码
		if (a_size == 1 && b_size == 1 && c_size == 1) {
			if (a.equals(b) && b.equals(c)) {
				if (("0".equals(returnedMap.get("opt_dui"))) && ("0".equals(returnedMap.get("opt_zheng")))) {
					if(!"0".equals(returnedMap.get("opt_zu"))) {
						MyException e = new MyException(MyExceptionCode.INVALID_ZU);
						throw e;	
					}
				}
			}
		}

		return returnedMap;
	}

	/*
	 * 單式
	 */
	public Map<String, String> cal_Star4_SHao(String input, Map<String, String> optionMap) throws MyException {
		// Four-position version of cal_Star3_SHao, with only zheng and zu options.
		String[] zn_list = input.split("[xX]");
		if (zn_list.length != 4 || !hasOption(optionMap) || isLiChuEmpty(zn_list)) { // Info: 注馬未有足夠資料
			MyException e = new MyException(MyExceptionCode.INPUT_NUMBER_SIZE_OR_OPTION_NOT_ENOUGH);
			throw e;
		}
		String a = zn_list[0];
		String b = zn_list[1];
		String c = zn_list[2];
		String d = zn_list[3];

		// Collects four-digit combinations with all digits equal, found by the same nested
		// matching over the four position lists.
		List<String> group = new ArrayList<String>();
		String[] a_list = a.split(",");
		String[] b_list = b.split(",");
		String[] c_list = c.split(",");
		String[] d_list = d.split(",");
		// Each level only continues on a match, so the loop stops early for digits that differ
		// from the first position.
		for (int i = 0; i < a_list.length; i++) {
			String s_a = a_list[i];
			for (int j = 0; j < b_list.length; j++) {			
				String s_b = b_list[j];
				if (s_a.equals(s_b)) {
					for (int k = 0; k < c_list.length; k++) {
						String s_c = c_list[k];
						if (s_b.equals(s_c)) {
							for (int l = 0; l < d_list.length; l++) {
								String s_d = d_list[l];
								if (s_c.equals(s_d)) {
									group.add(s_a + "," + s_b + "," + s_c + "," + s_d);
								}
							}
						}
					}
				}
			}
		}

		int a_size = a.split(",").length;
		int b_size = b.split(",").length;
		int c_size = c.split(",").length;
		int d_size = d.split(",").length;
		// The product of the four list sizes; for example, "1,2x3x4x5" gives 2 combinations.
		int zhu_size = a_size * b_size * c_size * d_size;

		/*
		 * 初始化所有option值成0
		 */
		Set<String> set = optionMap.keySet();
		Map<String, String> returnedMap = new HashMap<String, String>();
		for (String key : set) {
			returnedMap.put(key, "0");
		}

		// 正碼
		if ("Y".equals(optionMap.get("opt_zheng"))) {
			// zheng counts every combination.
			returnedMap.put("opt_zheng", "" + zhu_size);
		}

		// 组码
		if ("Y".equals(optionMap.get("opt_zu"))) {
			// zu excludes the all-same combinations, and a zero result throws STAR3_ZU_CAI_ERROR,
			// the same code the three-position version uses.
			if ((zhu_size - group.size()) == 0) { // Info: 请重输组码，注数为0
				MyException e = new MyException(MyExceptionCode.STAR3_ZU_CAI_ERROR);
				throw e;
			}
			returnedMap.put("opt_zu", "" + (zhu_size - group.size()));
		}

		// 验证不能只有组码
		if (a_size == 1 && b_size == 1 && c_size == 1 && d_size == 1) {
			if (a.equals(b) && b.equals(c) && c.equals(d)) {
				if ("0".equals(returnedMap.get("opt_zheng"))) {
					if(!"0".equals(returnedMap.get("opt_zu"))) {
						MyException e = new MyException(MyExceptionCode.INVALID_ZU);
						throw e;	
					}
				}
			}
		}

		return returnedMap;
	}

	/**
	 * Removes stored records by id for one game, type and draw number. Deletion is refused while
	 * the draw is not in normal status, the same rule add uses.
	 */
	public boolean delete(Context context, String draw_kei, String game_name, String type, String input_type,
			List id_list) throws MyException {
		// The value object only carries the parameters; nothing is sent, and the stored list is
		// changed directly below.
		DeleteMyRecordListVo vo = new DeleteMyRecordListVo(context);
		vo.setAction("delete");
		DeleteMyRecordListVo.list_item deleteItem = vo.getDelete_item();
		deleteItem.setDraw_kei(draw_kei);
		deleteItem.setGame_name(game_name);
		deleteItem.setType(type);
		deleteItem.setInput_type(input_type);
		deleteItem.setId_list(id_list);

		// An empty id list is refused before any draw data is read.
		if (CollectionUtils.isEmpty(deleteItem.getId_list())) {
			MyException e = new MyException(MyExceptionCode.NO_INPUT_DATA);
			throw e;
		}

		// Unlike add, a missing "DXAX" entry is not refused here; the "{}" default parses into a
		// DXAX_POJO whose result fields are not filled.
		String dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
		Gson gson = new Gson();
		DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);

		// Status rule: only DRAW_STATUS_NORMAL allows deletion, so records cannot be removed while
		// betting is closed.
		if ("MARK6".equals(deleteItem.getGame_name())) {
			String status = dxax_pojo.lhc_result.status;
			if (!WebConstants.DRAW_STATUS_NORMAL.equals(status)) {
				MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
				throw e;
			}
		} else if ("FANTASY_5".equals(deleteItem.getGame_name())) {
			String status = dxax_pojo.ttl_result.status;
			if (!WebConstants.DRAW_STATUS_NORMAL.equals(status)) {
				MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
				throw e;
			}
		} else {
			// The game's own entry is tried first, and the LI_HE_CHAI names fall back to their
			// related game's entry only when that lookup returns null.
			LotteryInfoMainChaiItemBase lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result
					.get(deleteItem.getGame_name());
			if (lotteryInfoItem == null) {
				switch (deleteItem.getGame_name()) {
				case "LI_HE_CHAI_38":
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("WEI_LI_CHAI"); // tw info
					break;
				case "LI_HE_CHAI_39":
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("JIN_QI_539"); // tw info
					break;
				case "LI_HE_CHAI_49":
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("DA_LE_TOU"); // tw info
					break;
				default:
					break;
				}
			}
			String status = lotteryInfoItem.status;
			if (!WebConstants.DRAW_STATUS_NORMAL.equals(status)) {
				MyException e = new MyException(MyExceptionCode.INPUT_BLOCKING_PERIOD); // 封盤時間內不准投注
				throw e;
			}
		}

		if (!CollectionUtils.isEmpty(deleteItem.getId_list())) {
			// The key is built from the same three fields add uses, so only records added under
			// the same game, type and draw number are reached.
			String key = convert2key(deleteItem.getGame_name(), deleteItem.getType(), deleteItem.getDraw_kei());
			// With no stored list for the key there is nothing to delete, and the method still
			// returns true.
			if (SharedPreferencesUtil.getInstance().exists(key)) {
				String json = SharedPreferencesUtil.getInstance().getString(key);
				List<Hkm6Input> data = gson.fromJson(json, new TypeToken<ArrayList<Hkm6Input>>() {
				}.getType());

				// 保留不在刪除清單內的記錄
				List<Hkm6Input> remaining = new ArrayList<Hkm6Input>();
				// Each stored record is kept unless its id equals one of the requested ids; ids
				// that match nothing are ignored.
				for (Hkm6Input pojo : data) {
					boolean isDeleted = false;
					for (int i = 0; i < deleteItem.getId_list().size(); i++) {
						// Each id in the list is cast to String, so the list must hold Strings.
						if (((String) deleteItem.getId_list().get(i)).equals(pojo.getId())) {
							isDeleted = true;
							break;
						}
					}
					if (!isDeleted) {
						remaining.add(pojo);
					}
				}
				// The same list object is refilled with the kept records before being written
				// back.
				data.clear();
				data.addAll(remaining);

				// An empty result removes the key instead of storing "[]", so add and list treat
				// that draw as having no records.
				if (CollectionUtils.isEmpty(data)) {
					SharedPreferencesUtil.getInstance().remove(key);
				} else {
					String newJson = gson.toJson(data);
					SharedPreferencesUtil.getInstance().putString(key, newJson);
				}
			}
		}
		return true;
	}

	/**
	 * Builds the display layout for one game and type. With no draw number it shows the next draw,
	 * or the previous draw if only that one has records; with a draw number it reads that draw and
	 * looks up its date in the cached fixture list.
	 */
	public INPUT_TW_listLayout list(Context context, String draw_kei, String game_name, String type, String input_type)
			throws MyException, JSONException {
		// Like delete, the value object only carries the parameters.
		QueryMyRecordListVo vo = new QueryMyRecordListVo(context);
		vo.setAction("list");
		QueryMyRecordListVo.list_item listItem = vo.getList_item();
		listItem.setDraw_kei(draw_kei);
		listItem.setGame_name(game_name);
		listItem.setType(type);
		listItem.setInput_type(input_type);

		String target_draw_kei = listItem.getDraw_kei();

		INPUT_TW_listLayout layout = new INPUT_TW_listLayout();
		layout.game_name = listItem.getGame_name();
		layout.type = listItem.getType();
		// A missing input type is shown as an empty string rather than null.
		if (isEmpty(listItem.getInput_type())) {
			layout.input_type = "";
		} else {
			layout.input_type = listItem.getInput_type();
		}
		layout.input_item = new HashMap<>();

		// The "{}" default lets this method run without a cached "DXAX" entry; only the
		// no-draw-number branch reads its fields.
		String dxaxString = SharedPreferencesUtil.getInstance().getString("DXAX", "{}");
		Gson gson = new Gson();
		DXAX_POJO dxax_pojo = gson.fromJson(dxaxString, DXAX_POJO.class);

		List<Hkm6Input> data;
		if (isEmpty(target_draw_kei)) {
			/*
			 * 未指定期數：取上期及下期的記錄
			 */
			String pre_draw_kei;
			String pre_draw_date;
			String next_draw_kei;
			String next_draw_date;
			// The previous and next draw come from the same cached sections add uses, with
			// LI_HE_CHAI_49, 39 and 38 reading DA_LE_TOU, JIN_QI_539 and WEI_LI_CHAI.
			if ("MARK6".equals(listItem.getGame_name())) {
				DrawInfoItem lhc_result = dxax_pojo.lhc_result;
				pre_draw_kei = lhc_result.draw_kei;
				pre_draw_date = lhc_result.draw_date;
				next_draw_kei = lhc_result.next_kei;
				next_draw_date = lhc_result.next_date;
			} else if ("FANTASY_5".equals(listItem.getGame_name())) {
				UsLottoItem ttl_result = dxax_pojo.ttl_result;
				pre_draw_kei = ttl_result.draw_kei;
				pre_draw_date = ttl_result.draw_date;
				next_draw_kei = ttl_result.next_draw_kei;
				next_draw_date = ttl_result.next_draw_date;
			} else {
				LotteryInfoMainChaiItemBase lotteryInfoItem;
				if ("LI_HE_CHAI_49".equals(listItem.getGame_name())) {
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("DA_LE_TOU"); // tw info
				} else if ("LI_HE_CHAI_39".equals(listItem.getGame_name())) {
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("JIN_QI_539"); // tw info
				} else if ("LI_HE_CHAI_38".equals(listItem.getGame_name())) {
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get("WEI_LI_CHAI"); // tw info
				} else {
					lotteryInfoItem = (LotteryInfoDLTItem) dxax_pojo.tw_lot_result.get(listItem.getGame_name());
				}
				pre_draw_kei = lotteryInfoItem.draw_kei;
				pre_draw_date = lotteryInfoItem.draw_date;
				next_draw_kei = lotteryInfoItem.next_draw_kei;
				next_draw_date = lotteryInfoItem.next_draw_date;
			}
			// With no next draw announced, both candidates point at the previous draw, so the same
			// list is read twice.
			if (isEmpty(next_draw_kei)) {
				next_draw_kei = pre_draw_kei;
				next_draw_date = pre_draw_date;
			}

			KLog.d(listItem.getGame_name() + " pre_draw_kei " + pre_draw_kei + ", pre_draw_date " + pre_draw_date);
			KLog.d(listItem.getGame_name() + " next_draw_kei " + next_draw_kei + ", next_draw_date " + next_draw_date);

			// Each candidate list is read only if its key exists, so a draw without records leaves
			// its list null.
			String preKey = convert2key(listItem.getGame_name(), listItem.getType(), pre_draw_kei);
			List<Hkm6Input> preData = null;
			if (SharedPreferencesUtil.getInstance().exists(preKey)) {
				String json = SharedPreferencesUtil.getInstance().getString(preKey);
				preData = gson.fromJson(json, new TypeToken<ArrayList<Hkm6Input>>() {
				}.getType());
			}

			String nextKey = convert2key(listItem.getGame_name(), listItem.getType(), next_draw_kei);
			List<Hkm6Input> nextData = null;
			if (SharedPreferencesUtil.getInstance().exists(nextKey)) {
				String json = SharedPreferencesUtil.getInstance().getString(nextKey);
				nextData = gson.fromJson(json, new TypeToken<ArrayList<Hkm6Input>>() {
				}.getType());
			}

			// 優先顯示下期記錄，否則顯示上期記錄
			if (!CollectionUtils.isEmpty(nextData)) {
				// The next draw wins whenever it has records, even if the previous draw also has
				// some.
				layout.draw_kei = next_draw_kei;
				layout.draw_date = next_draw_date;
				data = nextData;
			} else if (!CollectionUtils.isEmpty(preData)) {
				layout.draw_kei = pre_draw_kei;
				layout.draw_date = pre_draw_date;
				data = preData;
			} else {
				// With neither draw holding records the layout shows the next draw, and data may
				// be null; the loop below then adds nothing.
				layout.draw_kei = next_draw_kei;
				layout.draw_date = next_draw_date;
				data = nextData;
			}
		} else {
			// The stored "lhc_fixture" value holds the fixtures of every game, so it is required
			// here whatever game is listed.
			if (!SharedPreferencesUtil.getInstance().exists("lhc_fixture")) {
				MyException e = new MyException(MyExceptionCode.NO_RECORD_FOUND);
				throw e;
			}
			// The draw date starts empty and stays empty when the draw number is not in the
			// fixture list.
			layout.draw_kei = target_draw_kei;
			layout.draw_date = "";

			// The JSON holds "lhc_fixture" and "ttl_fixture" arrays plus a "tw_lot_fixture" object
			// of arrays.
			String fixtureString = SharedPreferencesUtil.getInstance().getString("lhc_fixture", "{}");
			JSONObject fixture = new JSONObject(fixtureString);
			JSONArray fixtureArray;
			if ("MARK6".equals(listItem.getGame_name())) {
				fixtureArray = fixture.getJSONArray("lhc_fixture");
			} else if ("FANTASY_5".equals(listItem.getGame_name())) {
				fixtureArray = fixture.getJSONArray("ttl_fixture");
			} else {
				// The other games' fixtures are keyed by game name and type joined with "_"; a
				// missing key raises JSONException from getJSONArray.
				fixtureArray = fixture.getJSONObject("tw_lot_fixture")
						.getJSONArray(listItem.getGame_name() + "_" + listItem.getType());
			}
			// 找出指定期數的開獎日期
			for (int i = 0; i < fixtureArray.length(); i++) {
				// Takes the date of the first matching draw number and stops.
				if (target_draw_kei.equals(fixtureArray.getJSONObject(i).getString("draw_kei"))) {
					layout.draw_date = fixtureArray.getJSONObject(i).getString("draw_date");
					break;
				}
			}

			// Starts as an empty list, so a draw with no stored records gives a layout with no
			// items.
			data = new ArrayList<Hkm6Input>();
			String key = convert2key(listItem.getGame_name(), listItem.getType(), target_draw_kei);
			if (SharedPreferencesUtil.getInstance().exists(key)) {
				String json = SharedPreferencesUtil.getInstance().getString(key);
				data = gson.fromJson(json, new TypeToken<ArrayList<Hkm6Input>>() {
				}.getType());
			}
		}

		// Records are grouped by input type into input_item. Each record becomes an INPUT_TW_item
		// whose numeric fields are turned into text.
		if (!CollectionUtils.isEmpty(data)) {
			for (Hkm6Input pojo : data) {
				INPUT_TW_item twItem = new INPUT_TW_item();
				String inputType = pojo.getInputType();
				// The list for an input type is created on first use and registered right away, so
				// later records of that type join the same list.
				List<INPUT_TW_item> itemList = layout.input_item.get(inputType);
				if (itemList == null) {
					itemList = new ArrayList<INPUT_TW_item>();
					layout.input_item.put(inputType, itemList);
				}
				// The item is added before its fields are filled; it is the same object, so the
				// filled values appear in the layout.
				itemList.add(twItem);

				twItem.index = "";
				twItem.id = "" + pojo.getId();
				twItem.type = pojo.getType();
				twItem.input_type = pojo.getInputType();
				twItem.input = pojo.getInput();
				twItem.is_bingo = pojo.getIsBingo();
				twItem.bingo_detail = pojo.getBingoDetail();
				// Numeric values are turned into text by string concatenation, so a null value
				// becomes "null" in the output.
				twItem.zhu = "" + pojo.getZhu();
				twItem.prize_zhu_1 = "" + pojo.getPrize1Zhu();
				twItem.prize_zhu_2 = "" + pojo.getPrize2Zhu();
				twItem.prize_zhu_3 = "" + pojo.getPrize3Zhu();
				twItem.prize_zhu_4 = "" + pojo.getPrize4Zhu();
				twItem.prize_zhu_5 = "" + pojo.getPrize5Zhu();
				twItem.prize_zhu_6 = "" + pojo.getPrize6Zhu();
				twItem.prize_zhu_7 = "" + pojo.getPrize7Zhu();
				twItem.prize_zhu_8 = "" + pojo.getPrize8Zhu();
				twItem.prize_zhu_9 = "" + pojo.getPrize9Zhu();
				twItem.prize_zhu_10 = "" + pojo.getPrize10Zhu();
				twItem.opt_zhu_1 = "" + pojo.getOptZhu1();
				twItem.opt_zhu_2 = "" + pojo.getOptZhu2();
				twItem.opt_zhu_3 = "" + pojo.getOptZhu3();
				twItem.opt_zhu_4 = "" + pojo.getOptZhu4();
				twItem.opt_zhu_5 = "" + pojo.getOptZhu5();
				twItem.opt_zhu_zheng = "" + pojo.getOptZhuZheng();
				twItem.opt_zhu_zu = "" + pojo.getOptZhuZu();
				twItem.opt_zhu_dui = "" + pojo.getOptZhuDui();
				twItem.opt_prize_zhu_1 = "" + pojo.getOptPrizeZhu1();
				twItem.opt_prize_zhu_2 = "" + pojo.getOptPrizeZhu2();
				twItem.opt_prize_zhu_3 = "" + pojo.getOptPrizeZhu3();
				twItem.opt_prize_zhu_4 = "" + pojo.getOptPrizeZhu4();
				twItem.opt_prize_zhu_5 = "" + pojo.getOptPrizeZhu5();
				twItem.opt_prize_zhu_zheng = "" + pojo.getOptPrizeZhuZheng();
				twItem.opt_prize_zhu_zu = "" + pojo.getOptPrizeZhuZu();
				twItem.opt_prize_zhu_dui = "" + pojo.getOptPrizeZhuDui();
				twItem.remark = pojo.getRemark();

				// Missing bingo data becomes an empty string and a missing remark becomes "--", so
				// callers always get text.
				if (isEmpty(twItem.bingo_detail)) {
					twItem.bingo_detail = "";
				}
				if (isEmpty(twItem.is_bingo)) {
					twItem.is_bingo = "";
				}
				if (isEmpty(twItem.remark)) {
					twItem.remark = "--";
				}
			}
		}

		// Short draw numbers depend on the game's format: MARK6 keeps the part after "/", so its
		// draw number must contain a "/".
		if ("MARK6".equals(listItem.getGame_name())) {
			layout.draw_kei_very_short = layout.draw_kei_short = layout.draw_kei.split("/")[1];
		} else if ("FANTASY_5".equals(listItem.getGame_name())) {
			// FANTASY_5 draw numbers are used unchanged for both short forms.
			layout.draw_kei_very_short = layout.draw_kei_short = layout.draw_kei;
		} else {
			// The other games drop characters 3 to 5. For example, "11200012" gives "11212" and,
			// from index 6 on, "12"; a draw number shorter than 6 characters makes substring
			// throw.
			layout.draw_kei_short = layout.draw_kei.substring(0, 3) + layout.draw_kei.substring(6);
			layout.draw_kei_very_short = layout.draw_kei.substring(6);
		}

		KLog.d("layout.draw_date " + layout.draw_date);
		KLog.d("layout.draw_kei " + layout.draw_kei);

		// The weekday label comes from the draw date parsed with PATTERN_DRAW_DATE; in the
		// explicit-draw branch that date may still be empty.
		layout.draw_date_week = toWeekTxt(context,
				dateUtils.convert2DateNull(layout.draw_date, WebConstants.PATTERN_DRAW_DATE));
		// Both fields are fixed text for every response.
		layout.req = "INPUT action=list";
		layout.remark = "0.0.0.0";
		return layout;
	}

}
