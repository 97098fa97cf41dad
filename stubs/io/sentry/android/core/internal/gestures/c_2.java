// Stand-in for the lambda of Sentry's SentryGestureListener.startTracing (minified c): binds the
// gesture's transaction to the scope unless the scope already holds one.
package io.sentry.android.core.internal.gestures;

import io.sentry.i0_2;
import io.sentry.o0_2;

public final class c_2 implements i0_2.WithTransaction {
    public final d_2 listener;
    public final i0_2 scope;
    public final o0_2 transaction;

    public c_2(d_2 listener, i0_2 scope, o0_2 transaction) {
        this.listener = listener;
        this.scope = scope;
        this.transaction = transaction;
    }

    @Override
    public void accept(o0_2 current) {
        if (current == null) {
            scope.transaction = transaction;
        }
    }
}
