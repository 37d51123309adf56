/*
 * Groups RxJava subscriptions so that one unsubscribe call cancels them all and anything added
 * afterwards is cancelled at once. A volatile flag is checked without the lock and then again
 * inside it, so the set is only created, changed or detached under the object's monitor. Members
 * are always unsubscribed outside the lock.
 */
package app.disposable;

import rx.Subscription;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeDisposable implements Subscription {
    private volatile boolean disposed;
    /**
     * Created on the first add with room for four. Being a HashSet, it keeps a single entry when
     * the same subscription is added twice. Set to null on disposal.
     */
    private Set disposables;

    @Override
    public boolean isUnsubscribed() {
        return disposed;
    }

    @Override
    public void unsubscribe() {
        if (!disposed) {
            Set<Subscription> set;
            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                set = disposables;
                disposables = null;
            }

            disposeAll(set);
        }
    }

    public void add(Subscription disposable) {
        // Subscriptions that are already cancelled are dropped rather than stored.
        if (disposable.isUnsubscribed())
            return;
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    if (disposables == null) {
                        disposables = new HashSet(4);
                    }
                    disposables.add(disposable);
                    return;
                }
            }
        }
        // Reached only when the composite is already disposed, so a late addition is cancelled
        // immediately.
        disposable.unsubscribe();
    }

    public void remove(Subscription disposable) {
        if (disposed) {
            return;
        }
        synchronized (this) {
            if (disposed) {
                return;
            }

            Set<Subscription> set = disposables;
            // Unknown subscriptions are left running; only a member actually taken out is
            // cancelled.
            if (set == null || !set.remove(disposable)) {
                return;
            }
        }

        disposable.unsubscribe();
    }

    private static void disposeAll(Collection<Subscription> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        for (Subscription bv : set) {
            try {
                bv.unsubscribe();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        // Every member is tried before any collected failure is rethrown.
        rx.exceptions.Exceptions.throwIfAny(errors);
    }
}
