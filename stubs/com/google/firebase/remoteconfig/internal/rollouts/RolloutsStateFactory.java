// Stand-in for Firebase Remote Config's RolloutsStateFactory (not served): a(config) gives the
// rollouts state of a config (minified name).
package com.google.firebase.remoteconfig.internal.rollouts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;

public class RolloutsStateFactory {
    public RolloutsState a(ConfigContainer config) throws FirebaseRemoteConfigException {
        return new RolloutsState();
    }
}
