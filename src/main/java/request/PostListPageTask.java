package request;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.model.TopicDetailListVo;

import task.ForumTopicTask;

/**
 * One page of a topic's posts (post_list): the page asked for, the last page for pager -1, or the
 * page holding post_id.
 * The reply reaches the handler as arg1 99999960 with the JSON text, or 99999958 on a failed call.
 */
public class PostListPageTask extends ForumTopicTask {

    public PostListPageTask(Context context, Handler handler, TopicDetailListVo vo) {
        super(context, handler, vo, 99999960, 99999958);
    }
}
