// Stand-in for Firebase Messaging's component registrar (not served): a(key, container) gives the
// component registered under the key (minified name).
package com.google.firebase.messaging;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

public final class FirebaseMessagingRegistrar {
    private FirebaseMessagingRegistrar() {
    }

    public static Object a(Qualified<?> key, ComponentContainer container) {
        return container.f(key);
    }
}
