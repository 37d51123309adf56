/*
 * Carries a type string and a playing flag as one notification. Both are set in the constructor
 * and can be replaced later through setters.
 */
package hk.dorvira.hkm6.bean.speaker;

/**
 * 用于处理事件通知
 */
public class SoundPlayButtonEvent {
    String type;
    boolean playing;

    public SoundPlayButtonEvent(String type, boolean playing) {
        this.type = type;
        this.playing = playing;
    }

    public String getType() {
        return type;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setType(String type) {
        this.type = type;
    }
}
