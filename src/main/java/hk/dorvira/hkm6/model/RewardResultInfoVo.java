/*
 * Holds a title, a zongTouZhuE string and a list of row maps keyed by String with Object values.
 * It extends nothing and needs no Context, so it carries none of RequestBaseVo's header fields.
 * Readers must cast each map value to its actual type.
 */
package hk.dorvira.hkm6.model;

import java.util.HashMap;
import java.util.List;

public class RewardResultInfoVo {
    List<HashMap<String, Object>> reward_result_info;
    String title;
    String zongTouZhuE;

    public List<HashMap<String, Object>> getReward_result_info() {
        return reward_result_info;
    }

    public String getTitle() {
        return title;
    }

    public String getZongTouZhuE() {
        return zongTouZhuE;
    }

    public void setReward_result_info(List<HashMap<String, Object>> rewardResultInfo) {
        reward_result_info = rewardResultInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setZongTouZhuE(String zongTouZhuE) {
        this.zongTouZhuE = zongTouZhuE;
    }
}
