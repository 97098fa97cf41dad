// Stand-in for Sentry's SentryTracer finish step (minified z3): the scope's transaction, when it is
// this tracer, is cleared.
package io.sentry;

public final class z3_2 implements i0_2.WithTransaction {
    public final a4_2 tracer;
    public final i0_2 scope;

    public z3_2(a4_2 tracer, i0_2 scope) {
        this.tracer = tracer;
        this.scope = scope;
    }

    @Override
    public void accept(o0_2 transaction) {
        if (transaction == tracer) {
            scope.transaction = null;
        }
    }
}
