package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Part of the replacement server that stands in for the app's backend (see ReplacementServer):
 * share codes for bet records (share, paste, add_paste), the app's share text and the house ad
 * (its image and click counts).
 * <p>
 * The records live on the device; a share request names them by id and carries them in
 * share_item.input_list ({id, input_type, input, remark, opt_zhu_1..4, opt_prize_zhu_1..4}).
 * The server keeps what it is given under a new code; paste gives it back.
 */
final class Shares {

    private static final Pattern CODE = Pattern.compile("#([A-Z0-9]{6})#");
    private static final String[][] ITEM_LISTS = {{"HKHAO", "hkhao_item"}, {"TWHAO", "twhao_item"},
            {"T3W", "t3w_item"}, {"TBHAO", "tbhao_item"}, {"TIANDI", "tiandi_item"}};

    private final Draws draws;
    private final Random random = new Random();
    private final Map<String, JsonObject> shared = new HashMap<>();
    private final Map<String, Integer> clicks = new HashMap<>();
    private byte[] adImage;

    Shares(Draws draws) {
        this.draws = draws;
    }

    synchronized JsonObject share(JsonObject in) {
        JsonObject item = ReplacementServer.obj(in, "share_item");
        String game = ReplacementServer.str(item, "game_name");
        String kei = ReplacementServer.str(item, "draw_kei");
        if (!"MINJIAN".equals(ReplacementServer.str(item, "type"))) {
            throw new ReplacementServer.Fail(2024, "官方玩法的記錄不能分享");
        }
        JsonArray ids = item.has("id_list") && item.get("id_list").isJsonArray() ? item.getAsJsonArray("id_list") : new JsonArray();
        if (ids.size() == 0) {
            throw new ReplacementServer.Fail(2010, "請先選擇記錄");
        }
        Map<String, JsonObject> given = new HashMap<>();
        if (item.has("input_list") && item.get("input_list").isJsonArray()) {
            for (JsonElement e : item.getAsJsonArray("input_list")) {
                given.put(ReplacementServer.str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            }
        }
        JsonArray records = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject r = given.getOrDefault(id.getAsString(), new JsonObject());
            r.addProperty("id", id.getAsString());
            records.add(r);
        }
        String code;
        do {
            code = Long.toString(100000000L + random.nextInt(900000000), 36).toUpperCase().substring(0, 6);
        } while (shared.containsKey(code));
        JsonObject s = new JsonObject();
        s.addProperty("game_name", game);
        s.addProperty("type", "MINJIAN");
        s.addProperty("draw_kei", kei.isEmpty() ? draws.game(game).nextKei : kei);
        s.add("records", records);
        shared.put(code, s);
        JsonObject o = ReplacementServer.ok();
        o.addProperty("title", draws.text("record_share_title"));
        o.addProperty("content", draws.text("record_share_content").replace("{game}", game)
                .replace("{kei}", ReplacementServer.str(s, "draw_kei")).replace("{code}", code));
        return o;
    }

    private JsonObject byCode(String text) {
        Matcher m = CODE.matcher(text.toUpperCase());
        JsonObject s = m.find() ? shared.get(m.group(1)) : null;
        if (s == null) {
            throw new ReplacementServer.Fail(2013, "分享碼無效");
        }
        return s;
    }

    synchronized JsonObject paste(JsonObject in) {
        JsonObject s = byCode(ReplacementServer.str(in, "paste_item"));
        String game = ReplacementServer.str(s, "game_name");
        String kei = ReplacementServer.str(s, "draw_kei");
        String date = draws.dateOf(game, kei);
        JsonObject o = ReplacementServer.ok();
        for (String k : new String[]{"game_name", "type", "draw_kei"}) {
            o.add(k, s.get(k));
        }
        o.addProperty("draw_date", date);
        o.addProperty("draw_date_week", date.isEmpty() ? "" : Draws.week(LocalDate.parse(date, Draws.DATE)));
        o.addProperty("draw_kei_very_short", kei.contains("/") ? kei.substring(kei.indexOf('/') + 1)
                : kei.length() == 9 ? kei.substring(6) : kei);
        for (String[] list : ITEM_LISTS) {
            o.add(list[1], new JsonArray());
        }
        for (JsonElement e : s.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String k : new String[]{"id", "input", "remark", "opt_zhu_1", "opt_zhu_2", "opt_zhu_3", "opt_zhu_4",
                    "opt_prize_zhu_1", "opt_prize_zhu_2", "opt_prize_zhu_3", "opt_prize_zhu_4"}) {
                String v = ReplacementServer.str(r, k);
                item.addProperty(k, v.isEmpty() && k.startsWith("opt") ? "0" : v);
            }
            String type = ReplacementServer.str(r, "input_type");
            String list = "hkhao_item";
            for (String[] l : ITEM_LISTS) {
                if (l[0].equals(type)) {
                    list = l[1];
                }
            }
            o.getAsJsonArray(list).add(item);
        }
        return o;
    }

    /** Checks the chosen records of a shared draw are still shared; the app then saves them on the device. */
    synchronized JsonObject addPaste(JsonObject in) {
        JsonObject item = ReplacementServer.obj(in, "add_paste_item");
        JsonArray list = item.has("input_list") && item.get("input_list").isJsonArray() ? item.getAsJsonArray("input_list") : new JsonArray();
        if (list.size() == 0) {
            throw new ReplacementServer.Fail(2010, "請先選擇記錄");
        }
        for (JsonElement e : list) {
            String id = ReplacementServer.str(e.getAsJsonObject(), "id");
            boolean found = false;
            for (JsonObject s : shared.values()) {
                for (JsonElement r : s.getAsJsonArray("records")) {
                    found |= id.equals(ReplacementServer.str(r.getAsJsonObject(), "id"));
                }
            }
            if (!found) {
                throw new ReplacementServer.Fail(2022, "記錄已被刪除");
            }
        }
        return ReplacementServer.ok();
    }

    JsonObject shareApp() {
        JsonObject o = ReplacementServer.ok();
        o.addProperty("title", draws.text("app_share_title"));
        o.addProperty("content", draws.text("app_share_content"));
        return o;
    }

    synchronized JsonObject adClick(JsonObject in) {
        String id = ReplacementServer.str(ReplacementServer.obj(in, "ads"), "id");
        clicks.merge(id, 1, Integer::sum);
        JsonObject o = ReplacementServer.ok();
        o.addProperty("clicks", String.valueOf(clicks.get(id)));
        return o;
    }

    /** The house ad: a plain 400x300 picture (red, a white band, a yellow ball), drawn once. */
    synchronized byte[] adImage() {
        if (adImage == null) {
            BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0xC62828));
            g.fillRect(0, 0, 400, 300);
            g.setColor(Color.WHITE);
            g.fillRect(40, 110, 320, 80);
            g.setColor(new Color(0xFFC107));
            g.fillOval(170, 120, 60, 60);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            adImage = out.toByteArray();
        }
        return adImage;
    }
}
