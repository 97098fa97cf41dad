// Stand-in for Sentry's ITransaction (minified o0): a performance transaction, named by its
// operation.
package io.sentry;

public class o0_2 {
    public final String name;

    public o0_2(String name) {
        this.name = name;
    }
}
