/*
 * Serializable source of the sound entry list that SoundQueuePlayer steps through.
 */
package app.speaker;

import java.io.Serializable;
import java.util.List;

public interface SoundIdProvider extends Serializable {
    List getSoundIds();
}
