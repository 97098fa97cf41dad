// Stand-in for Google Cast: a session with a device; while connected it has a media client that records what is played.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession extends Session {
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private boolean connected = true;

    @Override
    public boolean isConnected() {
        return connected;
    }

    void end() {
        connected = false;
    }

    /** Null once the session has ended, as with a real session. */
    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }
}
