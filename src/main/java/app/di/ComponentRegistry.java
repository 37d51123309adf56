/*
 * Maps a pair of classes (a service type and a page type) to a ComponentProvider, using Glide's
 * MultiClassKey as the map key. Lookups never return null: a miss falls back to the shared
 * EmptyComponentProvider. The map itself is a plain HashMap, so register should finish before
 * lookups run from other threads.
 */
package app.di;

import com.bumptech.glide.util.MultiClassKey;

import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry {

    private final Map providers;
    // Shared lookup key, reused under its own monitor to avoid allocating on every lookup
    private static final MultiClassKey lock = new MultiClassKey();

    public ComponentRegistry() {
        this.providers = new HashMap();
    }

    public ComponentProvider getProvider(Class serviceType, Class pageType) {
        ComponentProvider provider;
        synchronized (lock) {
            lock.set(serviceType, pageType);
            provider = (ComponentProvider) this.providers.get(lock);
        }
        // A miss or an explicitly registered null both yield the empty provider.
        return provider == null ? EmptyComponentProvider.getInstance() : provider;
    }

    public void register(Class serviceType, Class pageType, ComponentProvider provider) {
        this.providers.put(new MultiClassKey(serviceType, pageType), provider);
    }
}
