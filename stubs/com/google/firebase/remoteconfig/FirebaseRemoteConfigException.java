// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException (not served).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException extends Exception {
}
