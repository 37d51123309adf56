/*
 * Carries one UtilRewardRecentlyLotteryRecordInfo together with a caipiaotype string as a single
 * event object. The constructor sets both, the getters return them as stored, and the setters
 * replace either one on the same event instance.
 */
package hk.dorvira.hkm6.bean.util;

public class UtilRewardRecentlyLotteryRecordInfoEvent {

    UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo;
    String caipiaotype;

    public UtilRewardRecentlyLotteryRecordInfoEvent(UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo, String caipiaotype) {
        this.utilRewardRecentlyLotteryRecordInfo = utilRewardRecentlyLotteryRecordInfo;
        this.caipiaotype = caipiaotype;
    }

    public String getCaipiaotype() {
        return caipiaotype;
    }

    public UtilRewardRecentlyLotteryRecordInfo getUtilRewardRecentlyLotteryRecordInfo() {
        return utilRewardRecentlyLotteryRecordInfo;
    }

    public void setCaipiaotype(String caipiaotype) {
        this.caipiaotype = caipiaotype;
    }

    public void setUtilRewardRecentlyLotteryRecordInfo(UtilRewardRecentlyLotteryRecordInfo utilRewardRecentlyLotteryRecordInfo) {
        this.utilRewardRecentlyLotteryRecordInfo = utilRewardRecentlyLotteryRecordInfo;
    }
}
