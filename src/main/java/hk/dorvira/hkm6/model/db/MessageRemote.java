/*
 * Holds one message as a record that LitePal can save and query, because the class extends
 * DataSupport. It also implements Serializable, so a whole message can be put into an Intent or
 * Bundle. It keeps the sender's avatar, nick name and user id, the content, the linked post and
 * topic ids, the times and the read state. Each field is reached through a getter and setter.
 */
package hk.dorvira.hkm6.model.db;

import java.io.Serializable;
import java.util.Date;

import org.litepal.crud.DataSupport;

public class MessageRemote extends DataSupport implements Serializable {
    private String avatar;
    private String content;
    /**
     * Dates are held as java.util.Date objects, and the getters return the stored reference, so a
     * caller that changes a returned Date changes this message.
     */
    private Date create_time;
    /**
     * Package-private, unlike the private fields. It defaults to false on a new instance, and
     * is_read() and setIs_read are its accessors.
     */
    boolean is_read;
    private String message_id;
    private String nick_name;
    private String post_id;
    private Date receive_time;
    /**
     * remark, title and type are public, so callers can also assign them directly without going
     * through the setters.
     */
    public String remark;
    public String title;
    private String topic_id;
    public String type;
    private String url;
    private String user_id;

    public String getAvatar() {
        return this.avatar;
    }

    public String getContent() {
        return this.content;
    }

    public Date getCreate_time() {
        return this.create_time;
    }

    public String getMessage_id() {
        return this.message_id;
    }

    public String getNick_name() {
        return this.nick_name;
    }

    public String getPost_id() {
        return this.post_id;
    }

    public Date getReceive_time() {
        return this.receive_time;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTopic_id() {
        return this.topic_id;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getUser_id() {
        return this.user_id;
    }

    /**
     * Named after the field itself rather than isIs_read or getIs_read, so callers must use this
     * exact name.
     */
    public boolean is_read() {
        return this.is_read;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(Date create_time) {
        this.create_time = create_time;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setReceive_time(Date receive_time) {
        this.receive_time = receive_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
