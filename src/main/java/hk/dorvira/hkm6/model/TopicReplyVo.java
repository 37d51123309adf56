package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.List;

/**
 * Request body of a reply to a topic. pic_list holds the URLs of the uploaded pictures.
 */
public class TopicReplyVo extends RequestBaseVo {
    String action;
    String topic_id;
    String content;
    String password;
    List pic_list;

    public TopicReplyVo(Context context) {
        super(context);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPic_list(List pic_list) {
        this.pic_list = pic_list;
    }
}
