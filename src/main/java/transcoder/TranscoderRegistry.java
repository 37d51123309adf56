/*
 * Maps pairs of decoded and target classes to Transcoders. register stores each pair under a new
 * MultiClassKey, and get looks a pair up, throwing IllegalArgumentException when none is
 * registered.
 */
package transcoder;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    private static final MultiClassKey lock = new MultiClassKey();
    /**
     * register does not take lock, so only get calls are serialized by it.
     */
    private final Map<MultiClassKey, Transcoder> transcoders = new HashMap<MultiClassKey, Transcoder>();

    public Transcoder get( final Class decodedClass,
                                          final Class transcodedClass) {
        // Equal classes return the identity transcoder before any lookup, even if a transcoder was
        // registered for that pair.
        if (decodedClass.equals(transcodedClass)) {
            return IdentityTranscoder.getInstance();
        }

        // lock is a single static MultiClassKey shared by every registry and passed to set() on each lookup,
        // so lookups must stay inside this block.
        synchronized (lock) {
            lock.set(decodedClass, transcodedClass);
            final Transcoder result = transcoders.get(lock);
            if (result == null) {
                throw new IllegalArgumentException("No transcoder registered for "
                        + decodedClass + " and "+ transcodedClass);
            }

            return result;
        }
    }

    public void register(Class decodedClass, Class transcodedClass,
                                   Transcoder transcoder) {
        // A second register call for the same pair replaces the earlier transcoder.
        transcoders.put(new MultiClassKey(decodedClass, transcodedClass), transcoder);
    }
}
