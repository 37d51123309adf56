package app.di;

import binding.Binding;
import binding.FactoryBinding;
import binding.LocalBinding;

public class EmptyComponentProvider implements ComponentProvider {

    private static final ComponentProvider instance = new EmptyComponentProvider();

    public static ComponentProvider getInstance() {
        return instance;
    }

    @Override
    public LocalBinding getLocal() {
        return null;
    }

    @Override
    public FactoryBinding getFactory() {
        return null;
    }

    @Override
    public Binding getExtra() {
        return null;
    }

    @Override
    public Binding getBase() {
        return null;
    }

}
