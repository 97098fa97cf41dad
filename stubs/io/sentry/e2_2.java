// Stand-in for a Sentry supplier of a path (minified e2): b gives the path.
package io.sentry;

public interface e2_2 {
    String b();
}
