// Stand-in for Sentry's PropagationContext (minified z1): a is the trace id, e the baggage (null
// until filled in).
package io.sentry;

public class z1_2 {
    public final Object a;
    public d_2 e;

    public z1_2(Object traceId) {
        this.a = traceId;
    }
}
