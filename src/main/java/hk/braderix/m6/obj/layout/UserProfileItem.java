package hk.braderix.m6.obj.layout;

/**
 * A user's public profile. gender is "M" or "F", has_followed "Y" or "N", and lv and gs_lv are
 * level indexes. Every string starts empty.
 */
public class UserProfileItem {
    public String id = "";
    public String nick_name = "";
    public String email = "";
    public String gender = "";
    public String wechat = "";
    public String line = "";
    public String whatsapp = "";
    public String avatar_small = "";
    public String avatar_big = "";
    public String lv = "";
    public String gs_lv = "";
    public String special_title = "";
    public String num_fan = "";
    public String num_follow = "";
    public String num_topic = "";
    public String has_followed = "";
}
