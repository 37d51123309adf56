/*
 * Event object with the same fields as LoadAgainTopicInfoEven, a type string and an Object
 * payload, so receivers must cast the payload themselves.
 */
package hk.dorvira.hkm6.bean.topic;

public class RefreshTopicInfoEven {
    String type;
    Object TopicInfo;

    public RefreshTopicInfoEven(String type, Object topicInfo) {
        this.type = type;
        this.TopicInfo = topicInfo;
    }

    public String getType() {
        return type;
    }

    public Object getTopicInfo() {
        return TopicInfo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTopicInfo(Object topicInfo) {
        TopicInfo = topicInfo;
    }

}
