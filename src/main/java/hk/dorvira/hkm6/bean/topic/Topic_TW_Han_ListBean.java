/*
 * Topic list source for region "tw_han"; same request shape as the other region beans, only the
 * region string differs.
 */
package hk.dorvira.hkm6.bean.topic;

import android.content.Context;

import hk.dorvira.hkm6.model.TopicListVo;

public class Topic_TW_Han_ListBean extends BaseTopicListBean {
    String target_user_id = "";
    /**
     * Kept for the bean's whole lifetime; used both to build requests and to start the detail
     * screen.
     */
    Context context;

    public Topic_TW_Han_ListBean(Context context) {
        this.context = context;
    }

    /**
     * The topic id is forwarded unchanged as the "topid" extra.
     */
    public void onClickEven(String topid) {
        go2TopicDetailListActivity(context,topid, activity_title);
    }

    public TopicListVo getTopicListVo() {

        TopicListVo vo = new TopicListVo(context);
        vo.setAction("topic_list");
        vo.setPager("0");
        vo.setTarget_user_id(target_user_id);
        vo.setRegion("tw_han");

        return vo;
    }

    public void setTarget_user_id(String target_user_id) {
        this.target_user_id = target_user_id;
    }

    public String getTarget_user_id() {
        return target_user_id;
    }
}
