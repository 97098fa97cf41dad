// Stand-in for Firebase Remote Config's RolloutsState (not served): the rollouts of an activated config.
package com.google.firebase.remoteconfig.interop.rollouts;

public class RolloutsState {
}
