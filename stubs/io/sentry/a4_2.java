// Stand-in for Sentry's SentryTracer (minified a4): a transaction, which clears itself from the
// scope when it finishes (z3_2).
package io.sentry;

public class a4_2 extends o0_2 {
    public a4_2(String name) {
        super(name);
    }
}
