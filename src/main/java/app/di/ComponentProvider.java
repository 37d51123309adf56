package app.di;

import binding.Binding;
import binding.FactoryBinding;
import binding.LocalBinding;

public interface ComponentProvider {

    LocalBinding getLocal();

    FactoryBinding getFactory();

    Binding getExtra();

    Binding getBase();
}
