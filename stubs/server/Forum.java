package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Part of the replacement server that stands in for the app's backend (see ReplacementServer): the
 * forum host. Accounts (verify codes, which no mail can carry, come back in status_msg), profiles,
 * follows, user lists, levels and titles, topics and posts, reports, and uploaded images, which it
 * serves again under the relative paths it hands out. Calls are told apart by json_form.action, so
 * any forum path serves them all. Signed-in calls carry user_id and the plain password.
 */
final class Forum {

    static final int PAGE = 20;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static final class User {
        String id, email, password, nick = "", gender = "", wechat = "", line = "", whatsapp = "";
        String avatarSmall = "", avatarBig = "";
        final Set<String> following = new LinkedHashSet<>();
        final Set<String> fans = new LinkedHashSet<>();
        int topics, posts;
    }

    static final class Topic {
        String id, title, region, creator, replier, created, replied;
        int reads;
        final List<Post> posts = new ArrayList<>();
    }

    static final class Post {
        String id, topic, title, content, user, created;
        int floor;
        List<String> pics = new ArrayList<>();
    }

    private final Draws draws;
    private final Random random = new Random();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Topic> topics = new LinkedHashMap<>();
    private final Map<String, Post> posts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> images = new ConcurrentHashMap<>();
    private final Map<String, String> smallOf = new HashMap<>();
    private int nextUser = 1001, nextTopic = 1, nextPost = 1, nextImage = 1;

    Forum(Draws draws) {
        this.draws = draws;
    }

    byte[] image(String path) {
        return images.get("/" + path);
    }

    synchronized JsonObject handle(String action, JsonObject in, List<ReplacementServer.Part> files) {
        switch (action) {
            case "login": {
                User u = byEmail(s(in, "email"));
                if (u == null) {
                    throw new ReplacementServer.Fail(3001, "帳號不存在");
                }
                if (!u.password.equals(s(in, "password"))) {
                    throw new ReplacementServer.Fail(3021, "密碼錯誤");
                }
                return userReply(u, null);
            }
            case "logout":
                return ReplacementServer.ok();
            case "my_info":
                return userReply(auth(in), null);
            case "user_info":
                return userReply(user(s(in, "target_user_id")), users.get(s(in, "user_id")));
            case "add_follow":
            case "remove_follow": {
                User me = auth(in);
                User target = user(s(in, "target_user_id"));
                if (target == me) {
                    throw new ReplacementServer.Fail(3007, "不能關注自己");
                }
                if (action.equals("add_follow")) {
                    me.following.add(target.id);
                    target.fans.add(me.id);
                } else {
                    me.following.remove(target.id);
                    target.fans.remove(me.id);
                }
                return ReplacementServer.ok();
            }
            case "get_register_verify_code":
            case "get_forget_verify_code":
            case "get_change_email_verify_code":
            case "get_edit_verify_code":
                return verifyCode(action, s(in, "email"));
            case "register":
                return register(in);
            case "forget_password":
            case "reset_password": {
                User u = action.equals("forget_password") ? byEmail(s(in, "email")) : user(s(in, "user_id"));
                if (u == null) {
                    throw new ReplacementServer.Fail(3001, "帳號不存在");
                }
                String password = newPassword(in);
                useCode(action.equals("forget_password") ? "get_forget_verify_code" : "get_edit_verify_code", u.email, in);
                u.password = password;
                return userReply(u, null);
            }
            case "edit_email": {
                User u = auth(in);
                String email = s(in, "email").trim();
                checkEmail(email);
                useCode("get_change_email_verify_code", email, in);
                u.email = email;
                return userReply(u, null);
            }
            case "edit_nickname":
            case "edit_wechat":
            case "edit_line":
            case "edit_whatsapp":
            case "edit_gender":
                return edit(action, in);
            case "get_follow":
            case "get_fan":
            case "find_user":
                return userList(action, in);
            case "user_rank":
            case "user_gs_rank":
                return rank(action, in);
            case "topic_list":
            case "user_topic_list":
                return topicList(action, in);
            case "post_list":
                return postList(in);
            case "topic_new":
            case "post_edit":
            case "post_new":
                return write(action, in);
            case "topic_report": {
                topic(s(in, "topic_id"));
                if (s(in, "report_content").trim().isEmpty()) {
                    throw new ReplacementServer.Fail(2010, "請填寫舉報內容");
                }
                return ReplacementServer.ok();
            }
            default:
                if (action.startsWith("upload")) {
                    return upload(action, in, files);
                }
                throw new ReplacementServer.Fail(2004, "不支援的動作：" + action);
        }
    }

    private static String s(JsonObject in, String key) {
        return ReplacementServer.str(in, key);
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    private User user(String id) {
        User u = users.get(id);
        if (u == null) {
            throw new ReplacementServer.Fail(3001, "用戶不存在");
        }
        return u;
    }

    /** The signed-in user: user_id and the password stored on the device. */
    private User auth(JsonObject in) {
        User u = users.get(s(in, "user_id"));
        if (u == null || !u.password.equals(s(in, "password"))) {
            throw new ReplacementServer.Fail(3005, "請重新登入");
        }
        return u;
    }

    private void checkEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ReplacementServer.Fail(3008, "電郵格式不正確");
        }
        if (byEmail(email) != null) {
            throw new ReplacementServer.Fail(3002, "電郵已被註冊");
        }
    }

    private JsonObject verifyCode(String action, String email) {
        if (action.equals("get_register_verify_code") || action.equals("get_change_email_verify_code")) {
            checkEmail(email.trim());
        } else if (byEmail(email) == null) {
            throw new ReplacementServer.Fail(3001, "帳號不存在");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(action + ":" + email.trim().toLowerCase(), code);
        JsonObject o = ReplacementServer.ok();
        o.addProperty("status_msg", "驗證碼：" + code);
        return o;
    }

    private void useCode(String action, String email, JsonObject in) {
        String key = action + ":" + email.trim().toLowerCase();
        if (!s(in, "verify_code").trim().equals(codes.get(key))) {
            throw new ReplacementServer.Fail(3003, "驗證碼不正確");
        }
        codes.remove(key);
    }

    private static String newPassword(JsonObject in) {
        String password = s(in, "password");
        if (password.length() < 6) {
            throw new ReplacementServer.Fail(3004, "密碼最少 6 個字元");
        }
        if (!password.equals(s(in, "confirm_password"))) {
            throw new ReplacementServer.Fail(3004, "兩次輸入的密碼不一致");
        }
        return password;
    }

    private JsonObject register(JsonObject in) {
        String email = s(in, "email").trim();
        checkEmail(email);
        String nick = s(in, "nick_name").trim();
        if (nick.isEmpty()) {
            throw new ReplacementServer.Fail(3009, "請填寫暱稱");
        }
        String password = newPassword(in);
        useCode("get_register_verify_code", email, in);
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.email = email;
        u.password = password;
        u.nick = nick;
        users.put(u.id, u);
        return userReply(u, null);
    }

    private JsonObject edit(String action, JsonObject in) {
        User u = auth(in);
        String field = action.substring("edit_".length());
        String value = s(in, field.equals("nickname") ? "nick_name" : field).trim();
        switch (field) {
            case "nickname":
                if (value.isEmpty()) {
                    throw new ReplacementServer.Fail(3009, "請填寫暱稱");
                }
                u.nick = value;
                break;
            case "wechat":
                u.wechat = value;
                break;
            case "line":
                u.line = value;
                break;
            case "whatsapp":
                u.whatsapp = value;
                break;
            default:
                u.gender = value;
                break;
        }
        return userReply(u, null);
    }

    // ---- profiles, levels, lists ----

    private int score(User u) {
        return u.topics * 5 + u.posts * 2 + u.fans.size();
    }

    /** Index of the last row of a level or title table whose threshold the value reaches. */
    private static int step(List<String[]> table, int value) {
        int at = 0;
        for (int i = 0; i < table.size(); i++) {
            if (value >= Integer.parseInt(table.get(i)[2])) {
                at = i;
            }
        }
        return at;
    }

    private JsonObject profile(User u, User viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("nick_name", u.nick);
        o.addProperty("email", u.email);
        o.addProperty("gender", u.gender);
        o.addProperty("wechat", u.wechat);
        o.addProperty("line", u.line);
        o.addProperty("whatsapp", u.whatsapp);
        o.addProperty("avatar_small", u.avatarSmall);
        o.addProperty("avatar_big", u.avatarBig);
        o.addProperty("lv", draws.levels.get(step(draws.levels, score(u)))[0]);
        o.addProperty("gs_lv", draws.titles.get(step(draws.titles, u.fans.size()))[0]);
        o.addProperty("special_title", "");
        o.addProperty("num_fan", String.valueOf(u.fans.size()));
        o.addProperty("num_follow", String.valueOf(u.following.size()));
        o.addProperty("num_topic", String.valueOf(u.topics));
        o.addProperty("has_followed", viewer != null && viewer.following.contains(u.id) ? "Y" : "N");
        return o;
    }

    private JsonObject userReply(User u, User viewer) {
        JsonObject o = ReplacementServer.ok();
        o.addProperty("user_id", u.id);
        o.add("user_profile", profile(u, viewer));
        return o;
    }

    private static int page(JsonObject in) {
        try {
            return Integer.parseInt(s(in, "pager"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** One page of a list, with size_per_page and total_page. */
    private static JsonObject paged(List<JsonObject> all, int page, String name) {
        JsonObject o = ReplacementServer.ok();
        int total = Math.max(1, (all.size() + PAGE - 1) / PAGE);
        o.addProperty("size_per_page", String.valueOf(PAGE));
        o.addProperty("total_page", String.valueOf(total));
        o.add(name, ReplacementServer.array(all.subList(Math.min(all.size(), page * PAGE), Math.min(all.size(), (page + 1) * PAGE))));
        return o;
    }

    private JsonObject userList(String action, JsonObject in) {
        User viewer = users.get(s(in, "user_id"));
        List<JsonObject> list = new ArrayList<>();
        if (action.equals("find_user")) {
            String name = s(in, "nick_name").trim().toLowerCase();
            for (User u : users.values()) {
                if (!name.isEmpty() && u.nick.toLowerCase().contains(name)) {
                    list.add(profile(u, viewer));
                }
            }
        } else {
            User target = user(s(in, "target_user_id"));
            for (String id : action.equals("get_follow") ? target.following : target.fans) {
                list.add(profile(users.get(id), viewer));
            }
        }
        return paged(list, page(in), "user_list");
    }

    private JsonObject rank(String action, JsonObject in) {
        String id = s(in, "target_user_id");
        User u = id.isEmpty() || id.equals(s(in, "user_id")) ? auth(in) : user(id);
        boolean lv = action.equals("user_rank");
        List<String[]> table = lv ? draws.levels : draws.titles;
        int value = lv ? score(u) : u.fans.size();
        int at = step(table, value);
        String[] now = table.get(at);
        String[] next = table.get(Math.min(at + 1, table.size() - 1));
        JsonObject r = new JsonObject();
        r.addProperty("lv", now[0]);
        r.addProperty("lv_title", now[1]);
        r.addProperty("lv_score", now[2]);
        r.addProperty("current_score", String.valueOf(value));
        r.addProperty("next_lv_title", next[1]);
        r.addProperty("next_lv_score", next[2]);
        JsonObject o = ReplacementServer.ok();
        o.add(action, r);
        return o;
    }

    // ---- topics and posts ----

    private Topic topic(String id) {
        Topic t = topics.get(id);
        if (t == null) {
            throw new ReplacementServer.Fail(3006, "帖子不存在");
        }
        return t;
    }

    private JsonObject topicItem(Topic t) {
        User c = users.get(t.creator);
        User r = users.get(t.replier);
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("creater_id", c.id);
        o.addProperty("creater_nickname", c.nick);
        o.addProperty("creater_avatar_small", c.avatarSmall);
        o.addProperty("create_time", t.created);
        o.addProperty("replier_id", r.id);
        o.addProperty("replier_nickname", r.nick);
        o.addProperty("replier_avatar_small", r.avatarSmall);
        o.addProperty("reply_time", t.replied);
        o.addProperty("region", t.region);
        o.addProperty("num_read", String.valueOf(t.reads));
        o.addProperty("num_reply", String.valueOf(t.posts.size() - 1));
        o.addProperty("num_like", "0");
        o.addProperty("adv_url", "");
        o.addProperty("is_adv", "N");
        return o;
    }

    private JsonObject postItem(Post p) {
        User u = users.get(p.user);
        JsonObject profile = profile(u, null);
        JsonObject o = new JsonObject();
        o.addProperty("post_id", p.id);
        o.addProperty("topic_id", p.topic);
        o.addProperty("title", p.title);
        o.addProperty("content", p.content);
        o.addProperty("floor", p.floor == 0 ? "" : String.valueOf(p.floor));
        o.addProperty("create_time", p.created);
        List<String> small = new ArrayList<>();
        for (String big : p.pics) {
            small.add(smallOf.getOrDefault(big, big));
        }
        o.add("pic_url_big", ReplacementServer.array(p.pics));
        o.add("pic_url_small", ReplacementServer.array(small));
        o.addProperty("user_id", u.id);
        o.addProperty("user_nick_name", u.nick);
        o.addProperty("user_avatar_small", u.avatarSmall);
        o.add("user_lv", profile.get("lv"));
        o.add("user_gs_lv", profile.get("gs_lv"));
        o.addProperty("user_spcial_title", "");
        return o;
    }

    private JsonObject topicList(String action, JsonObject in) {
        String region = s(in, "region");
        String target = s(in, "target_user_id");
        List<Topic> list = new ArrayList<>();
        for (Topic t : topics.values()) {
            if (action.equals("user_topic_list") ? t.creator.equals(target) : region.isEmpty() || t.region.equals(region)) {
                list.add(t);
            }
        }
        list.sort(Comparator.comparing((Topic t) -> t.replied).thenComparing(t -> Integer.parseInt(t.id)).reversed());
        List<JsonObject> items = new ArrayList<>();
        list.forEach(t -> items.add(topicItem(t)));
        JsonObject o = paged(items, page(in), "topic_list");
        o.addProperty("region", region);
        if (action.equals("user_topic_list")) {
            o.add("user_profile", profile(user(target), users.get(s(in, "user_id"))));
        }
        return o;
    }

    /**
     * The main post and one page of replies. Pager -1 asks for the last page; a post_id asks for
     * the page that holds it (pager and push_current_page_index tell which and where).
     */
    private JsonObject postList(JsonObject in) {
        Topic t = topic(s(in, "topic_id"));
        t.reads++;
        List<Post> replies = new ArrayList<>(t.posts.subList(1, t.posts.size()));
        if ("N".equals(s(in, "ascending"))) {
            Collections.reverse(replies);
        }
        int total = Math.max(1, (replies.size() + PAGE - 1) / PAGE);
        int page = page(in);
        int index = -1;
        for (int i = 0; i < replies.size(); i++) {
            if (replies.get(i).id.equals(s(in, "post_id"))) {
                page = i / PAGE;
                index = i % PAGE;
            }
        }
        if (page < 0 || page >= total) {
            page = total - 1;
        }
        List<JsonObject> items = new ArrayList<>();
        replies.forEach(p -> items.add(postItem(p)));
        JsonObject o = paged(items, page, "post_list");
        o.addProperty("pager", String.valueOf(page));
        o.addProperty("push_current_page_index", index < 0 ? "" : String.valueOf(index));
        o.add("topic", topicItem(t));
        o.add("post_main", postItem(t.posts.get(0)));
        return o;
    }

    private JsonObject write(String action, JsonObject in) {
        User u = auth(in);
        String now = LocalDateTime.now(Draws.ZONE).format(TIME);
        List<String> pics = new ArrayList<>();
        if (in.has("pic_list") && in.get("pic_list").isJsonArray()) {
            for (JsonElement e : in.getAsJsonArray("pic_list")) {
                pics.add(e.getAsString());
            }
        }
        if (s(in, "content").trim().isEmpty() && pics.isEmpty()) {
            throw new ReplacementServer.Fail(2010, "請填寫內容");
        }
        Post p;
        Topic t;
        if (action.equals("post_edit")) {
            p = posts.get(s(in, "post_id"));
            if (p == null || !p.user.equals(u.id)) {
                throw new ReplacementServer.Fail(3006, "帖子不存在");
            }
            t = topic(p.topic);
            if (p.floor == 0 && !s(in, "title").trim().isEmpty()) {
                t.title = s(in, "title").trim();
            }
        } else {
            p = new Post();
            p.id = String.valueOf(nextPost++);
            p.user = u.id;
            p.created = now;
            if (action.equals("topic_new")) {
                if (s(in, "title").trim().isEmpty()) {
                    throw new ReplacementServer.Fail(2010, "請填寫標題");
                }
                t = new Topic();
                t.id = String.valueOf(nextTopic++);
                t.title = s(in, "title").trim();
                t.region = s(in, "region");
                t.creator = u.id;
                t.created = now;
                topics.put(t.id, t);
                u.topics++;
            } else {
                t = topic(s(in, "topic_id"));
                p.floor = t.posts.size();
                u.posts++;
            }
            p.topic = t.id;
            t.posts.add(p);
            t.replier = u.id;
            t.replied = now;
            posts.put(p.id, p);
        }
        p.title = p.floor == 0 ? t.title : "";
        p.content = s(in, "content");
        p.pics = pics;
        JsonObject o = ReplacementServer.ok();
        o.addProperty("topic_id", t.id);
        o.add("topic_item", topicItem(t));
        o.add("post_item", postItem(p));
        return o;
    }

    // ---- images ----

    /**
     * Stores the uploaded picture and a copy scaled to at most 200 px, served back under
     * /img/...; an avatar upload (any upload action but upload_post) also sets the user's avatar.
     */
    private JsonObject upload(String action, JsonObject in, List<ReplacementServer.Part> files) {
        User u = auth(in);
        if (files.isEmpty()) {
            throw new ReplacementServer.Fail(2010, "沒有圖片");
        }
        byte[] data = files.get(0).data;
        BufferedImage image;
        try {
            image = ImageIO.read(new ByteArrayInputStream(data));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new ReplacementServer.Fail(2028, "不是圖片");
        }
        String name = "/img/" + (nextImage++) + "_" + Long.toHexString(random.nextLong() & 0xffffffL);
        String big = name + ".jpg";
        String small = name + "_s.jpg";
        images.put(big, jpeg(image, Integer.MAX_VALUE));
        images.put(small, jpeg(image, 200));
        smallOf.put(big, small);
        if (!action.equals("upload_post")) {
            u.avatarBig = big;
            u.avatarSmall = small;
        }
        JsonObject o = ReplacementServer.ok();
        o.addProperty("pic_big", big);
        o.addProperty("pic_small", small);
        return o;
    }

    private static byte[] jpeg(BufferedImage image, int max) {
        double scale = Math.min(1.0, max / (double) Math.max(image.getWidth(), image.getHeight()));
        int w = Math.max(1, (int) (image.getWidth() * scale));
        int h = Math.max(1, (int) (image.getHeight() * scale));
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.getGraphics().drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(out, "jpg", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
