// Stand-in for Sentry's Scope (minified i0): m() is its propagation context (minified name), and
// its user.
package io.sentry;

import io.sentry.protocol.a0_2;

public class i0_2 {
    public final z1_2 propagationContext;
    public a0_2 user;

    public i0_2(z1_2 propagationContext) {
        this.propagationContext = propagationContext;
    }

    public z1_2 m() {
        return propagationContext;
    }

    public a0_2 getUser() {
        return user;
    }
}
