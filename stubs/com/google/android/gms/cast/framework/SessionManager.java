// Stand-in for Google Cast: holds the current session; there is none until one is started (no device is found by itself).
package com.google.android.gms.cast.framework;

import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private CastSession current;
    private final List<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();

    @SuppressWarnings("unchecked")
    public <T extends CastSession> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        // Ignores the class argument, so every listener hears every session, unlike the SDK, which
        // filters listeners by session class.
        listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public <T extends CastSession> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        listeners.remove(listener);
    }

    public synchronized CastSession getCurrentCastSession() {
        return current;
    }

    /** Connects to a device: a new connected session becomes current. */
    public synchronized void startSession(Intent intent) {
        if (current != null) {
            current.end();
        }
        current = new CastSession();
        for (SessionManagerListener<CastSession> listener : listeners) {
            listener.onSessionStarted(current, String.valueOf(System.identityHashCode(current)));
        }
    }

    /**
     * Reports only onSessionEnded with error 0 and ignores stopCasting, unlike the SDK, which also
     * calls onSessionEnding first.
     */
    public synchronized void endCurrentSession(boolean stopCasting) {
        if (current != null) {
            CastSession ended = current;
            current.end();
            current = null;
            for (SessionManagerListener<CastSession> listener : listeners) {
                listener.onSessionEnded(ended, 0);
            }
        }
    }
}
