// Stand-in for Sentry's SentryGestureListener (minified d): the UI interaction tracer whose
// transactions are bound to the scope (c_2).
package io.sentry.android.core.internal.gestures;

public class d_2 {

    /** The transaction of the interaction being traced (null: none). */
    public io.sentry.o0_2 g;
}
