/*
 * Pairs a SpeakerSoundSource with a Type string so both travel as one notification object. Both
 * fields can be replaced through setters, so whoever holds the event can change it after
 * construction.
 */
package hk.dorvira.hkm6.bean.speaker;

import app.speaker.SpeakerSoundSource;

/**
 * 用于处理事件通知
 */
public class PostSoundEvent {
    SpeakerSoundSource speakerDataProviderController;
    String Type;

    /**
     * Neither argument is checked, so either may be null.
     */
    public PostSoundEvent(SpeakerSoundSource speakerDataProviderController, String type) {
        this.speakerDataProviderController = speakerDataProviderController;
        Type = type;
    }

    public SpeakerSoundSource getSpeakerDataProviderController() {
        return speakerDataProviderController;
    }

    public String getType() {
        return Type;
    }

    public void setSpeakerDataProviderController(SpeakerSoundSource speakerDataProviderController) {
        this.speakerDataProviderController = speakerDataProviderController;
    }

    public void setType(String type) {
        Type = type;
    }
}
