/*
 * Holds an action, a pager value, a region and a target user id, all as strings with plain getters
 * and setters; the constructor passes the Context to RequestBaseVo.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class TopicListVo extends RequestBaseVo {

    String action; //动作类型
    String pager; //翻页
    String region; //版区
    /**
     * Stored as text like the other fields; null until set, with no check on its content.
     */
    String target_user_id;

    public TopicListVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getPager() {
        return pager;
    }

    public String getRegion() {
        return region;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setPager(String pager) {
        this.pager = pager;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }
}
