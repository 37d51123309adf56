package hk.braderix.m6.obj.layout;

import java.util.List;

/**
 * One forum post. floor is empty for the topic's main post. Every string starts empty.
 */
public class PostItem {
    public String post_id = "";
    public String topic_id = "";
    public String title = "";
    public String content = "";
    public String floor = "";
    public String create_time = "";
    public List<String> pic_url_small;
    public List<String> pic_url_big;
    public String user_id = "";
    public String user_nick_name = "";
    public String user_avatar_small = "";
    public String user_lv = "";
    public String user_gs_lv = "";
    public String user_spcial_title = "";
}
