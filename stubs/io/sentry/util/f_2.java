// Stand-in for Sentry's LazyEvaluator (minified f): a_2 computes the value once asked (c).
package io.sentry.util;

public final class f_2 {
    private f_2() {
    }

    public interface a_2<T> {
        T c();
    }
}
