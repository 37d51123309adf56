/*
 * Base for topic list sources: a subclass supplies its list request through getTopicListVo and
 * handles a tapped topic id in onClickEven, usually by calling the helper below to open the topic
 * detail screen.
 */
package hk.dorvira.hkm6.bean.topic;

import android.content.Context;
import android.content.Intent;

import hk.dorvira.hkm6.activity.TopicDetailActivity;
import hk.dorvira.hkm6.model.TopicListVo;

public abstract class BaseTopicListBean {
    public String activity_title;
    public abstract void onClickEven(String topid);
    public abstract TopicListVo getTopicListVo();

    public void go2TopicDetailListActivity(Context context,String topid, String activity_title) {

        Intent intent = new Intent(context, TopicDetailActivity.class);
        // Keys "topid" and "activity_title" carry the tapped topic id and the title to the detail
        // screen.
        intent.putExtra("topid", topid);
        intent.putExtra("activity_title", activity_title);

        context.startActivity(intent);
    }
}
