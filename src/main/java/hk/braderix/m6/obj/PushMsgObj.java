package hk.braderix.m6.obj;

/**
 * A forum push: the post it points to and the sender.
 */
public class PushMsgObj {
    public String title;
    public String content;
    public String url;
    public String topic_id;
    public String post_id;
    public String nick_name;
    public String avatar;
}
