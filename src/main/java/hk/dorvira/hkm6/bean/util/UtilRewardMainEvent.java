/*
 * Pairs a UtilRewardInterface implementation with a caipiaotype string so that both travel
 * together as one event object. The constructor sets both fields, and the setters can replace
 * them.
 */
package hk.dorvira.hkm6.bean.util;

import reward.UtilRewardInterface;

public class UtilRewardMainEvent {

    UtilRewardInterface xutilRewardInterface;
    String caipiaotype;

    public UtilRewardMainEvent(UtilRewardInterface xutilRewardInterface, String caipiaotype) {
        this.xutilRewardInterface = xutilRewardInterface;
        this.caipiaotype = caipiaotype;
    }

    public String getCaipiaotype() {
        return caipiaotype;
    }

    public UtilRewardInterface getXutilRewardInterface() {
        return xutilRewardInterface;
    }

    public void setCaipiaotype(String caipiaotype) {
        this.caipiaotype = caipiaotype;
    }

    public void setXutilRewardInterface(UtilRewardInterface xutilRewardInterface) {
        this.xutilRewardInterface = xutilRewardInterface;
    }
}
