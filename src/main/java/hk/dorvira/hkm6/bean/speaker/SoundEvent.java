/*
 * Same members as PostSoundEvent: a SpeakerSoundSource plus a Type string carried as one
 * notification. The two are separate classes, so code can tell them apart only by their type.
 */
package hk.dorvira.hkm6.bean.speaker;

import app.speaker.SpeakerSoundSource;

/**
 * 用于处理事件通知
 */
public class SoundEvent {
    SpeakerSoundSource speakerDataProviderController;
    String Type;

    /**
     * Neither argument is checked, so either may be null.
     */
    public SoundEvent(SpeakerSoundSource speakerDataProviderController, String type) {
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
