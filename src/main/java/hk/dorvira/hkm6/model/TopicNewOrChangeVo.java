/*
 * Holds the fields of a new or changed topic or post, set one by one through plain setters on top
 * of what RequestBaseVo builds from the Context; any field that is not set stays null.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

import java.util.List;

/**
 * Request body of a new or changed topic or post. pic_list holds the URLs of the uploaded
 * pictures.
 */
public class TopicNewOrChangeVo extends RequestBaseVo {
    String action;
    String title;
    String content;
    String region;
    String floor;
    String post_id;
    String password;
    List pic_list;

    public TopicNewOrChangeVo(Context context) {
        super(context);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show up here too; the raw List type lets elements of any type in.
     */
    public void setPic_list(List pic_list) {
        this.pic_list = pic_list;
    }
}
