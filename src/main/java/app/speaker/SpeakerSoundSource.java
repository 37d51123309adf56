/*
 * Pairs one BaseSound with the BaseSpeakerPlayManager that turns it into sound entries, so
 * SoundQueuePlayer can use it as a SoundIdProvider. getSoundIds asks the manager again on every
 * call instead of caching a list.
 */
package app.speaker;

import hk.dorvira.hkm6.bean.speaker.BaseSound;
import hk.dorvira.hkm6.bean.speaker.BaseSpeakerPlayManager;

import java.io.Serializable;
import java.util.List;

public class SpeakerSoundSource implements SoundIdProvider, Serializable {
    BaseSound sound;
    BaseSpeakerPlayManager manager;

    public SpeakerSoundSource(BaseSound sound, BaseSpeakerPlayManager manager) {
        this.sound = sound;
        this.manager = manager;
    }

    @Override
    public List getSoundIds() {
        return manager.getSoundList(sound);
    }

    public BaseSound getSound() {
        return sound;
    }
}
