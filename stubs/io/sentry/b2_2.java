// Stand-in for a Sentry SDK internal (minified b2): its a_2 callback is handed the propagation
// context of a scope (minified names).
package io.sentry;

public final class b2_2 {
    private b2_2() {
    }

    public interface a_2 {
        void a(z1_2 propagationContext);
    }

    /** Sentry's Scope.IWithTransaction as the gesture tracer's callbacks name it. */
    public interface c_2 {
        void a(o0_2 transaction);
    }
}
