// Stand-in for Sentry's SentryOptions (minified v3): the DSN, release, environment and logger.
package io.sentry;

public class v3_2 {
    public Object logger;
    public String dsn;
    public String release;
    public String environment;

    public Object getLogger() {
        return logger;
    }

    public String getDsn() {
        return dsn;
    }

    public String getRelease() {
        return release;
    }

    public String getEnvironment() {
        return environment;
    }
}
