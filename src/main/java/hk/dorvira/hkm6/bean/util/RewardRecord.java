/*
 * Holds an activity title, URL and reward type, each set to an empty string rather than null when
 * constructed.
 */
package hk.dorvira.hkm6.bean.util;

public class RewardRecord {
    String  ActivityTitle;
    String  Url;
    String  RewardType;

    public RewardRecord()
    {
        this.ActivityTitle = "";
        this.Url = "";
        this.RewardType = "";
    }
}
