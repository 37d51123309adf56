/*
 * Abstract base for the record converters. It holds the reward type and the Guangfang or Mingjian
 * type, which callers set through the setters and subclasses read while building rows; both are
 * null until set.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

import hk.braderix.m6.obj.layout.INPUT_TW_listLayout;

import java.util.List;

public abstract class UtilMyRecordCoverntBase {
    String RewardType;
    String GuangfangOrMingjianType;

    public abstract List ConvertRecyclerview_List(Context context, INPUT_TW_listLayout input_tw_listLayout, String selectType);


    public String getGuangfangOrMingjianType() {
        return GuangfangOrMingjianType;
    }

    public String getRewardType() {
        return RewardType;
    }



    public void setGuangfangOrMingjianType(String guangfangOrMingjianType) {
        GuangfangOrMingjianType = guangfangOrMingjianType;
    }

    public void setRewardType(String rewardType) {
        RewardType = rewardType;
    }
}
