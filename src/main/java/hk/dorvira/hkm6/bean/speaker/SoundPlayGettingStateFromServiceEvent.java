package hk.dorvira.hkm6.bean.speaker;

/**
 * Asks SpeakerService to post its playing state again.
 */
public class SoundPlayGettingStateFromServiceEvent {
}
