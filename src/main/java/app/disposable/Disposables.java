/*
 * Supplies one shared subscription that always reports itself unsubscribed and ignores unsubscribe
 * calls, so CompositeDisposable.add drops it.
 */
package app.disposable;

import rx.Subscription;

public abstract class Disposables {
    private static final EmptyDisposable EMPTY = new EmptyDisposable();

    public static Subscription empty() {
        return EMPTY;
    }

    static final class EmptyDisposable implements Subscription {
        @Override
        public boolean isUnsubscribed() {
            return true;
        }

        @Override
        public void unsubscribe() {

        }
    }
}
