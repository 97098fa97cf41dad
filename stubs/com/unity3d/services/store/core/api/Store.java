// Stand-in for Unity Ads' store API (com.unity3d.services.store, not served): the store calls the
// ad's web view makes; a(operation, result) answers one of them, kept by its operation id.
package com.unity3d.services.store.core.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    private Store() {
    }

    /** The answers given, by operation id. */
    public static final Map<Integer, String> results = new ConcurrentHashMap<>();

    public static void a(Integer operation, String result) {
        results.put(operation, result);
    }
}
