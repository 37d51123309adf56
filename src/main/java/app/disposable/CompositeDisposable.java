package app.disposable;

import j4.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CompositeDisposable implements i_2 {
    private volatile boolean disposed;
    private Set disposables;

    @Override
    public boolean a() {
        return disposed;
    }

    @Override
    public void b() {
        if (!disposed) {
            Set<i_2> set;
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

    public void add(i_2 disposable) {
        if (disposable.a())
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
        disposable.b();
    }

    public void remove(i_2 disposable) {
        if (disposed) {
            return;
        }
        synchronized (this) {
            if (disposed) {
                return;
            }

            Set<i_2> set = disposables;
            if (set == null || !set.remove(disposable)) {
                return;
            }
        }

        disposable.b();
    }

    private static void disposeAll(Collection<i_2> set) {
        if (set == null) {
            return;
        }

        List<Throwable> errors = null;

        for (i_2 bv : set) {
            try {
                bv.b();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        m4.b_2.c(errors);
    }
}
