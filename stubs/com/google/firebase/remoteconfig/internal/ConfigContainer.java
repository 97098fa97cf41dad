// Stand-in for Firebase Remote Config's ConfigContainer (not served): a set of config values.
package com.google.firebase.remoteconfig.internal;

import java.util.HashMap;
import java.util.Map;

public class ConfigContainer {
    public final Map<String, String> values = new HashMap<>();
    /** The A/B testing experiments of the config (minified name). */
    public org.json.JSONArray d = new org.json.JSONArray();
}
