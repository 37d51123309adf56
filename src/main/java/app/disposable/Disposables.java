package app.disposable;

import j4.i_2;

public abstract class Disposables {
    private static final EmptyDisposable EMPTY = new EmptyDisposable();

    public static i_2 empty() {
        return EMPTY;
    }

    static final class EmptyDisposable implements i_2 {
        @Override
        public boolean a() {
            return true;
        }

        @Override
        public void b() {

        }
    }
}
