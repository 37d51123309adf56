package request;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.model.TopicDetailListVo;

import task.ForumTopicTask;

/**
 * The page of a topic's posts before those shown (post_list), to be put above them.
 * The reply reaches the handler as arg1 99999957 with the JSON text, or 99999955 on a failed call.
 */
public class PostListRequestTask extends ForumTopicTask {

    public PostListRequestTask(Context context, Handler handler, TopicDetailListVo vo) {
        super(context, handler, vo, 99999957, 99999955);
    }
}
