// Stand-in for Firebase Remote Config (not served): c the executor, d the fetched and e the active
// config caches, b the A/B testing and k the rollouts subscriptions; c(experiments) reads the
// experiments of a config (minified names).
package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Executor c = Runnable::run;
    public final ConfigCacheClient d = new ConfigCacheClient();
    public final ConfigCacheClient e = new ConfigCacheClient();
    public com.google.firebase.abt.FirebaseABTesting b;
    public final com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler k =
            new com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler();

    public static java.util.List<java.util.Map<String, String>> c(org.json.JSONArray experiments) throws org.json.JSONException {
        java.util.List<java.util.Map<String, String>> list = new java.util.ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            org.json.JSONObject experiment = experiments.getJSONObject(i);
            java.util.Map<String, String> map = new java.util.HashMap<>();
            for (java.util.Iterator<String> keys = experiment.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }
}
