// Stand-in for the Sentry SDK's envelope item (io.sentry, minified; not served): n gives its
// payload, which the SDK set.
package io.sentry;

public class w0_2 {
    public Object payload;

    public Object n() {
        return payload;
    }
}
