// Stand-in for the Sentry SDK's serializable value holder (io.sentry, minified; not served): b_2
// supplies the value when the SDK asks for it.
package io.sentry;

public final class v0_2 {
    private v0_2() {
    }

    public interface b_2 {
        Object d() throws java.io.IOException;
    }
}
