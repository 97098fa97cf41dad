// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): b() gives the cached config.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public ConfigContainer container = new ConfigContainer();

    public Task<ConfigContainer> b() {
        return Task.forResult(container);
    }
}
