package task;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.model.TopicNewOrChangeVo;

/**
 * Posts a new topic (topic_new) or an edited post (post_edit).
 * The reply reaches the handler as arg1 99999945 with the JSON text, or 99999943 on a failed call.
 */
public class TopicPostTask extends ForumTopicTask {

    public TopicPostTask(Context context, Handler handler, TopicNewOrChangeVo vo) {
        super(context, handler, vo, 99999945, 99999943);
    }
}
