package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import hk.dorvira.hkm6.util.mockserverside.ServletInput;
import hk.dorvira.hkm6.util.mockserverside.dao.CalculateToolItem;
import hk.dorvira.hkm6.util.mockserverside.exception.MyException;
import hk.dorvira.hkm6.util.mockserverside.utils.CombinationUtils;
import hk.dorvira.hkm6.util.mockserverside.utils.ResultAutoCheck;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement server that stands in for the app's backend (see ReplacementServer): the
 * bet-count preview ("calculate") and the prize calculator ("calculate_tool"). Both run the app's
 * own server-side logic in util/mockserverside: ServletInput's input tidying and cal_* counts, and
 * ResultAutoCheck's per-tier counts (its cal*Zhu and calculate*StarTotalBingo, private there, are
 * called by reflection).
 */
final class Calculations {

    private static final Map<Integer, String> MESSAGES = Map.of(2010, "沒有輸入資料", 2023, "注碼未有足夠資料",
            2026, "組彩號碼不正確", 2027, "組合無效", 2028, "輸入格式不正確", 2029, "號碼數量超出範圍", 2030, "中獎號碼數量超出範圍");

    /** ServletInput with its input tidying opened to the server. */
    private static final class Input extends ServletInput {
        String tidy(String input) {
            return (String) call(this, "tidyInputs", trimInput(input));
        }
    }

    private final Draws draws;
    private final ResultAutoCheck check = new ResultAutoCheck();
    private final CombinationUtils combinations = new CombinationUtils();

    Calculations(Draws draws) {
        this.draws = draws;
    }

    private static Object call(Object target, String name, Object... args) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
                                : new IllegalStateException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("no method " + name);
    }

    private static ReplacementServer.Fail fail(MyException e) {
        return new ReplacementServer.Fail(e.errorCode, MESSAGES.getOrDefault(e.errorCode, "輸入有誤") + "（" + e.errorCode + "）");
    }

    // ---- calculate: bets per option of one selection ----

    JsonObject calculate(JsonObject in) {
        JsonObject item = ReplacementServer.obj(in, "calculate_item");
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            if (item.size() == 0 && e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("game_name")) {
                item = e.getValue().getAsJsonObject();
            }
        }
        String game = ReplacementServer.str(item, "game_name");
        String type = ReplacementServer.str(item, "type");
        String inputType = ReplacementServer.str(item, "input_type");
        String input = ReplacementServer.str(item, "input");
        if (type.isEmpty() || input.trim().isEmpty()) {
            throw new ReplacementServer.Fail(2010, MESSAGES.get(2010));
        }
        Map<String, String> options = new HashMap<>();
        Map<String, String> zhuOptions = new HashMap<>();
        for (String k : new String[]{"opt_1", "opt_2", "opt_3", "opt_4", "opt_5", "opt_zheng", "opt_zu", "opt_dui"}) {
            String v = ReplacementServer.str(item, k);
            if (!v.isEmpty()) {
                (k.length() == 5 ? options : zhuOptions).put(k, v);
            }
        }
        Map<String, String> result;
        try {
            Input s = new Input();
            result = count(s, game, type, inputType, s.tidy(input), options, zhuOptions);
        } catch (MyException e) {
            throw fail(e);
        }
        if (result == null) {
            throw new ReplacementServer.Fail(2004, "不支援的玩法：" + game + " " + type + " " + inputType);
        }
        JsonObject o = ReplacementServer.ok();
        JsonObject counts = new JsonObject();
        result.forEach(counts::addProperty);
        o.add("options", counts);
        return o;
    }

    /** The dispatch of ServletInput.add's bet counting: game, type and input type to a cal_* method. */
    private static Map<String, String> count(ServletInput s, String game, String type, String inputType, String input,
                                             Map<String, String> options, Map<String, String> zhuOptions) throws MyException {
        if ("MINJIAN".equals(type)) {
            switch (game) {
                case "FANTASY_5":
                case "JIN_QI_539":
                case "DA_LE_TOU":
                    return s.cal_HKHao(input, options);
                case "MARK6":
                    switch (inputType) {
                        case "HKHAO":
                            return s.cal_HKHao(input, options);
                        case "TWHAO":
                            return s.cal_TWHao(input);
                        case "T3W":
                            return s.cal_T3W(input);
                        case "TBHAO":
                            return s.cal_TBHao(input);
                        case "TIANDI":
                            return s.cal_TianDi(input, options);
                        default:
                            return null;
                    }
                default:
                    return null;
            }
        }
        if (!"GUANGFANG".equals(type)) {
            return null;
        }
        boolean single = "S_HAO".equals(inputType);
        boolean zhuHe = "ST_ZHUHE".equals(inputType);
        boolean pHao = "ST_PHAO".equals(inputType);
        switch (game) {
            case "STAR_3":
                return single ? s.cal_Star3_SHao(input, zhuOptions) : null;
            case "STAR_4":
                return single ? s.cal_Star4_SHao(input, zhuOptions) : null;
            case "JIN_QI_539":
                return single ? s.cal_539_SHao(input) : zhuHe ? s.cal_539_ZhuHe(input) : pHao ? s.cal_539_PHao(input) : null;
            case "DA_FU_CHAI_NEW":
                return single ? s.cal_DFC_SHao(input) : zhuHe ? s.cal_DFC_ZhuHe(input) : pHao ? s.cal_DFC_PHao(input) : null;
            case "LI_HE_CHAI_38":
                return single ? s.cal_38_SHao(input, options) : zhuHe ? s.cal_38_ZhuHe(input, options) : pHao ? s.cal_38_PHao(input, options) : null;
            case "LI_HE_CHAI_39":
                return single ? s.cal_39_SHao(input, options) : zhuHe ? s.cal_39_ZhuHe(input, options) : pHao ? s.cal_39_PHao(input, options) : null;
            case "LI_HE_CHAI_49":
                return single ? s.cal_49_SHao(input, options) : zhuHe ? s.cal_49_ZhuHe(input, options) : pHao ? s.cal_49_PHao(input, options) : null;
            case "DA_LE_TOU":
                return single ? s.cal_DLT_SHao(input) : zhuHe ? s.cal_DLT_ZhuHe(input) : pHao ? s.cal_DLT_PHao(input) : null;
            case "WIN_WIN":
                return single ? s.cal_WIN_SHao(input) : zhuHe ? s.cal_WIN_ZhuHe(input) : pHao ? s.cal_WIN_PHao(input) : null;
            case "WEI_LI_CHAI":
                return single ? s.cal_WLC_SHao(input) : zhuHe ? s.cal_WLC_ZhuHe(input) : pHao ? s.cal_WLC_PHao(input) : null;
            default:
                return null;
        }
    }

    // ---- calculate_tool: for "n numbers chosen, m of them drawn", the winning bets per prize ----

    /** "sel_hit" pairs, e.g. "10_3". */
    private static int[] pair(String text) {
        String[] p = text.split("_");
        try {
            int[] r = {Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim())};
            if (p.length == 2 && r[0] > 0 && r[1] >= 0 && r[1] <= r[0]) {
                return r;
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ReplacementServer.Fail(2028, MESSAGES.get(2028));
    }

    private static List<int[]> pairs(String text) {
        List<int[]> out = new ArrayList<>();
        for (String p : text.split("[xX]")) {
            out.add(pair(p));
        }
        return out;
    }

    /** The numbers from..from+count-1 as a comma list: a made-up selection of that size. */
    private static String numbers(int from, int count) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count; i++) {
            b.append(i == 0 ? "" : ",").append(from + i);
        }
        return b.toString();
    }

    private static String legs(List<int[]> rows, int from) {
        StringBuilder b = new StringBuilder();
        for (int[] r : rows) {
            b.append(b.length() == 0 ? "" : "x").append(numbers(from, r[0]));
            from += r[0];
        }
        return b.toString();
    }

    private static CalculateToolItem tool(int select, int bingo, boolean special) {
        CalculateToolItem t = new CalculateToolItem();
        t.selectNum = select;
        t.bingoNum = bingo;
        t.notBingoNum = select - bingo;
        t.hasSpecial = special;
        return t;
    }

    private static long sum(Map<String, String> counts) {
        long total = 0;
        for (String v : counts.values()) {
            total += Long.parseLong(v);
        }
        return total;
    }

    private static Map<String, String> options(int from, int to, int size) {
        Map<String, String> o = new HashMap<>();
        for (int k = from; k <= Math.min(to, size); k++) {
            o.put("opt_" + k, "Y");
        }
        return o;
    }

    JsonObject calculateTool(JsonObject in) {
        JsonObject item = ReplacementServer.obj(in, "calculate_tool_item");
        String game = ReplacementServer.str(item, "game_name");
        String type = ReplacementServer.str(item, "type");
        String summary = ReplacementServer.str(item, "input_summary").trim();
        boolean special = "Y".equals(ReplacementServer.str(item, "special_include"));
        if (summary.isEmpty()) {
            throw new ReplacementServer.Fail(2010, MESSAGES.get(2010));
        }
        long total;
        long[] tiers;
        long[] totals = null;
        String prizeKey;
        Input s = new Input();
        try {
            if ("MINJIAN".equals(type) && "TIANDI".equals(ReplacementServer.str(item, "input_type"))) {
                prizeKey = "TIANDI";
                String[] parts = summary.split(":");
                if (parts.length != 2) {
                    throw new ReplacementServer.Fail(2028, MESSAGES.get(2028));
                }
                int[] head = pair(parts[0]);
                List<int[]> rows = pairs(parts[1]);
                limit(rows, head[0], 49, 6);
                int size = rows.size() > 1 ? rows.size() : rows.get(0)[0];
                total = sum(s.cal_TianDi(numbers(1, head[0]) + ":" + legs(rows, head[0] + 1), options(2, 3, size + 1)));
                tiers = new long[2];
                totals = new long[2];
                for (int k = 0; k < 2; k++) {
                    totals[k] = k + 2 > size + 1 ? 0 : sum(s.cal_TianDi(numbers(1, head[0]) + ":" + legs(rows, head[0] + 1), options(k + 2, k + 2, size + 1)));
                }
                if (head[1] > 0) {
                    tiers[0] = stars(rows, 1);
                    tiers[1] = stars(rows, 2);
                }
            } else if ("MINJIAN".equals(type)) {
                prizeKey = "MINJIAN";
                List<int[]> rows = pairs(summary);
                int pool = game.equals("MARK6") || game.equals("DA_LE_TOU") ? 49 : 39;
                limit(rows, 0, pool, game.equals("MARK6") || game.equals("DA_LE_TOU") ? 6 : 5);
                int size = rows.size() > 1 ? rows.size() : rows.get(0)[0];
                total = sum(s.cal_HKHao(legs(rows, 1), options(1, 4, size)));
                tiers = new long[4];
                totals = new long[4];
                for (int k = 1; k <= 4; k++) {
                    tiers[k - 1] = stars(rows, k);
                    totals[k - 1] = k > size ? 0 : sum(s.cal_HKHao(legs(rows, 1), options(k, k, size)));
                }
            } else if ("WEI_LI_CHAI".equals(game)) {
                prizeKey = game;
                String[] parts = summary.split("/");
                if (parts.length != 2) {
                    throw new ReplacementServer.Fail(2028, MESSAGES.get(2028));
                }
                int[] main = pair(parts[0]);
                int[] second = pair(parts[1]);
                if (main[0] < 6 || main[0] > 38 || main[1] > 6 || second[0] > 8 || second[1] > 1) {
                    throw new ReplacementServer.Fail(2029, MESSAGES.get(2029));
                }
                String input = numbers(1, main[0]) + "/" + numbers(1, second[0]);
                total = sum(main[0] == 6 && second[0] == 1 ? s.cal_WLC_SHao(input) : s.cal_WLC_ZhuHe(input));
                int[] hit = (int[]) call(check, "calWLCZhu", tool(main[0], main[1], false), tool(1, 1, false));
                int[] miss = (int[]) call(check, "calWLCZhu", tool(main[0], main[1], false), tool(1, 0, false));
                tiers = new long[hit.length];
                for (int i = 0; i < tiers.length; i++) {
                    tiers[i] = (long) hit[i] * second[1] + (long) miss[i] * (second[0] - second[1]);
                }
            } else {
                prizeKey = game;
                Object[] rule = guangfang(game);
                int pick = (Integer) rule[0];
                int pool = (Integer) rule[1];
                boolean withSpecial = special && rule[5] != null;
                int hits = (Integer) rule[2] + (withSpecial ? 1 : 0);
                total = 0;
                tiers = null;
                for (int[] r : pairs(summary)) {
                    if (r[0] < pick || r[0] > pool || r[1] > hits) {
                        throw new ReplacementServer.Fail(2029, MESSAGES.get(2029));
                    }
                    String input = numbers(1, r[0]);
                    if (game.startsWith("LI_HE_CHAI_")) {
                        total += sum((Map<String, String>) call(s, "cal_" + game.substring(11) + "_ZhuHe", input,
                                options(2, (Integer) rule[3], r[0])));
                    } else {
                        total += sum((Map<String, String>) call(s, "cal_" + rule[3] + (r[0] == pick ? "_SHao" : "_ZhuHe"), input));
                    }
                    int[] counts = (int[]) call(check, (String) rule[4], tool(r[0], r[1], withSpecial));
                    if (tiers == null) {
                        tiers = new long[counts.length];
                        totals = game.startsWith("LI_HE_CHAI_") ? new long[counts.length] : null;
                    }
                    for (int i = 0; i < counts.length; i++) {
                        tiers[i] += counts[i];
                        // a 38/39/49 tier is the bets of one size, largest first (e.g. 四合, 三合, 二合)
                        int k = totals == null ? 0 : (Integer) rule[3] - i;
                        if (k >= 2 && k <= r[0]) {
                            totals[i] += sum((Map<String, String>) call(s, "cal_" + game.substring(11) + "_ZhuHe", input, options(k, k, r[0])));
                        }
                    }
                }
            }
        } catch (MyException e) {
            throw fail(e);
        } catch (IllegalStateException e) {
            if (e.getCause() instanceof MyException) {
                throw fail((MyException) e.getCause());
            }
            throw e;
        }
        JsonObject o = ReplacementServer.ok();
        o.addProperty("total_zhu", String.valueOf(total));
        JsonArray list = new JsonArray();
        List<String[]> names = draws.prizes.getOrDefault(prizeKey, new ArrayList<>());
        for (int i = 0; i < tiers.length; i++) {
            JsonObject p = new JsonObject();
            p.addProperty("prize_name", i < names.size() ? names.get(i)[0] : String.valueOf(i + 1));
            p.addProperty("bingo_zhu", String.valueOf(tiers[i]));
            if (totals != null) {
                p.addProperty("total_zhu", String.valueOf(totals[i]));
            }
            list.add(p);
        }
        o.add("prize_list", list);
        return o;
    }

    /**
     * Per official game: numbers per bet, pool, main balls drawn, cal_* name (or the largest option
     * of a 38/39/49 bet), ResultAutoCheck tier method, and non-null when a special ball can count.
     */
    private static Object[] guangfang(String game) {
        switch (game) {
            case "DA_LE_TOU":
                return new Object[]{6, 49, 6, "DLT", "calDLTZhu", ""};
            case "DA_FU_CHAI_NEW":
                return new Object[]{7, 40, 7, "DFC", "calDFCZhu", ""};
            case "JIN_QI_539":
                return new Object[]{5, 39, 5, "539", "calJC539Zhu", null};
            case "WIN_WIN":
                return new Object[]{12, 24, 12, "WIN", "calWinZhu", null};
            case "LI_HE_CHAI_38":
                return new Object[]{2, 38, 6, 5, "calLhc38Zhu", null};
            case "LI_HE_CHAI_39":
                return new Object[]{2, 39, 5, 4, "calLhc39Zhu", null};
            case "LI_HE_CHAI_49":
                return new Object[]{2, 49, 6, 4, "calLhc49Zhu", null};
            default:
                throw new ReplacementServer.Fail(2004, "不支援的玩法：" + game);
        }
    }

    /** Legs of a 民間 bet: each within the pool, hits in all legs no more than the balls drawn. */
    private static void limit(List<int[]> rows, int taken, int pool, int drawn) {
        int numbers = taken;
        int hits = 0;
        for (int[] r : rows) {
            numbers += r[0];
            hits += r[1];
        }
        if (numbers > pool) {
            throw new ReplacementServer.Fail(2029, MESSAGES.get(2029));
        }
        if (hits > drawn) {
            throw new ReplacementServer.Fail(2030, MESSAGES.get(2030));
        }
    }

    /** Winning k-number bets: C(hits, k) in one leg, or ResultAutoCheck's count over several legs. */
    private long stars(List<int[]> rows, int k) {
        if (rows.size() == 1) {
            return combinations.nCr(rows.get(0)[1], k).longValue();
        }
        List<Integer> hits = new ArrayList<>();
        for (int[] r : rows) {
            hits.add(r[1]);
        }
        return ((Integer) call(check, "calculate" + k + "StarTotalBingo", hits)).longValue();
    }
}
