package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Part of the replacement server that stands in for the app's backend (see ReplacementServer).
 * Holds every game's draws in memory, read from draws.txt at start, and builds from them the
 * install/sync snapshot (the app's "DXAX"), the history, the draw calendar, the odds table and the
 * result pages. The admin request starts a draw, draws balls or adds a whole draw; each change moves
 * seq and timestamp and goes out on the push socket.
 */
final class Draws {

    static final ZoneId ZONE = ZoneId.of("Asia/Hong_Kong");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    /** Game names of the push frame; the first byte of a frame is the index in this list (from 1). */
    static final List<String> PUSH_NAMES = Arrays.asList("", "LIU_HE_CHAI", "DA_LE_TOU", "WEI_LI_CHAI",
            "JIN_QI_539", "DA_FU_CHAI_NEW", "STAR_3", "STAR_4", "WIN_WIN", "FANTASY_5");
    /** The bet kinds that take the status and draws of a Taiwan game. */
    static final Map<String, String> LI_HE_CHAI = Map.of("LI_HE_CHAI_38", "WEI_LI_CHAI",
            "LI_HE_CHAI_39", "JIN_QI_539", "LI_HE_CHAI_49", "DA_LE_TOU");

    static final class Game {
        String name;
        final List<Integer> days = new ArrayList<>();
        LocalTime time;
        int main, low, high, specialLow, specialHigh;
        boolean special;
        final List<Draw> draws = new ArrayList<>();
        Draw current;
        String nextKei;
        LocalDate nextDate;
        /** a draw drawn here stays FINISHED (results just out, betting closed) for an hour or until "open" */
        long finishedUntil;

        int size() {
            return main + (special ? 1 : 0);
        }
    }

    static final class Draw {
        String kei;
        LocalDate date;
        final List<Integer> balls = new ArrayList<>();
        String sales = "0";
        long finished;
        final List<String> winners = new ArrayList<>();
    }

    final Map<String, Game> games = new LinkedHashMap<>();
    final Map<String, List<String[]>> prizes = new HashMap<>();
    final Map<String, JsonArray> odds = new LinkedHashMap<>();
    final Map<String, String> settings = new LinkedHashMap<>();
    final Map<String, String> texts = new HashMap<>();
    final List<String[]> levels = new ArrayList<>();
    final List<String[]> titles = new ArrayList<>();
    final String host;
    private final String pushHost;
    private final DrawPush push;
    private final Random random = new Random();
    private final Map<String, String> installs = new HashMap<>();
    private long seq;
    private long changed = System.currentTimeMillis();

    Draws(Path file, String host, String pushHost, DrawPush push) {
        this.host = host;
        this.pushHost = pushHost;
        this.push = push;
        List<String> lines;
        try {
            lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException("draw data " + file.toAbsolutePath(), e);
        }
        for (String line : lines) {
            String[] f = line.trim().split("\\s+");
            switch (f[0]) {
                case "game":
                    Game g = new Game();
                    g.name = f[1];
                    for (String d : f[2].split(",")) {
                        g.days.add(Integer.parseInt(d));
                    }
                    g.time = LocalTime.parse(f[3]);
                    g.special = f[4].endsWith("+1");
                    g.main = Integer.parseInt(f[4].replace("+1", ""));
                    int[] pool = range(f[5]);
                    g.low = pool[0];
                    g.high = pool[1];
                    int[] second = f.length > 6 ? range(f[6]) : pool;
                    g.specialLow = second[0];
                    g.specialHigh = second[1];
                    games.put(g.name, g);
                    break;
                case "draw":
                    Draw d = new Draw();
                    d.kei = f[2];
                    d.date = LocalDate.parse(f[3], DATE);
                    for (String n : f[4].split(",")) {
                        d.balls.add(Integer.parseInt(n));
                    }
                    if (f.length > 5) {
                        d.sales = f[5];
                    }
                    if (f.length > 6) {
                        d.winners.addAll(Arrays.asList(f[6].split(",")));
                    }
                    d.finished = ZonedDateTime.of(d.date, games.get(f[1]).time, ZONE).toInstant().toEpochMilli();
                    games.get(f[1]).draws.add(d);
                    seq++;
                    break;
                case "prize":
                    List<String[]> tiers = new ArrayList<>();
                    for (String t : f[2].split(",")) {
                        tiers.add(t.split(":"));
                    }
                    prizes.put(f[1], tiers);
                    break;
                case "odds":
                    JsonArray list = odds.computeIfAbsent(f[1], k -> new JsonArray());
                    String[] bounds = f[2].split("-");
                    if (bounds.length == 2 && bounds[0].matches("\\d+")) {
                        for (int n = Integer.parseInt(bounds[0]); n <= Integer.parseInt(bounds[1]); n++) {
                            list.add(oddsItem(String.format("%0" + bounds[0].length() + "d", n), f[3], f[4]));
                        }
                    } else {
                        list.add(oddsItem(f[2], f[3], f[4]));
                    }
                    break;
                case "setting":
                    settings.put(f[1], f[2]);
                    break;
                case "text":
                    texts.put(f[1], line.trim().split("\\s+", 3)[2]);
                    break;
                case "level":
                    levels.add(new String[]{f[1], f[2], f[3]});
                    break;
                case "title":
                    titles.add(new String[]{f[1], f[2], f[3]});
                    break;
                default:
                    break;
            }
        }
        for (Game g : games.values()) {
            Draw last = g.draws.get(g.draws.size() - 1);
            g.nextDate = after(g, last.date);
            g.nextKei = nextKei(last.kei, g.nextDate);
        }
    }

    private static int[] range(String text) {
        String[] p = text.split("-");
        return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1])};
    }

    private static JsonObject oddsItem(String number, String stake, String award) {
        JsonObject o = new JsonObject();
        o.addProperty("number", number);
        o.addProperty("cheng_ben", stake);
        o.addProperty("prize_awards", award);
        o.addProperty("prize_odds", "1:" + Long.parseLong(award) / Long.parseLong(stake));
        return o;
    }

    String text(String name) {
        return texts.getOrDefault(name, "").replace("{host}", host);
    }

    static LocalDate today() {
        return LocalDate.now(ZONE);
    }

    /** The first draw day of the game after the given date, and not before today. */
    static LocalDate after(Game g, LocalDate date) {
        LocalDate d = date.plusDays(1);
        LocalDate today = today();
        if (d.isBefore(today)) {
            d = today;
        }
        while (!g.days.contains(d.getDayOfWeek().getValue())) {
            d = d.plusDays(1);
        }
        return d;
    }

    /** The draw number after kei, for a draw on the given date: "yy/NNN", ROC-year "YYY000NNN", or a count. */
    static String nextKei(String kei, LocalDate date) {
        if (kei.contains("/")) {
            String[] p = kei.split("/");
            String yy = date.format(DateTimeFormatter.ofPattern("yy"));
            return yy.equals(p[0]) ? p[0] + "/" + String.format("%03d", Integer.parseInt(p[1]) + 1) : yy + "/001";
        }
        if (kei.length() == 9) {
            String roc = String.format("%03d", date.getYear() - 1911);
            return roc.equals(kei.substring(0, 3)) ? String.format("%09d", Long.parseLong(kei) + 1) : roc + "000001";
        }
        return String.valueOf(Long.parseLong(kei) + 1);
    }

    static String week(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }

    Game game(String name) {
        Game g = games.get(LI_HE_CHAI.getOrDefault(name, name));
        if (g == null) {
            throw new ReplacementServer.Fail(2004, "沒有這個遊戲：" + name);
        }
        return g;
    }

    /** The date of a draw number of a game, from its draws or its schedule; "" when unknown. */
    synchronized String dateOf(String game, String kei) {
        for (String[] f : calendar(game(game))) {
            if (f[0].equals(kei)) {
                return f[1];
            }
        }
        return "";
    }

    // ---- the update check ----

    /** Whether a newer build than the caller's version code is out (texts update_*). */
    JsonObject update(String versionCode) {
        boolean newer = Integer.parseInt(text("update_version_code")) > (versionCode.matches("\\d+") ? Integer.parseInt(versionCode) : 0);
        JsonObject o = ReplacementServer.ok();
        o.addProperty("has_update", newer ? "Y" : "N");
        o.addProperty("force_update", newer ? text("update_force") : "N");
        o.addProperty("title", "版本更新 " + text("update_version"));
        o.addProperty("body", text("update_body"));
        o.addProperty("url", text("ad_click_url"));
        o.addProperty("market", "market://details?id=hk.dorvira.hkm6");
        return o;
    }

    // ---- install, sync and the snapshot ----

    synchronized JsonObject install(String language) {
        JsonObject o = snapshot();
        String id = "hkm6-" + (installs.size() + 1) + "-" + Long.toHexString(random.nextLong() & 0xffffffL);
        String country = language != null && language.startsWith("zh-CN") ? "CN" : "HK";
        installs.put(id, country);
        o.addProperty("install_id", id);
        o.addProperty("country_code", country);
        o.addProperty("last_show", "");
        return o;
    }

    synchronized JsonObject sync(String lastShow) {
        JsonObject o = snapshot();
        o.addProperty("last_show", lastShow);
        return o;
    }

    private JsonObject snapshot() {
        JsonObject o = ReplacementServer.ok();
        o.addProperty("last_connect_date", ZonedDateTime.now(ZONE).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")));
        o.addProperty("msg", text("msg"));
        JsonObject ads = new JsonObject();
        ads.addProperty("id", "ad1");
        ads.addProperty("pic_url", "http://" + host + "/img/ad1.png");
        ads.addProperty("click_url", text("ad_click_url"));
        ads.addProperty("ratio", "8:6");
        o.add("ads", ads);
        o.add("setting", setting());
        Game mark6 = games.get("MARK6");
        o.add("lhc_result", lhcResult(mark6, shown(mark6)));
        o.add("draw_number_interval", intervals(mark6, false));
        Game ttl = games.get("FANTASY_5");
        o.add("ttl_result", ttlResult(ttl));
        o.add("ttl_draw_number_interval", intervals(ttl, true));
        o.add("ttl_history", history(ttl));
        JsonObject tw = new JsonObject();
        JsonObject twIntervals = new JsonObject();
        for (Game g : games.values()) {
            if (!g.name.equals("MARK6") && !g.name.equals("FANTASY_5")) {
                tw.add(g.name, twResult(g));
                twIntervals.add(g.name, intervals(g, false));
            }
        }
        for (Map.Entry<String, String> e : LI_HE_CHAI.entrySet()) {
            twIntervals.add(e.getKey(), intervals(games.get(e.getValue()), false));
        }
        o.add("tw_lot_result", tw);
        o.add("tw_lot_draw_number_interval", twIntervals);
        return o;
    }

    private JsonObject setting() {
        JsonObject s = new JsonObject();
        s.addProperty("forum_domain", host);
        s.addProperty("hk_drawing_domain", pushHost);
        for (String k : new String[]{"hk", "tw", "cn", "other"}) {
            s.addProperty("https_" + k + "_draw_domain", host);
        }
        settings.forEach(s::addProperty);
        for (Game g : games.values()) {
            String prefix = g.name.equals("MARK6") ? "" : g.name + "_";
            s.addProperty(prefix + "next_draw_kei", g.current != null ? g.current.kei : g.nextKei);
            s.addProperty(prefix + "next_draw_date", (g.current != null ? g.current.date : g.nextDate).format(DATE));
        }
        String page = "http://" + host + "/hkm6/newspaper.html";
        for (String k : new String[]{"live", "drawing_live", "finished_live", "tw_lotto_live"}) {
            s.addProperty(k, page);
        }
        s.addProperty("stream_m3u8", "");
        return s;
    }

    /** The draw a result shows: the one being drawn, else the last finished one. */
    private static Draw shown(Game g) {
        return g.current != null ? g.current : g.draws.get(g.draws.size() - 1);
    }

    /** Balls in draw order, with 0 for the balls of a draw not drawn yet. */
    private static List<Integer> unsorted(Game g, Draw d) {
        List<Integer> balls = new ArrayList<>(d.balls);
        while (d == g.current && balls.size() < g.size()) {
            balls.add(0);
        }
        return balls;
    }

    /** Sorted once finished (special kept last; 3/4-star keep their digit order), else draw order. */
    private static List<Integer> sorted(Game g, Draw d) {
        List<Integer> balls = unsorted(g, d);
        if (d == g.current || g.name.startsWith("STAR_")) {
            return balls;
        }
        List<Integer> main = new ArrayList<>(balls.subList(0, g.main));
        Collections.sort(main);
        main.addAll(balls.subList(g.main, balls.size()));
        return main;
    }

    private static int score(Draw d) {
        int sum = 0;
        for (int b : d.balls) {
            sum += b;
        }
        return sum;
    }

    /** status, kei, dates, countdown, seq and timestamp that every result carries. */
    private void common(JsonObject o, Game g, Draw d, String nextKeiName, String nextDateName) {
        boolean finished = System.currentTimeMillis() < g.finishedUntil;
        o.addProperty("status", g.current != null ? "DRAWING" : finished ? "FINISHED" : "NORMAL");
        o.addProperty("draw_kei", d.kei);
        o.addProperty("draw_date", d.date.format(DATE));
        o.addProperty("draw_date_week", week(d.date));
        LocalDate next = g.current != null ? g.current.date : g.nextDate;
        o.addProperty(nextKeiName, g.current != null ? g.current.kei : g.nextKei);
        o.addProperty(nextDateName, next.format(DATE));
        o.addProperty(nextDateName + "_week", week(next));
        o.add("sort_result", ReplacementServer.array(sorted(g, d)));
        o.add("unsort_result", ReplacementServer.array(unsorted(g, d)));
        o.addProperty("score", String.valueOf(score(d)));
        long age = System.currentTimeMillis() - d.finished;
        o.addProperty("is_new", d != g.current && age >= 0 && age < 24 * 3600 * 1000L ? "Y" : "N");
        long seconds = Math.max(0, ZonedDateTime.of(next, g.time, ZONE).toEpochSecond() - Instant.now().getEpochSecond());
        o.addProperty("time2draw", String.valueOf(seconds / 60));
        o.addProperty("time2draw_sec", String.valueOf(seconds));
        o.addProperty("timestamp", String.valueOf(changed));
        o.addProperty("last_update", Instant.ofEpochMilli(changed).atZone(ZONE).format(DateTimeFormatter.ofPattern("HH:mm")));
        o.addProperty("seq", String.valueOf(seq));
    }

    private JsonObject lhcResult(Game g, Draw d) {
        JsonObject o = new JsonObject();
        common(o, g, d, "next_kei", "next_date");
        List<Integer> sorted = sorted(g, d);
        boolean done = d != g.current;
        o.addProperty("special", done ? String.valueOf(d.balls.get(g.main)) : "");
        // the home-screen widget reads the sorted balls one by one
        for (int i = 0; i < g.main; i++) {
            o.addProperty("sort_" + (i + 1), done ? String.valueOf(sorted.get(i)) : "");
        }
        List<String> tw = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            tw.add(done ? String.valueOf(sorted.get(i) % 10 * 10 + sorted.get(i + 1) % 10) : "");
        }
        o.add("unsort_tw", ReplacementServer.array(tw));
        if (done) {
            tw.sort((a, b) -> Integer.parseInt(a) - Integer.parseInt(b));
        }
        o.add("sort_tw", ReplacementServer.array(tw));
        o.addProperty("te3wei", done ? "" + sorted.get(2) % 10 + sorted.get(3) % 10 + sorted.get(4) % 10 : "");
        o.add("sort_wx", ReplacementServer.array(wx(sorted)));
        o.add("unsort_wx", ReplacementServer.array(wx(unsorted(g, d))));
        o.add("sort_xiao", ReplacementServer.array(animals(sorted)));
        o.add("unsort_xiao", ReplacementServer.array(animals(unsorted(g, d))));
        o.addProperty("animal", settings.getOrDefault("next_drawing_animal", "1"));
        o.addProperty("snow_ball", "");
        return o;
    }

    /** The five-element group (1..5) of each ball, from setting next_drawing_wx; 0 for none. */
    private List<Integer> wx(List<Integer> balls) {
        String[] groups = settings.getOrDefault("next_drawing_wx", "").replaceAll("wx_\\d:", "").split("#");
        List<Integer> out = new ArrayList<>();
        for (int b : balls) {
            int group = 0;
            for (int i = 0; i < groups.length; i++) {
                if (Arrays.asList(groups[i].split(",")).contains(String.valueOf(b))) {
                    group = i + 1;
                }
            }
            out.add(group);
        }
        return out;
    }

    /** The zodiac animal (1..12) of each ball: ball 1 has next_drawing_animal, each next ball one less. */
    private List<Integer> animals(List<Integer> balls) {
        int first = Integer.parseInt(settings.getOrDefault("next_drawing_animal", "1"));
        List<Integer> out = new ArrayList<>();
        for (int b : balls) {
            out.add(b <= 0 ? 0 : Math.floorMod(first - (b - 1) - 1, 12) + 1);
        }
        return out;
    }

    private JsonObject ttlResult(Game g) {
        JsonObject o = new JsonObject();
        common(o, g, shown(g), "next_draw_kei", "next_draw_date");
        return o;
    }

    private JsonObject twResult(Game g) {
        Draw d = shown(g);
        JsonObject o = new JsonObject();
        common(o, g, d, "next_draw_kei", "next_draw_date");
        o.add("sort_jia_cai_result", new JsonArray());
        o.addProperty("has_jia_cai", "N");
        o.addProperty("prize_jia_cai", "");
        o.addProperty("prize_name_jia_cai", "");
        o.addProperty("snow_ball", g.name.equals("DA_LE_TOU") || g.name.equals("WEI_LI_CHAI") ? jackpot(g) : "");
        prizeTable(o, g.name, d == g.current ? null : d);
        for (Map.Entry<String, String> e : LI_HE_CHAI.entrySet()) {
            if (e.getValue().equals(g.name)) {
                JsonObject lhc = new JsonObject();
                prizeTable(lhc, e.getKey(), null);
                o.add("liuHeChai" + e.getKey().substring(e.getKey().length() - 2), lhc);
            }
        }
        return o;
    }

    /**
     * The jackpot (累積獎金) of the next draw: the 頭獎 amount after a draw with a first-prize winner,
     * else the last one plus a fifth of the draw's sales (a draw added here has none: the last known).
     */
    private String jackpot(Game g) {
        long base = Long.parseLong(prizes.get(g.name).get(0)[1]);
        long pot = base;
        long sales = 0;
        for (Draw d : g.draws) {
            sales = d.sales.equals("0") ? sales : Long.parseLong(d.sales);
            pot = !d.winners.isEmpty() && !d.winners.get(0).equals("0") ? base : pot + sales / 5;
        }
        return String.valueOf(pot);
    }

    /** prize_name_arr, prize_arr, zhu_arr (winners, when the data has them) and bet_amount. */
    private void prizeTable(JsonObject o, String key, Draw d) {
        List<String[]> tiers = prizes.getOrDefault(key, Collections.emptyList());
        List<String> names = new ArrayList<>();
        List<String> amounts = new ArrayList<>();
        List<String> winners = new ArrayList<>();
        for (int i = 0; i < tiers.size(); i++) {
            names.add(tiers.get(i)[0]);
            amounts.add(tiers.get(i)[1]);
            winners.add(d != null && i < d.winners.size() ? d.winners.get(i) : "0");
        }
        o.add("prize_name_arr", ReplacementServer.array(names));
        o.add("prize_arr", ReplacementServer.array(amounts));
        o.add("zhu_arr", ReplacementServer.array(winners));
        o.addProperty("bet_amount", d != null ? d.sales : "0");
    }

    /**
     * For each number of the pool: how many finished draws ago it last came out (the draw count when
     * never). Main balls for special_excluded, all balls for special_included, the special pool for
     * section2, and digit positions for the 3/4-star games.
     */
    private JsonArray intervals(Game g, boolean withNumber) {
        JsonArray out = new JsonArray();
        int low = Math.min(g.low, g.specialLow);
        for (int n = low; n <= g.high; n++) {
            JsonObject o = new JsonObject();
            if (withNumber) {
                o.addProperty("number", String.valueOf(n));
            }
            o.addProperty("special_excluded", String.valueOf(since(g, n, 0, g.main)));
            if (withNumber) {
                o.addProperty("special_included", String.valueOf(since(g, n, 0, g.size())));
            }
            if (g.special && g.specialHigh != g.high && n >= g.specialLow && n <= g.specialHigh) {
                o.addProperty("section2", String.valueOf(since(g, n, g.main, g.size())));
            }
            if (g.name.startsWith("STAR_")) {
                String[] places = {"thousand", "hundred", "ten", "one"};
                for (int p = 0; p < g.main; p++) {
                    o.addProperty(places[places.length - g.main + p], String.valueOf(since(g, n, p, p + 1)));
                }
            }
            out.add(o);
        }
        return out;
    }

    private static int since(Game g, int n, int from, int to) {
        for (int i = g.draws.size() - 1; i >= 0; i--) {
            List<Integer> balls = g.draws.get(i).balls;
            if (balls.subList(from, Math.min(to, balls.size())).contains(n)) {
                return g.draws.size() - 1 - i;
            }
        }
        return g.draws.size();
    }

    // ---- history, draw calendar, odds ----

    synchronized JsonObject history() {
        JsonObject o = ReplacementServer.ok();
        Game mark6 = games.get("MARK6");
        JsonArray lhc = new JsonArray();
        for (JsonObject row : rows(history(mark6))) {
            Draw d = find(mark6, row.get("draw_kei").getAsString());
            JsonObject full = lhcResult(mark6, d);
            for (String k : new String[]{"special", "sort_tw", "te3wei"}) {
                row.add(k, full.get(k));
            }
            // the history list (LotteryHistoryAdapter) reads each ball's zodiac and five element
            // by name: sort_xiao_1..6 / unsort_xiao_1..6 and special_xiao, the same for wx
            for (String k : new String[]{"xiao", "wx"}) {
                for (String order : new String[]{"sort_", "unsort_"}) {
                    JsonArray a = full.getAsJsonArray(order + k);
                    for (int i = 0; i < mark6.main; i++) {
                        row.add(order + k + "_" + (i + 1), a.get(i));
                    }
                }
                row.add("special_" + k, full.getAsJsonArray("unsort_" + k).get(mark6.main));
            }
            lhc.add(row);
        }
        o.add("lhc_history", lhc);
        o.add("ttl_history", history(games.get("FANTASY_5")));
        JsonObject tw = new JsonObject();
        for (Game g : games.values()) {
            if (!g.name.equals("MARK6") && !g.name.equals("FANTASY_5")) {
                tw.add(g.name, history(g));
            }
        }
        for (Map.Entry<String, String> e : LI_HE_CHAI.entrySet()) {
            tw.add(e.getKey(), history(games.get(e.getValue())));
        }
        o.add("tw_lot_history", tw);
        return o;
    }

    private static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static Draw find(Game g, String kei) {
        for (Draw d : g.draws) {
            if (d.kei.equals(kei)) {
                return d;
            }
        }
        return null;
    }

    /** Finished draws of a game, newest first. */
    private JsonArray history(Game g) {
        JsonArray out = new JsonArray();
        for (int i = g.draws.size() - 1; i >= 0; i--) {
            Draw d = g.draws.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("draw_kei", d.kei);
            o.addProperty("very_short_draw_kei", d.kei.length() == 9 ? d.kei.substring(6) : d.kei);
            o.addProperty("draw_date", d.date.format(DATE));
            o.addProperty("draw_date_week", week(d.date));
            o.addProperty("score", String.valueOf(score(d)));
            o.add("sort_result", ReplacementServer.array(sorted(g, d)));
            o.add("unsort_result", ReplacementServer.array(d.balls));
            o.addProperty("has_jia_cai", "N");
            o.add("sort_jia_cai_result", new JsonArray());
            out.add(o);
        }
        return out;
    }

    /** Draw number and date of the finished, current and scheduled draws (about two months ahead). */
    private List<String[]> calendar(Game g) {
        List<String[]> out = new ArrayList<>();
        for (Draw d : g.draws) {
            out.add(new String[]{d.kei, d.date.format(DATE)});
        }
        if (g.current != null) {
            out.add(new String[]{g.current.kei, g.current.date.format(DATE)});
        }
        String kei = g.nextKei;
        LocalDate date = g.nextDate;
        while (date.isBefore(today().plusMonths(2))) {
            out.add(new String[]{kei, date.format(DATE)});
            date = after(g, date);
            kei = nextKei(kei, date);
        }
        return out;
    }

    synchronized JsonObject fixtures() {
        JsonObject o = ReplacementServer.ok();
        o.add("lhc_fixture", fixture(games.get("MARK6"), "is_jdb"));
        o.add("ttl_fixture", fixture(games.get("FANTASY_5"), "has_record"));
        JsonObject tw = new JsonObject();
        for (Game g : games.values()) {
            if (!g.name.equals("MARK6") && !g.name.equals("FANTASY_5")) {
                tw.add(g.name + "_GUANGFANG", fixture(g, "is_jia_cai"));
                tw.add(g.name + "_MINJIAN", fixture(g, "is_jia_cai"));
            }
        }
        for (Map.Entry<String, String> e : LI_HE_CHAI.entrySet()) {
            tw.add(e.getKey() + "_GUANGFANG", fixture(games.get(e.getValue()), "is_jia_cai"));
        }
        o.add("tw_lot_fixture", tw);
        return o;
    }

    private JsonArray fixture(Game g, String flag) {
        JsonArray out = new JsonArray();
        for (String[] f : calendar(g)) {
            JsonObject o = new JsonObject();
            o.addProperty("draw_kei", f[0]);
            o.addProperty("draw_date", f[1]);
            o.addProperty("very_short_draw_kei", f[0].length() == 9 ? f[0].substring(6) : f[0]);
            o.addProperty(flag, "N");
            out.add(o);
        }
        return out;
    }

    synchronized JsonObject odds() {
        JsonObject o = ReplacementServer.ok();
        JsonObject table = new JsonObject();
        odds.forEach(table::add);
        o.add("odds", table);
        return o;
    }

    // ---- admin: draws while the server runs ----

    /**
     * action "start" opens the next draw of a game, "ball" draws one ball (numbers, or a random
     * one; the draw is opened first if needed and closed after its last ball), "draw" adds a whole
     * finished draw (numbers, optional date dd/MM/yyyy). Replies with the game's result.
     */
    synchronized JsonObject admin(String action, String gameName, String numbers, String date) {
        Game g = games.get(gameName);
        if (g == null) {
            throw new ReplacementServer.Fail(2004, "game: one of " + games.keySet());
        }
        switch (action) {
            case "start":
                open(g);
                break;
            case "open":
                g.finishedUntil = 0;
                seq++;
                changed = System.currentTimeMillis();
                break;
            case "ball":
                if (g.current == null) {
                    open(g);
                }
                ball(g, numbers.isEmpty() ? randomBall(g) : Integer.parseInt(numbers.trim()));
                break;
            case "draw":
                if (g.current != null) {
                    throw new ReplacementServer.Fail(2004, "a draw of " + g.name + " is running");
                }
                List<Integer> balls = new ArrayList<>();
                for (String n : numbers.split(",")) {
                    balls.add(Integer.parseInt(n.trim()));
                }
                if (balls.size() != g.size()) {
                    throw new ReplacementServer.Fail(2021, g.name + " needs " + g.size() + " numbers");
                }
                g.current = new Draw();
                g.current.kei = g.nextKei;
                g.current.date = date.isEmpty() ? g.nextDate : LocalDate.parse(date, DATE);
                for (int b : balls) {
                    check(g, b);
                    g.current.balls.add(b);
                }
                finish(g);
                break;
            default:
                throw new ReplacementServer.Fail(2004, "action: start, ball, draw or open");
        }
        JsonObject o = ReplacementServer.ok();
        o.add("result", g.name.equals("MARK6") ? lhcResult(g, shown(g)) : g.name.equals("FANTASY_5") ? ttlResult(g) : twResult(g));
        return o;
    }

    private void open(Game g) {
        if (g.current != null) {
            throw new ReplacementServer.Fail(2004, "a draw of " + g.name + " is running");
        }
        g.current = new Draw();
        g.current.kei = g.nextKei;
        g.current.date = g.nextDate;
        changed(g, 5);
    }

    private void ball(Game g, int n) {
        check(g, n);
        g.current.balls.add(n);
        changed(g, 0);
        if (g.current.balls.size() == g.size()) {
            finish(g);
        }
    }

    /** A ball must be in the pool of its place and, but for digits, not drawn already. */
    private void check(Game g, int n) {
        boolean second = g.special && g.current.balls.size() == g.main && g.specialHigh != g.high;
        int low = second ? g.specialLow : g.low;
        int high = second ? g.specialHigh : g.high;
        if (n < low || n > high || (g.low > 0 && !second && g.current.balls.contains(n))) {
            throw new ReplacementServer.Fail(2028, "ball " + n + " is not open (" + low + "-" + high + ")");
        }
    }

    private int randomBall(Game g) {
        while (true) {
            boolean second = g.special && g.current.balls.size() == g.main && g.specialHigh != g.high;
            int n = second ? g.specialLow + random.nextInt(g.specialHigh - g.specialLow + 1)
                    : g.low + random.nextInt(g.high - g.low + 1);
            if (second || g.low == 0 || !g.current.balls.contains(n)) {
                return n;
            }
        }
    }

    private void finish(Game g) {
        Draw d = g.current;
        d.finished = System.currentTimeMillis();
        g.finishedUntil = d.finished + 3600 * 1000L;
        g.draws.add(d);
        g.current = null;
        g.nextDate = after(g, d.date);
        g.nextKei = nextKei(d.kei, g.nextDate);
        changed(g, 255, d);
    }

    private void changed(Game g, int tool) {
        changed(g, tool, g.current);
    }

    /** Moves seq and timestamp and pushes a frame: tool 5 = draw opens, 0 = a ball, 255 = finished. */
    private void changed(Game g, int tool, Draw d) {
        seq++;
        changed = System.currentTimeMillis();
        byte[] frame = new byte[Math.max(6 + g.size(), 14)];
        frame[0] = (byte) PUSH_NAMES.indexOf(g.name.equals("MARK6") ? "LIU_HE_CHAI" : g.name);
        ByteBuffer.wrap(frame, 1, 4).putInt((int) seq);
        frame[5] = (byte) tool;
        for (int i = 0; i < d.balls.size(); i++) {
            frame[6 + i] = (byte) (int) d.balls.get(i);
        }
        push.send(frame);
    }

    // ---- pages opened in a browser or WebView ----

    /** The result page (newspaper), the level and title tables, and the game rules with their odds. */
    synchronized String page(String path) {
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>");
        if (path.equals("hkm6/newspaper.html")) {
            b.append("<h2>最新開獎結果</h2><table border=\"1\">");
            for (Game g : games.values()) {
                Draw d = shown(g);
                b.append("<tr><td>").append(g.name).append("</td><td>").append(d.kei).append("</td><td>")
                        .append(d.date.format(DATE)).append("</td><td>").append(sorted(g, d)).append("</td><td>下期 ")
                        .append((g.current != null ? g.current.date : g.nextDate).format(DATE)).append("</td></tr>");
            }
            b.append("</table>");
        } else if (path.equals("help/level.html") || path.equals("help/gs.html")) {
            boolean level = path.equals("help/level.html");
            b.append(level ? "<h2>等級</h2>" : "<h2>頭銜</h2>").append("<table border=\"1\">");
            for (String[] row : level ? levels : titles) {
                b.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td><td>")
                        .append(level ? "積分 " : "粉絲 ").append(row[2]).append("</td></tr>");
            }
            b.append("</table>");
        } else if (path.startsWith("help/") && path.endsWith(".html")) {
            b.append("<h2>玩法說明</h2><table border=\"1\">");
            for (Game g : games.values()) {
                StringBuilder days = new StringBuilder();
                g.days.forEach(d -> days.append(WEEK[d - 1]).append(' '));
                b.append("<tr><td>").append(g.name).append("</td><td>").append(g.main).append(g.special ? "+1" : "")
                        .append(" 個號碼，").append(g.low).append("-").append(g.high).append("</td><td>").append(days)
                        .append(g.time).append("</td></tr>");
            }
            b.append("</table>");
            for (Map.Entry<String, JsonArray> e : new TreeMap<>(odds).entrySet()) {
                if (e.getValue().size() <= 12) {
                    b.append("<h3>").append(e.getKey()).append("</h3><table border=\"1\">");
                    e.getValue().forEach(i -> b.append("<tr><td>").append(i.getAsJsonObject().get("number").getAsString())
                            .append("</td><td>").append(i.getAsJsonObject().get("prize_odds").getAsString()).append("</td></tr>"));
                    b.append("</table>");
                }
            }
        } else {
            return null;
        }
        return b.append("</body></html>").toString();
    }
}
