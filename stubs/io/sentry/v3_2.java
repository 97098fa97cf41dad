// Stand-in for Sentry's SentryOptions (minified v3): the DSN, release, environment and logger.
package io.sentry;

public class v3_2 {
    public Object logger;
    public String dsn;
    public String release;
    public String environment;
    /** Where Sentry keeps its envelopes and cache (null until set). */
    public String outboxPath;
    public String cacheDirPath;

    public ILogger getLogger() {
        return logger instanceof ILogger ? (ILogger) logger : ILogger.NO_OP;
    }

    public String getOutboxPath() {
        return outboxPath;
    }

    public String getCacheDirPath() {
        return cacheDirPath;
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
