package task;

import android.content.Context;
import android.os.Handler;

import hk.dorvira.hkm6.model.TopicComplainReportVo;

/**
 * Reports a topic (topic_report).
 * The reply reaches the handler as arg1 99999948 with the JSON text, or 99999946 on a failed call.
 */
public class ReportTopicTask extends ForumTopicTask {

    public ReportTopicTask(Context context, Handler handler, TopicComplainReportVo vo) {
        super(context, handler, vo, 99999948, 99999946);
    }
}
