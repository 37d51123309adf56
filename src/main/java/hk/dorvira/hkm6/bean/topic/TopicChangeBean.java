/*
 * Serializable holder for one post's editable data: id, title, content, floor and two lists of
 * image URLs, with plain getters and setters and a toString that lists every field.
 */
package hk.dorvira.hkm6.bean.topic;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets it travel inside an Intent or Bundle, but only if the List objects
 * assigned at runtime are serializable too.
 */
public class TopicChangeBean implements Serializable {
    String post_id;
    String title;
    String content;
    /**
     * Public as well as having a getter and setter, so it can be changed without going through
     * setFloor.
     */
    public String floor;
    List<String> pic_url_big;
    List<String> Small_pic_list;

    public TopicChangeBean() {
    }


    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public List<String> getPic_url_big() {
        return pic_url_big;
    }

    /**
     * Stores the caller's list as is, without copying, so later changes to that list show up here.
     */
    public void setPic_url_big(List<String> pic_url_big) {
        this.pic_url_big = pic_url_big;
    }

    public List<String> getSmall_pic_list() {
        return Small_pic_list;
    }

    public void setSmall_pic_list(List<String> small_pic_list) {
        Small_pic_list = small_pic_list;
    }

    @Override
    public String toString() {
        return "TopicChangeBean{" +
                "post_id='" + post_id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", floor='" + floor + '\'' +
                ", pic_url_big=" + pic_url_big +
                ", Small_pic_list=" + Small_pic_list +
                '}';
    }
}
