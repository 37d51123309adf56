/*
 * Subclasses turn a BaseSound into a raw List through getSoundList.
 */
package hk.dorvira.hkm6.bean.speaker;

import java.io.Serializable;
import java.util.List;

public abstract class BaseSpeakerPlayManager implements Serializable {

    public abstract List getSoundList(BaseSound b);
}
