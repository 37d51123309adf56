package task;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.model.TopicListVo;

/**
 * One page of a board's topics (topic_list) or of a user's topics (user_topic_list).
 * The reply reaches the handler as arg1 99999963 with the JSON text, or 99999961 on a failed call.
 */
public class TopicListTask extends ForumTopicTask {

    public TopicListTask(Context context, Handler handler, TopicListVo vo) {
        super(context, handler, vo, 99999963, 99999961);
    }
}
