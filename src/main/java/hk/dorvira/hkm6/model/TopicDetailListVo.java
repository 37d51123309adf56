/*
 * Holds an action, a topic id, a post id, a pager value and an ascending value, all as strings set
 * one by one; the constructor passes the Context to RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class TopicDetailListVo extends RequestBaseVo {

    String action;
    /**
     * A String rather than a boolean; the setter stores any text as given and the value is null
     * until set.
     */
    String ascending;
    /**
     * Also a String, so any page number must be converted to text by the caller before setPager.
     */
    String pager;
    String post_id;
    String topic_id;

    public TopicDetailListVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getAscending() {
        return ascending;
    }

    public String getPager() {
        return pager;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAscending(String ascending) {
        this.ascending = ascending;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
