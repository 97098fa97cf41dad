// Stand-in for Firebase Remote Config's ConfigCacheClient (not served): b() gives the cached config;
// c the cached task and b the storage behind it (minified names).
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;

public class ConfigCacheClient {
    public ConfigContainer container = new ConfigContainer();
    public Task<ConfigContainer> c;
    public final ConfigStorageClient b = new ConfigStorageClient();

    public Task<ConfigContainer> b() {
        return Task.forResult(container);
    }
}
