// Stand-in for Firebase's FirebaseApp (not served): f() is the app's persistence key.
package com.google.firebase;

public class FirebaseApp {
    public final String persistenceKey;

    public FirebaseApp(String persistenceKey) {
        this.persistenceKey = persistenceKey;
    }

    public String f() {
        return persistenceKey;
    }
}
