/*
 * Holds the action plus a report title, report content and the id of the topic the report
 * concerns, all as strings; the constructor passes the Context to RequestBaseVo. Setters store
 * values as given, with no checks.
 */
package hk.dorvira.hkm6.model;

import android.content.Context;

public class TopicComplainReportVo extends RequestBaseVo {

    String action;
    String report_content;
    String report_title;
    /**
     * A String id; nothing here checks its format or whether it is empty before storing it.
     */
    String topic_id;

    public TopicComplainReportVo(Context context) {
        super(context);
    }

    public String getAction() {
        return action;
    }

    public String getReport_content() {
        return report_content;
    }

    public String getReport_title() {
        return report_title;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setReport_content(String report_content) {
        this.report_content = report_content;
    }

    public void setReport_title(String report_title) {
        this.report_title = report_title;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }
}
