// Stand-in for Sentry's ScopeCallback (minified c2): d(scope) runs with the current scope (minified
// name).
package io.sentry;

public interface c2_2 {
    void d(i0_2 scope);
}
