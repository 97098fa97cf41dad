// Stand-in for Google Cast: the base of a session with a receiver (CastSession is the one the app uses).
package com.google.android.gms.cast.framework;

public abstract class Session {

    /** True while the session is connected to its device. */
    public abstract boolean isConnected();
}
