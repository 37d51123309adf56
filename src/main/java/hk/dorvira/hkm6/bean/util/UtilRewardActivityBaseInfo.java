/*
 * Plain holder for the four descriptive strings shared by the select-ball and recent lottery
 * record models. The reward classes fill each one through the setters right after construction.
 */
package hk.dorvira.hkm6.bean.util;

public class UtilRewardActivityBaseInfo {

    String ActivityName;

    /**
     * Set to the same key that is used to look up draw data, such as WEI_LI_CHAI or WIN_WIN.
     */
    String RewardType;

    String ActivityTitleRemark;

    String GuangfangOrMingjianType;


    public String getActivityName() {
        return ActivityName;
    }

    public String getActivityTitleRemark() {
        return ActivityTitleRemark;
    }

    public String getGuangfangOrMingjianType() {
        return GuangfangOrMingjianType;
    }


    public String getRewardType() {
        return RewardType;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public void setActivityTitleRemark(String activityTitleRemark) {
        ActivityTitleRemark = activityTitleRemark;
    }

    public void setGuangfangOrMingjianType(String guangfangOrMingjianType) {
        GuangfangOrMingjianType = guangfangOrMingjianType;
    }

    public void setRewardType(String rewardType) {
        this.RewardType = rewardType;
    }
}
