/*
 * Adds a qishu string and a held Context to the shared activity base info; the reward classes set
 * qishu.
 */
package hk.dorvira.hkm6.bean.util;

import android.content.Context;

public class UtilRewardRecentlyLotteryRecordInfo extends UtilRewardActivityBaseInfo{

    Context context;


    String qishu;


    public UtilRewardRecentlyLotteryRecordInfo(Context context) {
        this.context = context;
    }

    public String getQishu() {
        return qishu;
    }


    public void setQishu(String qishu) {
        this.qishu = qishu;
    }
}
