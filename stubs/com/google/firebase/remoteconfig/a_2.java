// Stand-in for Firebase Remote Config's activate step (minified a): once both caches are read, the
// fetched values become the active ones; the result says whether anything was activated.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.List;

public final class a_2 implements Continuation<List<Task<?>>, Task<Boolean>> {
    private final FirebaseRemoteConfig config;
    private final Task<ConfigContainer> fetched;
    private final Task<ConfigContainer> active;

    public a_2(FirebaseRemoteConfig config, Task<ConfigContainer> fetched, Task<ConfigContainer> active) {
        this.config = config;
        this.fetched = fetched;
        this.active = active;
    }

    @Override
    public Task<Boolean> then(Task<List<Task<?>>> task) {
        ConfigContainer next = fetched.getResult();
        if (next == null || next.values.equals(active.getResult() == null ? null : active.getResult().values)) {
            return Task.forResult(false);
        }
        config.e.container = next;
        return Task.forResult(true);
    }
}
