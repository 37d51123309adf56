/*
 * String codes shared by the mock server-side classes: game identifiers, odds codes, Tianwang bet
 * subtypes, game kinds, draw and entry statuses, and date-time patterns. The game, odds and type
 * codes are final, while the status and pattern fields are plain static and can be reassigned at
 * runtime. GAME_DLT and ODDS_DLT hold the same value, so a comparison cannot tell them apart.
 * PATTERN_DATE_TIME_2_MINUTE is built from the draw-date and hour-minute patterns into "dd/MM/yyyy
 * HH:mm", and PATTERN_DATE_TIME_2_SEC appends ":ss" to it.
 */
package hk.dorvira.hkm6.util.mockserverside;

/**
 * Static fields initialise in declaration order, so the combined date-time patterns must stay
 * after the fields they are built from, or they would pick up null.
 */
public class WebConstants {

	/** MARK_SIX */
	public static final String GAME_MARK6 = "MARK6";
	/** 天地玄 */
	public static final String ODDS_TIAN_DI = "TIANDI";
	/** HK赔率编码 */
	public static final String ODDS_HK = "HKHAO";

	/** TB赔率编码 */
	public static final String ODDS_TBHAO = "TBHAO";
	/** 天王赔率编码 */
	public static final String ODDS_TW = "TWHAO";
	/** 天王标准 */
	public static final String TW_TYPE_S_HAO = "S_HAO";
	/** 天王拼豹 */
	public static final String TW_TYPE_ST_PHAO = "ST_PHAO";
	/** 天王组合 */
	public static final String TW_TYPE_ST_ZHUHE = "ST_ZHUHE";
	/** 广发游戏种类: 广发 */
	public static final String TYPE_GUANGFANG = "GUANGFANG";
	/** 广发游戏种类: 民间 */
	public static final String TYPE_MINJIAN = "MINJIAN";

	/** 平下注赔率 */
	public static final String ODDS_TINTIN = "TINTIN";
	/** T3W号码 丁 */
	public static final String ODDS_T3W = "T3W";
	/** T3W号码 丙 */
	public static final String ODDS_T3W_LINE = "T3W_LINE";



	/*** DFC */
	public static final String GAME_DFC = "DA_FU_CHAI_NEW";
	/** GAME_DLT */
	public static final String GAME_DLT = "DA_LE_TOU";
	/** GAME_DLT */
	public static final String ODDS_DLT = "DA_LE_TOU";

	/** GAME_LHC */
	public static final String GAME_LHC38 = "LI_HE_CHAI_38";
	/** GAME_LHC */
	public static final String GAME_LHC39 = "LI_HE_CHAI_39";
	/** GAME_LHC */
	public static final String GAME_LHC49 = "LI_HE_CHAI_49";

	/** GAME_WINWIN */
	public static final String GAME_WINWIN = "WIN_WIN";

	/** GAME_WLC */
	public static final String GAME_WLC = "WEI_LI_CHAI";

	/** GAME_Star3 */
	public static final String GAME_STAR3 = "STAR_3";
	/** GAME_Star4 */
	public static final String GAME_STAR4 = "STAR_4";

	/** GAME_Fantasy5 */
	public static final String GAME_FANTASY_5 = "FANTASY_5";

	/** GAME_JC539 */
	public static final String GAME_JC539 = "JIN_QI_539";
	/** GAME_JC539 */
	public static final String ODDS_539 = "539";

	/** NORMAL */
	public static String DRAW_STATUS_NORMAL = "NORMAL";
	/** DRAWING */
	public static String DRAW_STATUS_DRAWING = "DRAWING";
	/** FINISHED */
	public static String DRAW_STATUS_FINISHED = "FINISHED";

	/** CHECKED */
	public static String INPUT_STATUS_CHECKED = "CHECKED";
	/** INIT */
	public static String INPUT_STATUS_INIT = "INIT";
	/** DELETE */
	public static String INPUT_STATUS_DELETE = "DELETE";

	//// 日期时间格式 ////////
	/** dd/MM/yyyy */
	public static String PATTERN_DRAW_DATE = "dd/MM/yyyy";
	/** HH:mm */
	public static String PATTERN_HOUR_MINUTE = "HH:mm";
	/** dd/MM/yyyy HH:mm */
	public static String PATTERN_DATE_TIME_2_MINUTE = PATTERN_DRAW_DATE
			+ " " + PATTERN_HOUR_MINUTE;
	/** dd/MM/yyyy HH:mm:ss */
	public static String PATTERN_DATE_TIME_2_SEC = PATTERN_DATE_TIME_2_MINUTE
			+ ":ss";

}
