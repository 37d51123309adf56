package task;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.model.TopicReplyVo;

/**
 * Posts a reply to a topic (post_new).
 * The reply reaches the handler as arg1 99999951 with the JSON text, or 99999949 on a failed call.
 */
public class PostReplyTask extends ForumTopicTask {

    public PostReplyTask(Context context, Handler handler, TopicReplyVo vo) {
        super(context, handler, vo, 99999951, 99999949);
    }
}
