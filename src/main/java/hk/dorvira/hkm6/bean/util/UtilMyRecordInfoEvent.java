/*
 * Pairs a UtilRewardActivityBaseInfo with a draw_kei string so both travel together as one object.
 * The constructor sets both, and the setters can replace either one later.
 */
package hk.dorvira.hkm6.bean.util;

public class UtilMyRecordInfoEvent {
    UtilRewardActivityBaseInfo utilRewardActivityBaseInfo;
    String draw_kei;

    public UtilMyRecordInfoEvent(UtilRewardActivityBaseInfo utilRewardActivityBaseInfo,String draw_kei){
        this.utilRewardActivityBaseInfo=utilRewardActivityBaseInfo;
        this.draw_kei=draw_kei;
    }

    public String getDraw_kei() {
        return draw_kei;
    }

    public UtilRewardActivityBaseInfo getUtilRewardActivityBaseInfo() {
        return utilRewardActivityBaseInfo;
    }
    public void setDraw_kei(String draw_kei) {
        this.draw_kei = draw_kei;
    }

    public void setUtilRewardActivityBaseInfo(UtilRewardActivityBaseInfo utilRewardActivityBaseInfo) {
        this.utilRewardActivityBaseInfo = utilRewardActivityBaseInfo;
    }
}
