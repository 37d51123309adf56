/*
 * Holds one UtilSelectBall, which is set and read through a plain getter and setter pair.
 */
package hk.dorvira.hkm6.bean.util;

public class UtilMainReward {
    UtilSelectBall utilSelectBall;

    public UtilSelectBall getUtilSelectBall() {
        return utilSelectBall;
    }

    public void setUtilSelectBall(UtilSelectBall utilSelectBall) {
        this.utilSelectBall = utilSelectBall;
    }
}
