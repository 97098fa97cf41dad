// Stand-in for Firebase's DefaultHeartBeatController (not served): holds what it is built with.
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public class DefaultHeartBeatController {
    public final Context context;
    public final String persistenceKey;
    public final Set<HeartBeatConsumer> consumers;
    public final Provider<UserAgentPublisher> userAgent;
    public final Executor executor;

    /**
     * Only stores the arguments, whereas Firebase's constructor also sets up heartbeat storage
     * keyed by persistenceKey.
     */
    public DefaultHeartBeatController(Context context, String persistenceKey, Set<HeartBeatConsumer> consumers,
            Provider<UserAgentPublisher> userAgent, Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgent = userAgent;
        this.executor = executor;
    }
}
