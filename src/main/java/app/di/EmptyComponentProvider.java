/*
 * Supplies a null-object ComponentProvider that the registry returns on a lookup miss. It is a
 * single shared instance, created eagerly. Every getter returns null, so callers must still
 * null-check each component they read.
 */
package app.di;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Encoder;

public class EmptyComponentProvider implements ComponentProvider {

    private static final ComponentProvider instance = new EmptyComponentProvider();

    public static ComponentProvider getInstance() {
        return instance;
    }

    @Override
    public Encoder getLocal() {
        return null;
    }

    @Override
    public ResourceEncoder getFactory() {
        return null;
    }

    @Override
    public ResourceDecoder getExtra() {
        return null;
    }

    @Override
    public ResourceDecoder getBase() {
        return null;
    }

}
