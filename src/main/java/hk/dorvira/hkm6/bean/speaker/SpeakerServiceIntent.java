/*
 * Serializable bundle of an HkLiuHeCaiSound and a Type string. The bundle serializes fully only
 * when the sound's raw lists hold serializable elements.
 */
package hk.dorvira.hkm6.bean.speaker;

import java.io.Serializable;

public class SpeakerServiceIntent implements Serializable {

    HkLiuHeCaiSound baseSound;
    String Type;

    /**
     * Stores both arguments as given, without null checks.
     */
    public SpeakerServiceIntent(HkLiuHeCaiSound baseSound, String type) {
        Type = type;
        this.baseSound = baseSound;
    }

    public HkLiuHeCaiSound getBaseSound() {
        return baseSound;
    }

    public String getType() {
        return Type;
    }

    public void setBaseSound(HkLiuHeCaiSound baseSound) {
        this.baseSound = baseSound;
    }

    public void setType(String type) {
        Type = type;
    }
}
