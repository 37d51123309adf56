/*
 * Wraps one UtilSelectBall with a caipiaotype string as a single event object. The constructor
 * sets both, and the setters can replace either one on the same instance.
 */
package hk.dorvira.hkm6.bean.util;

public class UtilSelectBallEvent {

    UtilSelectBall utilSelectBall;
    String caipiaotype;

    public UtilSelectBallEvent(UtilSelectBall utilSelectBall, String caipiaotype) {
        this.utilSelectBall = utilSelectBall;
        this.caipiaotype = caipiaotype;
    }

    public String getCaipiaotype() {
        return caipiaotype;
    }

    public UtilSelectBall getUtilSelectBall() {
        return utilSelectBall;
    }

    public void setCaipiaotype(String caipiaotype) {
        this.caipiaotype = caipiaotype;
    }

    public void setUtilSelectBall(UtilSelectBall utilSelectBall) {
        this.utilSelectBall = utilSelectBall;
    }
}
