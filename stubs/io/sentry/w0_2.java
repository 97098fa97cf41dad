// Stand-in for the Sentry SDK's envelope item (io.sentry, minified; not served): n gives its
// payload, which the SDK set; p, o and q are the ways the SDK reads it in turn (the cached
// payload, then the one its factory makes, then the payload as it stands).
package io.sentry;

public class w0_2 {
    public Object payload;
    /** Makes the payload when none is cached (null: no factory). */
    public java.util.concurrent.Callable<Object> factory;

    public Object n() {
        return payload;
    }

    /** The cached payload; fails when none is cached. */
    public Object p() {
        if (payload == null) {
            throw new IllegalStateException("No cached payload");
        }
        return payload;
    }

    /** The payload the factory makes; fails without a factory. */
    public Object o() throws Exception {
        if (factory == null) {
            throw new IllegalStateException("No payload factory");
        }
        return factory.call();
    }

    /** The payload as it stands (null when none was set). */
    public Object q() {
        return payload;
    }
}
