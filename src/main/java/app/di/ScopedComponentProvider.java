package app.di;

import binding.Binding;
import binding.FactoryBinding;
import binding.LocalBinding;
import config.Settings;
import transcoder.Transcoder;

public class ScopedComponentProvider implements ExtendedComponentProvider, Cloneable {

    private final ExtendedComponentProvider parent;
    private LocalBinding local;
    private Transcoder registry;
    private FactoryBinding factory;
    private Binding extra;
    private Binding base;

    public ScopedComponentProvider(ExtendedComponentProvider parent) {
        this.parent = parent;
    }

    @Override
    public LocalBinding getLocal() {
        return local != null ? local : parent.getLocal();
    }

    @Override
    public Transcoder getRegistry() {
        return registry != null ? registry : parent.getRegistry();
    }

    @Override
    public FactoryBinding getFactory() {
        return factory != null ? factory : parent.getFactory();
    }

    @Override
    public Binding getExtra() {
        return extra != null ? extra : parent.getExtra();
    }

    @Override
    public Binding getBase() {
        return base != null ? base : parent.getBase();
    }

    @Override
    public Settings getSettings() {
        return parent.getSettings();
    }

    @Override
    public ScopedComponentProvider clone() {
        try {
            return (ScopedComponentProvider) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public void setExtra(Binding extra) {
        this.extra = extra;
    }

    public void setLocal(LocalBinding local) {
        this.local = local;
    }
}
