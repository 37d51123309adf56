package transcoder;

import b2.g_2;

import java.util.HashMap;
import java.util.Map;

public class TranscoderRegistry {
    private static final g_2 lock = new g_2();
    private final Map<g_2, Transcoder> transcoders = new HashMap<g_2, Transcoder>();

    public Transcoder get( final Class decodedClass,
                                          final Class transcodedClass) {
        // Equal classes return the identity transcoder without any lookup, even if nothing is
        // registered.
        if (decodedClass.equals(transcodedClass)) {
            return IdentityTranscoder.getInstance();
        }

        // lock is a single static g_2 shared by every registry and passed to a() on each lookup,
        // so lookups must stay inside this block.
        synchronized (lock) {
            lock.a(decodedClass, transcodedClass);
            final Transcoder result = transcoders.get(lock);
            if (result == null) {
                // A pair that was never registered fails here instead of returning null.
                throw new IllegalArgumentException("No transcoder registered for "
                        + decodedClass + " and "+ transcodedClass);
            }

            return result;
        }
    }

    public void register(Class decodedClass, Class transcodedClass,
                                   Transcoder transcoder) {
        transcoders.put(new g_2(decodedClass, transcodedClass), transcoder);
    }
}
