// Stand-in for Sentry's Scope (minified i0): m() is its propagation context (minified name), and
// its user; p(callback) is withTransaction (minified name), handing the callback the scope's
// transaction; o(callback) is withPropagationContext (minified name), handing the callback the
// scope's propagation context, which setPropagationContext replaces.
package io.sentry;

import io.sentry.protocol.a0_2;

public class i0_2 {
    public z1_2 propagationContext;
    public a0_2 user;
    /** The scope's current transaction (null when none). */
    public o0_2 transaction;

    /** Sentry's Scope.IWithTransaction. */
    public interface WithTransaction {
        void accept(o0_2 transaction);
    }

    public i0_2(z1_2 propagationContext) {
        this.propagationContext = propagationContext;
    }

    public z1_2 m() {
        return propagationContext;
    }

    public void o(b2_2.a_2 callback) {
        callback.a(propagationContext);
    }

    public void setPropagationContext(z1_2 propagationContext) {
        this.propagationContext = propagationContext;
    }

    public a0_2 getUser() {
        return user;
    }

    public void p(WithTransaction callback) {
        callback.accept(transaction);
    }

    /** clearTransaction (minified name): the scope has no transaction any more. */
    public void g() {
        transaction = null;
    }
}
