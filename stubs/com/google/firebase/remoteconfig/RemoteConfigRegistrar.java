// Stand-in for Firebase's RemoteConfigRegistrar (not served): a(key, container) is the factory
// lambda of its component, building the remote config with the executor the container holds
// under the key.
package com.google.firebase.remoteconfig;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class RemoteConfigRegistrar {

    private RemoteConfigRegistrar() {
    }

    public static Object a(Qualified blockingExecutor, ComponentContainer container) {
        container.f(blockingExecutor);
        return new FirebaseRemoteConfig();
    }
}
