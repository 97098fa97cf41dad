// Stand-in for Google Cast: the shared cast context and its session manager.
package com.google.android.gms.cast.framework;

import android.content.Context;

public class CastContext {
    private static CastContext shared;
    private final SessionManager sessionManager = new SessionManager();

    private CastContext() {
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        return getSharedInstance();
    }

    /**
     * Creates the context on first call, unlike the SDK, whose no-argument form returns null
     * before the context is set up.
     */
    public static synchronized CastContext getSharedInstance() {
        if (shared == null) {
            shared = new CastContext();
        }
        return shared;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }
}
