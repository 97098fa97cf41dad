// Stand-in for Sentry's Dsn (minified p): b is the public key, the user part of the DSN's URI
// (minified name).
package io.sentry;

import java.net.URI;

public class p_2 {
    public final String b;

    public p_2(String dsn) {
        String userInfo = URI.create(dsn).getUserInfo();
        if (userInfo == null || userInfo.isEmpty()) {
            throw new IllegalArgumentException("Invalid DSN: no public key");
        }
        this.b = userInfo.split(":", 2)[0];
    }
}
