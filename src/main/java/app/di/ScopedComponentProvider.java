/*
 * Layers optional overrides on top of a parent provider. Each getter returns its own field when
 * set and otherwise delegates to the parent, so lookups chain upward until some level supplies a
 * value. Only extra and local have setters here. clone gives a shallow copy that shares the same
 * parent, so the copy can override further without touching the original.
 */
package app.di;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.model.ModelLoader;
import transcoder.Transcoder;

public class ScopedComponentProvider implements ExtendedComponentProvider, Cloneable {

    /**
     * Must be non-null whenever any override is unset, because the getters dereference it directly
     * in that case.
     */
    private final ExtendedComponentProvider parent;
    private Encoder local;
    private Transcoder registry;
    private ResourceEncoder factory;
    private ResourceDecoder extra;
    private ResourceDecoder base;

    public ScopedComponentProvider(ExtendedComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public Encoder getLocal() {
        return local != null ? local : parent.getLocal();
    }

    @Override
    public Transcoder getRegistry() {
        return registry != null ? registry : parent.getRegistry();
    }

    @Override
    public ResourceEncoder getFactory() {
        return factory != null ? factory : parent.getFactory();
    }

    @Override
    public ResourceDecoder getExtra() {
        return extra != null ? extra : parent.getExtra();
    }

    @Override
    public ResourceDecoder getBase() {
        return base != null ? base : parent.getBase();
    }

    @Override
    public ModelLoader getSettings() {
        // Has no local override, so this always comes from the parent.
        return parent.getSettings();
    }

    @Override
    public ScopedComponentProvider clone() {
        try {
            // Object.clone copies field references only; the component objects themselves are
            // shared with the copy.
            return (ScopedComponentProvider) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public void setExtra(ResourceDecoder extra) {
        this.extra = extra;
    }

    public void setLocal(Encoder local) {
        this.local = local;
    }
}
