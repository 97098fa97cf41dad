// Stand-in for Sentry's Baggage (minified d): b is whether it can still change, d(key, value) sets
// an entry (a null value removes it), c(user) gives the user's segment (minified names).
package io.sentry;

import io.sentry.protocol.a0_2;

import java.util.LinkedHashMap;
import java.util.Map;

public class d_2 {
    public final Object logger;
    public boolean b = true;
    public final Map<String, String> entries = new LinkedHashMap<>();

    public d_2(Object logger) {
        this.logger = logger;
    }

    public void d(String key, String value) {
        if (!b) {
            return;
        }
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public static String c(a0_2 user) {
        return user.segment;
    }
}
