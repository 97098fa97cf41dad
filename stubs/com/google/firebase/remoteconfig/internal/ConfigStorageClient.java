// Stand-in for Firebase Remote Config's ConfigStorageClient (not served): a() clears the stored
// config (minified clear), which the stand-in keeps in container.
package com.google.firebase.remoteconfig.internal;

public class ConfigStorageClient {
    public ConfigContainer container;

    public void a() {
        container = null;
    }
}
